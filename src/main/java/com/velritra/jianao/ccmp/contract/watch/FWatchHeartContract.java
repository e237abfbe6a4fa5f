/*
 * Declares a narrower fragment view than the blood, breath and oxygen contracts beside it. It has
 * no showLoading, launchActivity or killMyself, so a presenter under this contract can hide
 * loading but not show it. Otherwise it reports connection results, refreshes and uploads.
 */
package com.velritra.jianao.ccmp.contract.watch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.ccmp.contract.PubContract;

public interface FWatchHeartContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        Fragment getFragment();

        void hideLoading();

        void hideLoading(boolean isRec);

        void loadHisData();

        void resetView();

        void showIsEmpty(int todayCountData);

        void showLoad(String value);

        GatherInfo getGatherInfo();

        void connectDeviceError(String noEnableEmail,boolean isClose);

        void connectDeviceSucc(boolean noEnableEmail);

        void batchUploadData(BatchMeatureData batchMeatureData);

        void uploadData();

        /**
         * The current reading is an int, and isReal is a String.
         */
        void refreshView(int curHeart,String isReal);

        void refreshRecord();
    }
}
