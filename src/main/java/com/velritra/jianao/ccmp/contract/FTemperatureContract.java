/*
 * A Fragment-hosted measuring View that combines device connection and reconnection checks with a
 * socket lifecycle. Connect, disconnect, error message and incoming JSON text each get their own
 * callback, next to float readings, battery and record updates.
 */
package com.velritra.jianao.ccmp.contract;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.velritra.jianao.api.entity.pojo.GatherInfo;

import java.util.Map;

/**
 * 温度测量页面
 */
public interface FTemperatureContract extends PubContract {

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


        void connectDeviceSucc();

        void resetView();

        void connectDeviceError(String status);


        void refreshRecord();

        void showIsEmpty(int size);

        void showLoad(String status);

        void hideLoad();

        void socketConn();

        void socketDisconn();

        void socketOnError(String message);

        void socketOnMessage(String jsonResult);

        /**
         * Returns a String-to-Integer map held by the view; the method is spelled getInteral, so
         * search for that spelling when tracing callers.
         */
        Map<String, Integer> getInteral();

        void refreshView( float temperature,float ambient);

        void reConnectCheck();

        void reConnectSuccCheck();

        /**
         * The battery level comes as an int, paired with a String named Codemsg.
         */
        void refreshBattery(int electricQuantity,String Codemsg);
    }


}
