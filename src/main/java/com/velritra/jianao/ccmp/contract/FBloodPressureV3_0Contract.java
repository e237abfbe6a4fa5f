/*
 * Extends the blood-pressure View with device settings, history loading, sync and batch upload.
 * Besides the connection and reading callbacks, the view receives
 * BloodPressureSettingV3_0.TIME_MODE values together with int result codes, and gets a List of
 * String records to upload.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

import java.util.List;

public interface FBloodPressureV3_0Contract extends PubContract {
    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        GatherInfo getGatherInfo();

        void checkEnd(String status);

        void refreshView(String systolic, String diastolic, String pulse, String unit, long deviceTime, int ppg);

        void connectDeviceSucc();

        void resetView();

        void connectDeviceError(String status);

        TextView getObStart();

        void refreshRecord();

        void showIsEmpty(int size);

        /**
         * The interval, a switch status String and an int result code all arrive in a single call.
         */
        void setDeviceSetting(BloodPressureSettingV3_0.TIME_MODE interval, String switchStatus, int resultCode);

        void showLoad(String status);

        void hideLoad();

        void loadHisData(boolean ready);

        void startSyncMode();

        /**
         * Takes a TIME_MODE like setDeviceSetting, here together with an int sync result and an
         * int named fore.
         */
        void setActiveDeviceParams(BloodPressureSettingV3_0.TIME_MODE timeMode, int syncResult, int fore);

        void passiveStart();

        void doJob();

        /**
         * Records arrive as a List, so the order and any duplicates stay as the caller gave them.
         */
        void batchUploadData(List<String> data);
    }
}
