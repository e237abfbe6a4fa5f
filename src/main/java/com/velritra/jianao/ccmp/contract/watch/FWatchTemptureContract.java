/*
 * Declares the fragment view callbacks for this contract: loading control, activity launch and
 * self-close, device connection results, history and record refreshes, and an argument-less
 * uploadData. There is no batch upload.
 */
package com.velritra.jianao.ccmp.contract.watch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.ccmp.contract.PubContract;

public interface FWatchTemptureContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        Fragment getFragment();

        void showLoading();

        void hideLoading();

        void hideLoading(boolean isRec);

        void launchActivity(@NonNull Intent intent);

        void killMyself();

        void loadHisData();

        void resetView();

        void showIsEmpty(int todayCountData);

        void showLoad(String value);

        GatherInfo getGatherInfo();

        void connectDeviceError(String noEnableEmail,boolean isClose);

        void connectDeviceSucc(boolean noEnableEmail);

        void uploadData();

        /**
         * Takes a single float, with no isReal flag, unlike the breath contract's refreshView.
         */
        void refreshView(float curTemp);

        void refreshRecord();
    }
}
