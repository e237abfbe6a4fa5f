/*
 * Reuses PubContract.Model for a start screen. All of the View's methods are void: startApp, three
 * permission-check outcomes (ignore, finish, close), yes and no answers to a privacy dialog, and
 * timeOver. The caller therefore only signals, and the View acts.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface SplashContract extends PubContract {

    interface View extends IView {
        void killMyself();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        void startApp();

        void checkPermissionIgnore();

        void checkPermissionFinish();

        void checkPermissionClose();

        void privacyDialogYes();

        void privacyDialogNo();

        void timeOver();

        FragmentActivity getActivity();
    }
}
