/*
 * Declares the fragment view callbacks for this contract. Unlike its siblings it has no
 * refreshView; values are pushed either through the five-argument uploadData or through
 * onlyShowView, alongside loading control, connection results and refreshes.
 */
package com.velritra.jianao.ccmp.contract.watch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.PubContract;

public interface FWatchStepsContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        Fragment getFragment();

        void showLoading();

        void hideLoading();

        void hideLoading(boolean isRec);

        void launchActivity(@NonNull Intent intent);

        void killMyself();

        void loadHisData();

        void resetView();//重置所有数据显示为0

        void showIsEmpty(int todayCountData);

        void showLoad(String value);

        GatherInfo getGatherInfo();

        void connectDeviceError(String noEnableEmail,boolean isClose);

        void connectDeviceSucc(boolean noEnableEmail);

        /**
         * All five arguments are Strings of the same type, so callers must keep this positional
         * order.
         */
        void uploadData(String stepsData, String exercisemins, String kcalData, String disMetreData, String infoTime);

        void refreshRecord();

        /**
         * Takes the same first three Strings as uploadData in the same order, without disMetreData
         * and infoTime.
         */
        void onlyShowView(String stepsData, String exercisemins,String kcalData);
    }
}
