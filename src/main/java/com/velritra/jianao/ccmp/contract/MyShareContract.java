/*
 * Declares a screen contract whose View lists the callbacks the screen must implement; its Model
 * is inherited unchanged, so MyShareContract.Model names PubContract.Model.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

public interface MyShareContract extends PubContract{
    interface View extends IView {
        void killMyself();

        void showLoading();

        void hideLoading(boolean finish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        Activity getActivity();
    }
}
