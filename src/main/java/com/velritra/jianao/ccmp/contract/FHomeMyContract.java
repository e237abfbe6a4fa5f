/*
 * A Fragment-hosted View with only the common hooks: loading, a non-null message, closing and
 * launching a non-null Intent. It has no screen-specific callbacks.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

/**
 * 我的Contract
 */
public interface FHomeMyContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);


    }


}
