/*
 * Reuses the inherited PubContract.Model. The View declares the basic loading, message, launch and
 * finish callbacks and returns a FragmentActivity, so callers get fragment support.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface SyncT31MonitorContract extends PubContract {

    interface View extends IView {

        void killMyself();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        FragmentActivity getActivity();
    }
}
