/*
 * The View renders a Device through setView and has two showLoading overloads, one taking a
 * String, next to the usual hide, message and navigation hooks.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.Device;

/**
 * 已绑定设备的Contract
 */
public interface BoundDeviceContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void setView(Device device);

        void launchActivity(@NonNull Intent intent);

        void showLoading(String s);
    }


}
