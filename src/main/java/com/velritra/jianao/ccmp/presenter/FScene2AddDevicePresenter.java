/*
 * Presents the add-device step of a scene. Its one action opens TargetChooseActivity with the
 * chosen scene type and name, and its ON_CREATE hook does nothing.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.ccmp.contract.FScene2AddDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.TargetChooseActivity;

public class FScene2AddDevicePresenter extends BasePresenter<PubContract.Model, FScene2AddDeviceContract.View> {
    public FScene2AddDevicePresenter(PubContract.Model model, FScene2AddDeviceContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Launches through the view from the fragment's host activity, passing sceneType and sceneName
     * under Constants.SCENE_TYPE and Constants.SCENE_NAME.
     */
    public void toTargetChooseActivity(int sceneType, String sceneName) {
        Intent intent = new Intent(mRootView.getFragment().getActivity(), TargetChooseActivity.class);
        intent.putExtra(Constants.SCENE_TYPE, sceneType);
        intent.putExtra(Constants.SCENE_NAME, sceneName);
        mRootView.launchActivity(intent);
    }
}
