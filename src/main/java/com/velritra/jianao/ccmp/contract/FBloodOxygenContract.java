/*
 * A Fragment-hosted measuring View that hands out its Fragment, GatherInfo and start TextView, and
 * is told of connection success or error, the check ending, new readings, record refreshes and an
 * empty-list size; it declares no killMyself, launchActivity or no-argument hideLoading.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

/**
 * 血氧测量页面
 */
public interface FBloodOxygenContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void showMessage(@NonNull String message);

        GatherInfo getGatherInfo();

        void checkEnd(String status);

        /**
         * Readings arrive as three ints, oxygen, pulse and one named oxylabilePerformance, unlike
         * the String readings of the blood-pressure views.
         */
        void refreshView(int oxygen, int pulse, int oxylabilePerformance);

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
