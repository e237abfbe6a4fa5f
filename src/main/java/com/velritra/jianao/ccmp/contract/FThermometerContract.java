/*
 * A Fragment-hosted measuring View covering connection success and error, a payload-free check
 * end, resets, record refresh, list size and a loading indicator with status text.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

/**
 * 体温测量页面
 */
public interface FThermometerContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        GatherInfo getGatherInfo();

        void checkEnd();

        /**
         * The single float reading is named heartRate; FThermometerV3_5Contract adds a long time
         * argument to this call.
         */
        void refreshView(float heartRate);

        void connectDeviceSucc();

        void resetView();

        void connectDeviceError(String status);

        void refreshRecord();

        void showIsEmpty(int size);

        void showLoad(String status);

        void hideLoad();



    }


}
