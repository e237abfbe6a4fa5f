/*
 * The login View shares the ten members of BindPhoneContract.View and adds two more:
 * showGoogleLogin, and toAuthGooglePage, which passes the view a URL String.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.ui.widget.TitleBar;

/**
 * 验证码Contract
 */
public interface LoginContract extends PubContract {

    interface View extends IView {
        void showProgresDialog(String scanResult);

        void dialogInitSucc(TitleBar titleBar);

        FragmentActivity getActivity();

        void showAreaCodeView();

        void captureGo();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void showGoogleLogin();

        void toAuthGooglePage(String url);
    }


}
