/*
 * Presents a ventilator measurement screen: it connects to a Bluetooth device, subscribes to its
 * notifications, and splits each notification into 16-byte frames that go to the view as realtime
 * or summary results. It also runs the network calls that upload readings, load and delete history
 * records, and delete the whole card. Bluetooth callbacks act only while the application's
 * per-address owner matches the view's current measurement id. The fields notifyMac and
 * notifySetup are shared between the status listener and setupNotify so that each connection
 * subscribes once. Each request is tracked in reqDisposables, and the ON_DESTROY hook stops the
 * reconnect timer and disposes those requests.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ThreadUtils;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.ble.VentilatorResult;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.pojo.Ventilator;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FVentilatorContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.VentilatorAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

public class VentilatorPresenter extends BasePresenter<PubContract.Model, FVentilatorContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so each request's errors go through this
     * handler before the local onError code runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * getIndexDetail uses this adapter and breathInfos directly, so both must be set before that
     * method's response arrives.
     */
    VentilatorAdapter mAdapter;
    List<com.velritra.jianao.api.entity.pojo.Ventilator> breathInfos;

    /**
     * Gets one entry per request call, added in doOnSubscribe; onDestory disposes whatever is
     * still live.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private CountDownTimer reconnectTm;
    /**
     * Reset to 1 on pull-to-refresh and increased by one on each successful detail load.
     */
    private int pageIndex = 1;

    /**
     * Address whose notifications are subscribed. Together with notifySetup it blocks a second
     * subscription to the same address, and the disconnect branch resets both.
     */
    private String notifyMac = null;
    private boolean notifySetup = false;

    /**
     * The service and characteristic UUIDs below are used by both the descriptor write and the
     * notify subscription in setupNotify.
     */
    private static final UUID VENTILATOR_SERVICE_UUID =
            UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb");
    private static final UUID VENTILATOR_NOTIFY_CHAR_UUID =
            UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Registered per address by registerDeviceService. On connect it reports success to the view
     * and subscribes; on disconnect it clears ownership and notify state.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (mRootView == null) {
                return;
            }
            // Events for an address that belongs to another measurement are ignored, even when
            // this view is alive.
            if (!isCurrentMeatureOwner(mac)) {
                return;
            }
            // 16: 已连接, 32: 已断开
            if (status == 16) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                    // This is the only place in this presenter that reports a successful
                    // connection. The callbacks in connectDevice and connectDeviceQuick handle
                    // failures only.
                    setupNotify(mac);
                }
            } else if (status == 32) {
                if (mRootView != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        // Setting the owner to -1 makes later isCurrentMeatureOwner checks for
                        // this address fail, unless the current measurement id is also -1.
                        VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
                        // The notify state is reset only when the disconnected address is the
                        // subscribed one, so the next connect for it subscribes again.
                        if (mac != null && mac.equals(notifyMac)) {
                            notifySetup = false;
                            notifyMac = null;
                        }
                        mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));
                    });
                }
            }
        }
    };

    /**
     * Looks up the measurement id stored by the application for the address and compares it with
     * the view's current measurement id. With no view it returns false, so every callback that
     * calls it stops.
     */
    private boolean isCurrentMeatureOwner(String mac) {
        if (mRootView == null) {
            return false;
        }
        long current = VelritraApplication.getInstance().getConnectMeatureUser(mac);
        return current == mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId();
    }

    private void setupNotify(String mac) {
        if (mRootView == null) {
            return;
        }
        if (!isCurrentMeatureOwner(mac)) {
            return;
        }
        // Repeated connect events for the same address return here. A different address passes,
        // and it replaces notifyMac.
        if (notifySetup && mac != null && mac.equals(notifyMac)) {
            return;
        }
        // The flags are set before the asynchronous calls, so an overlapping call for the same
        // address returns early even if the subscription has not finished yet.
        notifySetup = true;
        notifyMac = mac;
        // The descriptor write and the notify subscription are sent one after the other without
        // waiting. The write's result code is only logged.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                .writeDescriptor(mac, VENTILATOR_SERVICE_UUID, VENTILATOR_NOTIFY_CHAR_UUID, CLIENT_CONFIG_UUID, new byte[]{1, 0}, code -> {
                    Log.d("Ventilator", "descriptor code=" + code);
                });
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                .notify(mac, VENTILATOR_SERVICE_UUID, VENTILATOR_NOTIFY_CHAR_UUID, new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        if (mRootView == null || value == null) {
                            return;
                        }
                        if (!isCurrentMeatureOwner(mac)) {
                            return;
                        }
                        // A payload must hold whole 16-byte frames. For example, 32 bytes gives
                        // frames at offsets 0 and 16, and 20 bytes is dropped entirely. An empty
                        // array passes this check, and the loop then does nothing.
                        if (value.length % 16 != 0) {
                            Log.w("Ventilator", "unexpected notify length=" + value.length);
                            return;
                        }
                        for (int index = 0; index < value.length; index += 16) {
                            byte[] frame = new byte[16];
                            System.arraycopy(value, index, frame, 0, 16);
                            VentilatorResult result = new VentilatorResult(frame);
                            // A bad frame is skipped, and the other frames in the same payload are
                            // still handled.
                            if (!result.isValid()) {
                                Log.w("Ventilator", "drop frame: " + result.getInvalidReason());
                                continue;
                            }
                            // Type 0x01 frames go to the realtime display and type 0x02 frames to
                            // the summary. Frames of any other type are dropped without a log.
                            if (result.getPacketType() == 0x01) {
                                mRootView.refreshRealtime(result);
                            } else if (result.getPacketType() == 0x02) {
                                mRootView.handleSummary(result);
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        Log.d("Ventilator", "notify code=" + code);
                    }
                });
    }

    public VentilatorPresenter(PubContract.Model model, FVentilatorContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 批量上传设备测量数据
     *
     * @param batchMeatureData
     */
    public void batchUploadMeatureData(BatchMeatureData batchMeatureData) {
        // RetryWithDelay resubscribes upstream of doOnSubscribe, so the loading text is shown and
        // the disposable is tracked once per call, not once per retry.
        mModel.batchUploadMeatureData(batchMeatureData).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
        }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the handler sees the error before the loading view
                // is hidden.
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
            }

            @Override
            public void onNext(BaseResponse<BaseCodeResp> response) {
                mRootView.hideLoading();
                // A message is shown for a failed response or one with a non-zero error code.
                // The history list is reloaded after every response, whether or not the
                // upload succeeded.
                if (!response.isSuccess() || response.getErrorCode() != 0) {
                    mRootView.showMessage(response.getMessage());
                }
                mRootView.loadHisData();
            }
        });
    }

    /**
     * 上传设备数据
     *
     * @param userMeasurementTime
     * @param userIndexMeasuredData
     */
    public void uploadMeatureData(Integer userIndexId, String userMeasurementTime, String userIndexMeasuredData) {
        // Single-record form of batchUploadMeatureData, with the same retry, tracking and
        // main-thread delivery.
        mModel.uploadMeatureData(userIndexId, userMeasurementTime, userIndexMeasuredData).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
        }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
            }

            @Override
            public void onNext(BaseResponse<BaseCodeResp> response) {
                mRootView.hideLoading();
                // The same rule applies as in the batch upload: a message is shown for a failure
                // or a non-zero code, and the history always reloads.
                if (!response.isSuccess() || response.getErrorCode() != 0) {
                    mRootView.showMessage(response.getMessage());
                }
                mRootView.loadHisData();
            }
        });
    }

    /**
     * 获取指标详情
     *
     * @param pullToRefresh
     * @param indexId
     */
    public void getIndexDetail(boolean pullToRefresh, Integer indexId) {
        // Resetting pageIndex here doesn't clear the list. breathInfos is cleared only when a
        // refresh succeeds, so a failed refresh keeps the old rows.
        if (pullToRefresh) {
            pageIndex = 1; //下拉刷新默认只请求第一页
        }
        mModel.getIndexDetail(indexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.hideLoading(true);
                mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
            }

            @Override
            public void onNext(BaseResponse<TargetCardResp> response) {
                // On success the records are converted, appended, the empty state gets the new
                // count, and the adapter is refreshed. For example, a refresh that returns three
                // convertible records leaves three rows.
                if (response.isSuccess() && response.getErrorCode() == 0) {
                    if (pullToRefresh) {
                        breathInfos.clear();
                    }
                    pageIndex++;
                    mRootView.hideLoading(false);
                    breathInfos.addAll(getVentilatorData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                    mRootView.showIsEmpty(breathInfos.size());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Failures pass true to hideLoading and success passes false. Both come from
                    // the view's own overload.
                    mRootView.hideLoading(true);
                    mRootView.showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * 删除指标测量数据
     *
     * @param userIndexMeasuredDataId
     */
    public void deleteIndexData(Integer userIndexMeasuredDataId) {
        // Uses MIN_RETRIES, not the MAX_RETRIES used by the other requests.
        mModel.deleteIndexData(userIndexMeasuredDataId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
        }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, the view is updated before super.onError passes the
                // error to the handler.
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<BaseCodeResp> response) {
                mRootView.hideLoading();
                if (!response.isSuccess() || response.getErrorCode() != 0) {
                    // The failure message is looked up from the error code, not taken from the
                    // server's message. Only success triggers refreshRecord.
                    mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), response.getErrorCode()));
                } else {
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                    mRootView.refreshRecord();
                }
            }
        });
    }

    /**
     * 断开设备连接
     */
    public void disConnnetDevice() {
        // Disconnects the address in the view's gather info. If the listener is registered for it,
        // the resulting status event then resets ownership and notify state.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mRootView.getGatherInfo().getDevice().getMac());
    }

    /**
     * 跳转到设备选择界面
     *
     * @param userIndex
     */
    public void goDeviceChoose(UserIndex userIndex) {
        // Copies seven UserIndex fields into extras under the Constants keys and lets the view
        // start the activity.
        Intent intent = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID, userIndex.getUserId());
        intent.putExtra(Constants.INDEX_ID, userIndex.getIndexId());
        intent.putExtra(Constants.SCENE_TYPE, userIndex.getSceneId());
        intent.putExtra(Constants.INDEX_NAME, userIndex.getIndexName());
        intent.putExtra(Constants.USER_INDEX_ID, userIndex.getUserIndexId());
        intent.putExtra(Constants.USER_MEASUREMENT_ID, userIndex.getUserMeasurementId());
        intent.putExtra(Constants.DEVICE_TYPE, userIndex.getDeviceType());
        mRootView.launchActivity(intent);
    }

    /**
     * 获取设备指标数据
     *
     * @return
     */
    private List<com.velritra.jianao.api.entity.pojo.Ventilator> getVentilatorData(List<UserIndexMeasurementRecords> list) {
        // Converts server records into list rows. A record whose stored result is empty is
        // skipped, and a record is kept only if its JSON data contains an "rpm" entry.
        List<com.velritra.jianao.api.entity.pojo.Ventilator> ventilators = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (UserIndexMeasurementRecords item : list) {
                if (AppContainer.isEmpty(item.getUserMeasurementResult())) {
                    continue;
                }
                // The stored result is a JSON string shaped like WaitUploadMeatureReq, and its
                // key/value pairs are read below.
                WaitUploadMeatureReq temp = JsonUtils.JsonToObject(item.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                com.velritra.jianao.api.entity.pojo.Ventilator ventilator = new com.velritra.jianao.api.entity.pojo.Ventilator();
                boolean hasValue = false;
                ventilator.setUserIndexMeasuredDataId(item.getUserIndexMeasuredDataId());
                ventilator.setAllowDelete(Boolean.TRUE);
                // For example, data [rpm "15", ahi "3"] yields breath 15.0 and ahi 3, and the row
                // is kept. Data [ahi "3"] alone sets ahi, but the row is dropped. A value that
                // fails to parse throws NumberFormatException out of this method.
                for (WaitUploadMeatureReq.Data data : temp.getData()) {
                    if ("rpm".equals(data.getKey())) {
                        ventilator.setBreath(Float.parseFloat(data.getValue()));
                        hasValue = true;
                    }
                    if ("avg_pressure".equals(data.getKey())) {
                        ventilator.setAvgPressure(Float.parseFloat(data.getValue()));
                    }
                    if ("avg_leak".equals(data.getKey())) {
                        ventilator.setAvgLeak(Float.parseFloat(data.getValue()));
                    }
                    if ("ahi".equals(data.getKey())) {
                        // ahi and treat_min are parsed as integers, so a decimal value such as
                        // "2.5" throws.
                        ventilator.setAhi(Integer.parseInt(data.getValue()));
                    }
                    if ("treat_min".equals(data.getKey())) {
                        ventilator.setTherapyMinutes(Integer.parseInt(data.getValue()));
                    }
                    if ("date".equals(data.getKey())) {
                        ventilator.setCheckDate(data.getValue());
                    }
                    // Set on every pass with the same record time. It only matters for kept rows,
                    // which have at least one entry.
                    ventilator.setStartTime(item.getUserMeasurementTime());
                }
                if (hasValue) {
                    ventilators.add(ventilator);
                }
            }
        }
        return ventilators;
    }

    /**
     * 删除卡片
     *
     * @param userIndexId //用户指标ID
     */
    public void delCard(Integer userIndexId) {
        // Delete requests for the whole card use MAX_RETRIES, unlike deleteIndexData.
        mModel.delCard(userIndexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
        }).observeOn(AndroidSchedulers.mainThread()).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
            }

            @Override
            public void onNext(BaseResponse<BaseCodeResp> response) {
                mRootView.hideLoading();
                if (response.isSuccess() && response.getErrorCode() == 0) {
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                    //删除后，通知卡片已删除
                    NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                } else {
                    mRootView.showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * 连接蓝牙设备
     */
    public void connectDevice(String deviceMac) {
        // Slower options than connectDeviceQuick: one retry with a 20-second timeout, and three
        // service-discovery retries at 10 seconds each.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000).build();
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(deviceMac, options, (code, profile) -> {
            // Only a non-zero code is handled here, and only if this measurement still owns the
            // address. Success reaches the view through the status listener.
            if (code != 0 && mRootView != null) {
                if (!isCurrentMeatureOwner(deviceMac)) {
                    return;
                }
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
            }
        });
    }

    /**
     * 快速连接蓝牙设备
     */
    public void connectDeviceQuick(String deviceMac) {
        // Two retries with a 10-second timeout, and one discovery retry. Before connecting,
        // clearRequest and refreshCache are called for the address.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(2)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(10000).build();
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).clearRequest(deviceMac, 0);
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).refreshCache(deviceMac);
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(deviceMac, options, (code, profile) -> {
            if (code != 0 && mRootView != null) {
                if (!isCurrentMeatureOwner(deviceMac)) {
                    return;
                }
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
            }
        });
    }

    /**
     * 注册设备连接状态监听
     */
    public void registerDeviceService(String deviceMac) {
        // The listener is tied to this address, so unRegisterDeviceService must be given the same
        // address to remove it.
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(deviceMac, mBleConnectStatusListener);
    }

    public void unRegisterDeviceService(String deviceMac) {
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(deviceMac, mBleConnectStatusListener);
    }

    /**
     * Calls setupNotify directly, so the same ownership and duplicate checks apply without waiting
     * for a status event.
     */
    public void trySetupNotifyForCurrentOwner(String deviceMac) {
        setupNotify(deviceMac);
    }

    /**
     * 启动重连检查轮询，每30秒检查一次，结束后重新开始
     */
    public void startTm() {
        // Cancelling any running timer first means this presenter never drives more than one
        // timer.
        stopTm();
        // A 60-second countdown with 30-second ticks runs both view checks on each tick. Because
        // onFinish calls start() again, the cycle repeats until stopTm cancels it.
        reconnectTm = new CountDownTimer(60 * 1000, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mRootView != null) {
                    mRootView.reConnectCheck();
                    mRootView.reConnectSuccCheck();
                }
            }

            @Override
            public void onFinish() {
                start();
            }
        };
        reconnectTm.start();
    }

    /**
     * 停止轮询
     */
    public void stopTm() {
        if (reconnectTm != null) {
            reconnectTm.cancel();
            // Clearing the field lets the null check above skip a second cancel and lets startTm
            // build a new timer.
            reconnectTm = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        stopTm();
        if (this.reqDisposables != null && !this.reqDisposables.isEmpty()) {
            for (Disposable item : this.reqDisposables) {
                if (!item.isDisposed()) {
                    item.dispose();
                }
            }
        }

    }
}
