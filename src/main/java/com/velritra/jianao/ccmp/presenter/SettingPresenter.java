/*
 * Presenter for a settings view that opens web pages: goBrowser packs a URL and a title into an
 * Intent for BrowserActivity and has the view launch it, using the view's activity as the context.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SettingContract;
import com.velritra.jianao.ui.activity.BrowserActivity;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<PubContract.Model, SettingContract.View> {

    @Inject
    public SettingPresenter(PubContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }


    /**
     * url and mTitle are stored as given under the ApiConfig WEB_URL and WEB_TITLE keys; mRootView
     * must be attached, since its activity is the Intent's context.
     */
    public void goBrowser(String url, String mTitle) {
        Intent intent = new Intent(mRootView.getActivity(), BrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, url);
        intent.putExtra(ApiConfig.WEB_TITLE, mTitle);
        mRootView.launchActivity(intent);
    }
}
