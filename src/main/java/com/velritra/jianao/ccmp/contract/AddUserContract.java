package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.d_2;

/**
 * 添加用户Contract
 */
public interface AddUserContract extends PubContract {

    /**
     * onSuccess and onDeleteSuccess are separate callbacks, so a page can react to each outcome in
     * its own way.
     */
    interface View extends d_2 {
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
