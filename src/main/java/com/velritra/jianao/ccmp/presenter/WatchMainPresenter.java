/*
 * Ties the watch screen's lifecycle to the Bluetooth manager. On create it initialises BleManager
 * with the view's activity and registers a connection-state callback and an app-data listener; on
 * destroy it releases the manager, clears the data listener and unregisters the callback. The
 * connection callback turns selected state codes into ConnectEvent posts on EventBus2, so other
 * screens hear of connection changes without holding this presenter. Both methods run only if the
 * presenter is observing the view's lifecycle.
 */
package com.velritra.jianao.ccmp.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.entity.ConnectEvent;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.WatchMainContract;

import ble.BleManager;

import callback.ConnectCallback;
import callback.AppDataListener;

import com.velritra.jianao.utils.EventBus2;

/**
 * 手表管理主界面
 */
public class WatchMainPresenter extends BasePresenter<PubContract.Model, WatchMainContract.View> {

    /**
     * Every state is logged first. State 3 then posts a ConnectEvent with its default state, state
     * 10 posts one with state set to 1, and 6 or any other code posts nothing.
     */
    ConnectCallback bleConnectResponse = state -> {
        Log.e("deviceconnect", "全局监听返回=" + state);
        switch (state) {
            case 3:
                EventBus2.getDefault().post(new ConnectEvent());
                break;
            case 6:
                break;
            case 10:
                ConnectEvent event = new ConnectEvent();
                event.state = 1;
                EventBus2.getDefault().post(event);
                break;
        }
    };

    /**
     * Logs each pushed (code, params) pair and does nothing else with it; params must be non-null
     * because toString() is called on it.
     */
    AppDataListener toAppDataResponse = (code, params) -> {
        Log.e("TimeSetActivity", "被动回传数据。。。");
        Log.e("TimeSetActivity", params.toString());
    };


    /**
     * Stores the model and view through BasePresenter; no Bluetooth work happens until the
     * ON_CREATE event.
     */
    public WatchMainPresenter(PubContract.Model model, WatchMainContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // The view must already be attached here, since its activity is read to initialise the
        // manager.
        BleManager.init(mRootView.getActivity(), true);

        // The callback lives in a field so that onDestory can unregister the very instance
        // registered here.
        BleManager.registerConnectListener(bleConnectResponse);
        BleManager.registerAppDataListener(toAppDataResponse);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {

        BleManager.release();
        // The data listener is cleared as a whole rather than removed by instance, unlike the
        // connection callback below.
        BleManager.clearAppDataListener();

        //注销蓝牙连接全局监听
        BleManager.unregisterConnectListener(bleConnectResponse);
    }

}
