package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.d_2;
import com.velritra.jianao.api.entity.pojo.Device;

/**
 * 已绑定设备的Contract
 */
public interface BoundDeviceContract extends PubContract {

    interface View extends d_2 {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void setView(Device device);

        void launchActivity(@NonNull Intent intent);

        /**
         * This overloads showLoading(): a call with a String reaches this method, and a call
         * without one reaches the other.
         */
        void showLoading(String s);
    }


}
