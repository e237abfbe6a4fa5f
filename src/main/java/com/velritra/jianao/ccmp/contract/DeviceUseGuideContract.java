/*
 * Declares only the base View hooks: a FragmentActivity getter, showing and hiding loading, a
 * non-null message, closing itself, and launching a non-null Intent.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface DeviceUseGuideContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);
    }


}
