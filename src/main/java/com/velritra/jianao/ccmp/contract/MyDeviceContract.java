/*
 * A FragmentActivity-hosted View that supplies the current Device and a user-device id String. It
 * is told when a device is unbound, when a dialog's TitleBar is ready, when to show a dialog for a
 * Device, when to refresh, and when to open the use guide for a user id.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.ui.widget.TitleBar;

/**
 * 设备界面
 */
public interface MyDeviceContract extends PubContract {

    interface View extends IView {
        FragmentActivity getActivity();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        void showLoad();

        void hideLoad();

        void deviceUnbound(String deviceId);


        void dialogInitSucc(TitleBar titleBar);

        Device getDevice();

        String getUserDeviceId();


        void showTDialog(Device device);

        void toUseGuide(String userId);

        void refreshView();
    }


}
