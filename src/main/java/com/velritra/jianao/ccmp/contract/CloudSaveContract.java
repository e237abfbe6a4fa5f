/*
 * Declares a View with two indicator pairs, showLoading/hideLoading and showLoad/hideLoad, a
 * hideLoading overload taking a boolean named activityFinish, and a no-argument refreshDatas hook.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface CloudSaveContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void refreshDatas();

        void hideLoad();

        void hideLoading();

        void showLoad();
    }


}
