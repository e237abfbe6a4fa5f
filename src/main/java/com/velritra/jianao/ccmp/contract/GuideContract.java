/*
 * A View hosted by a plain Activity rather than a FragmentActivity. Besides the base hooks, it
 * supplies an int array from getPics and has a no-argument goStart hook.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

/**
 * 引导页的Contract
 */
public interface GuideContract extends PubContract {

    interface View extends IView {
        Activity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        int[] getPics();

        void goStart();
    }


}
