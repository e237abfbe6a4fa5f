/*
 * A Fragment-hosted measuring View that exposes its Fragment, GatherInfo and start TextView and is
 * told of device connection, check end, new readings, record refresh and list size.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

/**
 * 血压测量页面
 */
public interface FBloodPressureContract extends PubContract {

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

        /**
         * All four values are Strings, with the unit passed apart from the readings;
         * FBloodPressureV3_0Contract adds a long deviceTime and an int ppg to this same call.
         */
        void refreshView(String systolic, String diastolic, String heartRate,String unit);

        void connectDeviceSucc();

        void resetView();

        void connectDeviceError(String status);

        TextView getObStart();

        void refreshRecord();

        void showIsEmpty(int size);
        void showLoad(String status);

        void hideLoad();
    }


}
