/*
 * A Fragment-hosted View that receives VentilatorResult objects in two forms, a summary and
 * realtime data, alongside reconnection checks, history loading, upload, resets and record
 * refresh.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.ble.VentilatorResult;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.req.BatchMeatureData;

/**
 * 呼吸机
 */
public interface FVentilatorContract extends PubContract {

    interface View extends IView {
        Fragment getFragment();

        void showLoading();

        void hideLoading(boolean activityFinish);

        void hideLoading();

        void showMessage(@NonNull String message);

        void killMyself();

        void launchActivity(@NonNull Intent intent);

        GatherInfo getGatherInfo();

        void loadHisData();

        void uploadData();

        void showIsEmpty(int size);

        void showLoad(String status);

        void reConnectCheck();

        void reConnectSuccCheck();

        /**
         * Takes one float named oxygen plus a String named Codemsg, a pairing similar to the
         * int-and-Codemsg refreshBattery in FTemperatureContract.
         */
        void refreshView(float oxygen, String Codemsg);

        void resetView();

        void connectDeviceSucc();

        void connectDeviceError(String status);

        void refreshRecord();


        void handleSummary(VentilatorResult res);

        void refreshRealtime(VentilatorResult res);

        /**
         * Batch data arrives as one BatchMeatureData object, not as the String collections used by
         * the V3_0 and V3_5 views.
         */
        void batchUploadData(BatchMeatureData bmd);

    }


}
