/*
 * Gives the view, on top of the loading, message and navigation hooks, two separate no-argument
 * callbacks: one for a general success and one for a successful deletion.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

/**
 * 添加用户Contract
 */
public interface AddUserContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void onSuccess();

        void onDeleteSuccess();
    }


}
