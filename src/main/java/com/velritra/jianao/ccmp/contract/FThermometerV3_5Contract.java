/*
 * Extends the thermometer View with time sync, a battery level as an int, history sync and its
 * success, a history-readiness flag passed to loadHisData, and batch upload.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

import java.util.Set;

public interface FThermometerV3_5Contract extends PubContract {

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

        void refreshView(float heartRate, long time);

        void connectDeviceSucc();

        void resetView();

        void connectDeviceError(String status);

        void refreshRecord();

        void showIsEmpty(int size);

        void showLoad(String status);

        void hideLoad();

        void syncTime();

        void refreshBattery(int battery);

        void syncHistorySucc();

        void loadHisData(boolean ready);

        void syncHistoryData();


        /**
         * Records come as a Set of Strings, so equal entries collapse into one and the type
         * promises no order, unlike the List that FBloodPressureV3_0Contract uses.
         */
        void batchUploadData(Set<String> main);
    }


}
