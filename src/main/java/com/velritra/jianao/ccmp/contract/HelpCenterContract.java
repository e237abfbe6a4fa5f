/*
 * A View with just the base hooks; as in GuideContract, its getter returns a plain Activity
 * instead of a FragmentActivity.
 */
package com.velritra.jianao.ccmp.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;

/**
 * 帮助中心
 */
public interface HelpCenterContract extends PubContract {

    interface View extends IView {
        Activity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);
    }


}
