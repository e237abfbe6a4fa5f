/*
 * The members of this View are exactly those of FeedbackContract.View: the base
 * FragmentActivity-hosted hooks, with no screen-specific callbacks.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface GoogleAuthBrowserContract extends PubContract {
    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);
    }
}
