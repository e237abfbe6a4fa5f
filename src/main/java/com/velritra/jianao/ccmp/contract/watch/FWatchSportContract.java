/*
 * Declares the fragment view for this contract. Like the heart contract it lacks showLoading,
 * launchActivity and killMyself, and it also has no batchUploadData, so an upload goes only
 * through the argument-less uploadData.
 */
package com.velritra.jianao.ccmp.contract.watch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.PubContract;

public interface FWatchSportContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        Fragment getFragment();

        void hideLoading();

        void hideLoading(boolean isRec);

        void loadHisData();

        void resetView();//重置所有数据显示为0

        void showIsEmpty(int todayCountData);

        void showLoad(String value);

        GatherInfo getGatherInfo();

        void connectDeviceError(String noEnableEmail,boolean isClose);

        void connectDeviceSucc(boolean noEnableEmail);

        void uploadData();

        /**
         * Both values are passed as floats.
         */
        void refreshView(float step,float address);

        void refreshRecord();
    }
}
