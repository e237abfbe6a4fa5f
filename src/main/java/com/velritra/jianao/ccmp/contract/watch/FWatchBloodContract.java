/*
 * Declares the callbacks that a fragment screen implements under this contract; the other roles
 * come from PubContract. Through them a presenter starts and stops loading, reports device
 * connection success or error, triggers history and record refreshes, and passes batch or single
 * uploads, while the view returns its Fragment and a GatherInfo.
 */
package com.velritra.jianao.ccmp.contract.watch;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.ccmp.contract.PubContract;

public interface FWatchBloodContract extends PubContract {
    interface View extends IView {

        void showMessage(@NonNull String message);

        Fragment getFragment();

        void showLoading();

        void hideLoading();

        /**
         * The boolean overload lets a caller pass a flag while hiding loading; the contract leaves
         * its meaning to the implementer.
         */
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

        void batchUploadData(BatchMeatureData batchMeatureData);

        void uploadData();

        /**
         * The three readings arrive as Strings, so any number formatting happens before this call.
         */
        void refreshView(String highTemp,String lowTemp,String isRealData);

        void refreshRecord();
    }
}
