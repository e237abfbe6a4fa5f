/*
 * Declares a View that, along with the usual hooks, takes a GatherInfo to bind, a no-argument
 * item-click signal, and a second progress indicator that shows a String and is declared apart
 * from the loading indicator.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

/**
 * 查找设备页面
 */
public interface BluetoothContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        /**
         * Overloads hideLoading, so every implementer must provide both the boolean and the
         * no-argument form.
         */
        void hideLoading(boolean isShow);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void bindDevice(GatherInfo gatherInfo);

        void itemClick();

        void showProLoad(String entity);

        void hideProLoad();
    }


}
