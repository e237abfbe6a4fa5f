/*
 * Opens BrowserActivity with a URL and title for the help center screen.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.ccmp.contract.HelpCenterContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.BrowserActivity;

public class HelpCenterPresenter extends BasePresenter<PubContract.Model, HelpCenterContract.View> {

    public HelpCenterPresenter(PubContract.Model model, HelpCenterContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }


    /**
     * The URL and title go in as extras under the ApiConfig keys. The current activity is not
     * finished, so the help center stays on the back stack.
     */
    public void goBrowser(String url, String title) {
        Intent intent = new Intent(mRootView.getActivity(), BrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, url);
        intent.putExtra(ApiConfig.WEB_TITLE, title);
        mRootView.launchActivity(intent);
    }


}
