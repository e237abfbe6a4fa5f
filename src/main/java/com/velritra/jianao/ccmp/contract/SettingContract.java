/*
 * Reuses the inherited PubContract.Model. The View holds only the basic loading, message, launch
 * and finish callbacks and an Activity getter.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

public interface SettingContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        Activity getActivity();
    }
}
