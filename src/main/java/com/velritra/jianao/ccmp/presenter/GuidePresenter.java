/*
 * Picks the screen that follows the guide from the application's current user, then leaves the
 * guide. Each route builds an Intent, launches it through the view and finishes the guide
 * activity. The login and main screens each have two activity classes, and useCompose() chooses
 * between them on every call.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.GuideContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.compose.activity.LoginActivity;
import com.velritra.jianao.compose.activity.MainActivity;
import com.velritra.jianao.ui.activity.BindPhoneActivity;

import com.velritra.jianao.utils.AppContainer;

public class GuidePresenter extends BasePresenter<PubContract.Model, GuideContract.View> {

    public GuidePresenter(PubContract.Model model, GuideContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 登录
     */
    private void goLoginView() {
        Intent intent;
        // useCompose() chooses between two classes both named LoginActivity: the compose one and
        // com.velritra.jianao.ui.activity.LoginActivity.
        if(VelritraApplication.getInstance().useCompose()) {
            intent = new Intent(mRootView.getActivity(), LoginActivity.class);
        }
        else {
            intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.LoginActivity.class);
        }

        mRootView.launchActivity(intent);
        // Finishing right after the launch removes the guide from the back stack.
        mRootView.getActivity().finish();
    }


    /**
     * 绑定手机
     */
    private void goBindPhoneView() {
        Intent intent = new Intent(mRootView.getActivity(), BindPhoneActivity.class);
        mRootView.launchActivity(intent);
        mRootView.getActivity().finish();
    }


    /**
     * 主界面
     */
    private void goMainView() {
        Intent intent;
        // This is the same useCompose() switch as in goLoginView, applied to the two MainActivity
        // classes.
        if(VelritraApplication.getInstance().useCompose()) {
            intent = new Intent(mRootView.getActivity(), MainActivity.class);
        }
        else {
            intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.MainActivity.class);
        }

        mRootView.launchActivity(intent);
        mRootView.getActivity().finish();
    }


    /**
     * 启动
     */
    public void goStart() {
        // The routes are: no user goes to login; phone not bound with Google bound goes to main;
        // phone not bound without Google goes to bind phone; phone bound goes to main.
        User user = VelritraApplication.getInstance().getUser();

        if(AppContainer.isEmpty(user)) {
            goLoginView();
            return;
        }

        // This check must come before the plain bindPhone check below, or a user with only Google
        // bound would be sent to the bind-phone screen.
        if(!user.getBindPhone() && user.getBindGoogle()) {
            goMainView();
            return;
        }

        if(!user.getBindPhone()) {
            goBindPhoneView();
            return;
        }

        goMainView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}
