/*
 * The View here has exactly the first ten members of LoginContract.View, without its two
 * Google-login callbacks, so the two interfaces drift apart if only one is edited.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.ui.widget.TitleBar;

/**
 * 绑定手机号
 */
public interface BindPhoneContract extends PubContract {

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
    }


}
