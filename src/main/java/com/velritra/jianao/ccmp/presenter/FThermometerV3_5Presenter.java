/*
 * Drives a Bluetooth LE thermometer and the temperature record screen of one measuring user, and
 * feeds results to the bound view. connectDevice opens the link, and the registered connection
 * listener subscribes to notifications once the link is up. Each notification is decoded into
 * battery, readings or history records, which the view receives through its callbacks. History
 * records are gathered in historyDatas until a complete set arrives, then go to the view for batch
 * upload. Server requests (upload, record list, deletes) run through RxJava, keep their Disposable
 * in reqDisposables for onDestory, and update tempertureInfos, mAdapter and the line chart
 * together.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.util.ArraySet;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.ble.TWJRelayV3_5;
import com.velritra.jianao.api.entity.ble.TWJResultV3_5;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FThermometerV3_5Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.HexUtils;
import com.velritra.jianao.utils.common.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

public class FThermometerV3_5Presenter extends BasePresenter<PubContract.Model, FThermometerV3_5Contract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below; the class itself never assigns this field, nor
     * mAdapter or tempertureInfos, so the owner must inject all three before any request or list
     * method runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Notified after each change to tempertureInfos, which it is expected to display.
     */
    ThermometerInfoAdapter mAdapter;
    /**
     * Shared list behind the record adapter and the chart; getIndexDetail clears or appends to it,
     * and localClearData empties it.
     */
    List<Temperture> tempertureInfos;

    private static final String TAG = "ThermometerV3_5";
    /**
     * Set from the settings reply, then read again on the time-sync reply, so it gates both steps
     * of the chain settings → time sync → history fetch.
     */
    private boolean isSupportSyncTime = false;       //是否支持同步历史记录

    /**
     * Raw 32-character history records from the device. Because it is a set, a record sent twice
     * is counted once toward the expected total. It is emptied on connect, on disconnect and after
     * a full set is handed off.
     */
    private Set<String> historyDatas = new ArraySet<>();

    public FThermometerV3_5Presenter(PubContract.Model model, FThermometerV3_5Contract.View rootView) {
        super(model, rootView);
    }

    // 华氏度转摄氏度
    private float getF2C(float f, int scale) {
        // Converts through BigDecimal and rounds half-up to the given number of decimals, e.g.
        // 98.6 gives (98.6 − 32) × 5 / 9 ≈ 36.9999, which rounds to 37.0 with scale 1.
        return new BigDecimal((f - 32) * 5d / 9).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes every request still running when the view is destroyed, so no callback reaches
        // a dead view; already finished ones are skipped.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Single instance kept in a final field, so registerDeviceService and unRegisterDeviceService
     * add and remove the same listener object.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {

            // Ignores events for a mac whose connected user differs from the user on this screen.
            // The check only runs while a view is attached.
            if (mRootView != null && VelritraApplication.getInstance().getConnectMeatureUser(mac) != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                return;
            }

            if (status == 16) { // 已连接
                // Starts every connection with an empty history buffer, so records from an earlier
                // session can't count toward a new set.
                historyDatas.clear();
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                }

                if (mRootView == null) return;
                //2.写订阅信息
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                        .writeDescriptor(mac,
                                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                                new byte[]{1, 0}, code -> System.out.println("code:" + code));

                // Every device reply arrives through this subscription on characteristic fff1, and
                // all protocol handling happens in onNotify below.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                        .notify(mac,
                                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                                new BleNotifyResponse() {

                                    @Override
                                    public void onResponse(int code) {
                                        System.out.println("code:" + code);
                                    }

                                    @Override
                                    public void onNotify(UUID service, UUID character, byte[] value) {
                                        if (value == null) return;
                                        if (mRootView == null) return;
                                        // Bytes become a hex string, two characters per byte, and
                                        // all slicing below counts in characters: chars 8–10 are
                                        // byte 4, chars 10–12 byte 5, and so on.
                                        String originData = HexUtils.formatHexString(value).toUpperCase();
                                        TWJResultV3_5.ReplyType replyType = TWJResultV3_5.ReplyType.find(originData);
                                        // Unknown reply types are only logged and change no state.
                                        if (replyType == TWJResultV3_5.ReplyType.UNKOWN) {
                                            Log.i(TAG, "不支持的指令：" + originData);
                                        } else {
                                            switch (replyType) {
                                                case REPLY_SETTING_QRY:
                                                    // Byte 4 decides whether time sync and history are
                                                    // supported and byte 5 carries the battery level; if
                                                    // supported, the view is asked to start the time
                                                    // sync.
                                                    isSupportSyncTime = TWJResultV3_5.isSupportSyncTime(originData.substring(8, 10));
                                                    String battery1 = originData.substring(10, 12);
                                                    mRootView.refreshBattery(TWJResultV3_5.getBatty(battery1));
                                                    Log.i(TAG, "体温计配置查询回应-电量-" + TWJResultV3_5.getBatty(battery1));
                                                    Log.i(TAG, "体温计配置查询回应-是否支持同步时间-" + isSupportSyncTime);
                                                    if (isSupportSyncTime) {
                                                        mRootView.syncTime();
                                                    }
                                                    break;
                                                case REPLY_SYNC_TIME:
                                                    Log.i(TAG, "同步时间成功,是否获取历史数据：" + isSupportSyncTime);
                                                    // A time-sync reply moves on to fetching history,
                                                    // but only when the settings reply said it is
                                                    // supported.
                                                    if (isSupportSyncTime) {
                                                        mRootView.syncHistoryData();
                                                    }
                                                    break;
                                                case REPLY_GET_HISTORY:
                                                    // A notification may pack several 32-character
                                                    // history records; it is cut into 32-character
                                                    // chunks, e.g. 70 chars gives 0–32, 32–64 and a
                                                    // 6-character tail that is only logged. Any
                                                    // substring or hex parse failure is caught and logs
                                                    // the whole packet.
                                                    if (originData.length() > 32) {
                                                        try {
                                                            int delta = 32;
                                                            int index = 0;
                                                            while (index < originData.length()) {
                                                                int end = index + delta;
                                                                end = Math.min(end, originData.length());
                                                                if (end - index == 32) {
                                                                    historyDatas.add(originData.substring(index, end));
                                                                    // Chars 4–6 and 6–8 of a record are compared; when
                                                                    // they differ, the next record is requested at index
                                                                    // (chars 6–8) + 1, e.g. "0502" requests index 3,
                                                                    // while "0505" stops the chain.
                                                                    if (!originData.substring(index + 4, index + 6).equals(originData.substring(index + 6, index + 8))) {
                                                                        syncHistory(mac, Integer.parseInt(originData.substring(index + 6, index + 8), 16) + 1);
                                                                    }
                                                                }
                                                                Log.i(TAG, "体温计V3.5版本协议从机返回数据值---获取历史数据回应："
                                                                        + originData.substring(index, end));
                                                                index = end;
                                                            }
                                                        } catch (Exception e) {
                                                            Log.e(TAG, "拆分异常" + originData);
                                                        }
                                                    } else {
                                                        // A single packet is stored only if it is exactly 32
                                                        // characters; shorter or 33+ character inputs take
                                                        // the other branch or are just logged.
                                                        if (originData.length() == 32) {
                                                            historyDatas.add(originData);
                                                            if (!originData.substring(4, 6).equals(originData.substring(6, 8))) {
                                                                syncHistory(mac, Integer.parseInt(originData.substring(6, 8), 16) + 1);
                                                            }
                                                        }
                                                        Log.i(TAG, "体温计V3.5版本协议从机返回数据值---获取历史数据回应："
                                                                + originData);
                                                    }

                                                    // 收到最后一包且条数齐全时批量上传
                                                    for (String historyData : historyDatas) {
                                                        if (historyData.substring(4, 6).equals(historyData.substring(6, 8))) {
                                                            if (historyDatas.size() == Integer.parseInt(historyData.substring(4, 6), 16)) {
                                                                //  可以转化了
                                                                mRootView.batchUploadData(historyDatas);
                                                                historyDatas.clear();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    break;
                                                case NOTIFY_SYNC_DATA_SSD_ONE:
                                                    long m1Time = new Date().getTime();
                                                    // A 28-character (14-byte) packet carries its own
                                                    // timestamp; any other length keeps the phone's
                                                    // current time as the reading time.
                                                    if (originData.length() % 28 == 0) {
                                                        Log.i(TAG, "体温计V3.5版本协议从机返回数据值---体温计测量数据响应："
                                                                + originData.substring(0, 28));
                                                        // Bytes 6–11 (chars 12–24) are year-since-2000,
                                                        // month, day, hour, minute and second, each read as
                                                        // one hex byte and zero-padded, e.g. "0C" in the
                                                        // month slot gives "12".
                                                        m1Time = DateUtil.parseDate("20" + String.format("%02d", Integer.parseInt(originData.substring(12, 14), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(14, 16), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(16, 18), 16)) + " " +
                                                                String.format("%02d", Integer.parseInt(originData.substring(18, 20), 16)) + ":" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(20, 22), 16))
                                                                + ":" + String.format("%02d", Integer.parseInt(originData.substring(22, 24), 16))).getTime();
                                                    } else {
                                                        Log.i(TAG, "体温计V3.5版本协议从机返回数据值---体温计测量数据响应：" + originData);
                                                    }
                                                    // The reading comes from bytes 4–5 (chars 8–12),
                                                    // decoded by TWJResultV3_5.getTempture for this
                                                    // reply type, and is passed on unconverted together
                                                    // with the timestamp.
                                                    mRootView.refreshView(Float.parseFloat(TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_SSD_ONE, originData.substring(8, 12))), m1Time);
                                                    break;
                                                case NOTIFY_SYNC_DATA_SSD_TWO:
                                                    Log.i(TAG, "体温计V3.5版本协议从机返回数据值---体温计测量数据响应：" + originData);
                                                    long m2Time = new Date().getTime();
                                                    // Same timestamp layout and fallback as the previous
                                                    // case.
                                                    if (originData.length() % 28 == 0) {
                                                        m2Time = DateUtil.parseDate("20" + String.format("%02d", Integer.parseInt(originData.substring(12, 14), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(14, 16), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(16, 18), 16)) + " " +
                                                                String.format("%02d", Integer.parseInt(originData.substring(18, 20), 16)) + ":" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(20, 22), 16))
                                                                + ":" + String.format("%02d", Integer.parseInt(originData.substring(22, 24), 16))).getTime();
                                                    }
                                                    mRootView.refreshView(Float.parseFloat(TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_SSD_TWO, originData.substring(8, 12))), m2Time);
                                                    break;
                                                case NOTIFY_SYNC_DATA_HSD_ONE:
                                                    Log.i(TAG, "体温计V3.5版本协议从机返回数据值---体温计测量数据响应：" + originData);
                                                    long h1Time = new Date().getTime();
                                                    // Same timestamp layout and fallback as the previous
                                                    // case.
                                                    if (originData.length() % 28 == 0) {
                                                        h1Time = DateUtil.parseDate("20" + String.format("%02d", Integer.parseInt(originData.substring(12, 14), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(14, 16), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(16, 18), 16)) + " " +
                                                                String.format("%02d", Integer.parseInt(originData.substring(18, 20), 16)) + ":" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(20, 22), 16))
                                                                + ":" + String.format("%02d", Integer.parseInt(originData.substring(22, 24), 16))).getTime();
                                                    }
                                                    float temp1 = Float.parseFloat(TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_HSD_ONE, originData.substring(8, 12)));
                                                    // This reply type is treated as Fahrenheit: the
                                                    // value is converted to Celsius with one decimal
                                                    // before display.
                                                    mRootView.refreshView(getF2C(temp1, 1), h1Time);
                                                    break;
                                                case NOTIFY_SYNC_DATA_HSD_TWO:
                                                    Log.i(TAG, "体温计V3.5版本协议从机返回数据值---体温计测量数据响应：" + originData);
                                                    long h2Time = new Date().getTime();
                                                    // Same timestamp layout and fallback as the previous
                                                    // case.
                                                    if (originData.length() % 28 == 0) {
                                                        h2Time = DateUtil.parseDate("20" + String.format("%02d", Integer.parseInt(originData.substring(12, 14), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(14, 16), 16)) + "-" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(16, 18), 16)) + " " +
                                                                String.format("%02d", Integer.parseInt(originData.substring(18, 20), 16)) + ":" +
                                                                String.format("%02d", Integer.parseInt(originData.substring(20, 22), 16))
                                                                + ":" + String.format("%02d", Integer.parseInt(originData.substring(22, 24), 16))).getTime();
                                                    }
                                                    float temp2 = Float.parseFloat(TWJResultV3_5.getTempture(TWJResultV3_5.ReplyType.NOTIFY_SYNC_DATA_HSD_TWO, originData.substring(8, 12)));
                                                    // Converted like the previous case, but rounded to
                                                    // two decimals.
                                                    mRootView.refreshView(getF2C(temp2, 2), h2Time);
                                                    break;
                                            }
                                        }
                                    }
                                });

            } else if (status == 32) { // 已断开

                if (mRootView != null) {

                    // Drops any half-collected history set, so a reconnect starts from scratch.
                    historyDatas.clear();

                    // Stores -1 as the measuring user for this mac.
                    VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);

                    mRootView.connectDeviceError(
                            mRootView.getFragment().getString(R.string.device_status_disconnect));
                    // The disconnect message is shown before checkEnd.
                    mRootView.checkEnd();
                }
            }
        }
    };


    /**
     * Needs an attached view, since the BLE client is fetched through mRootView.getFragment().
     * Commands go to characteristic fff2 as hex decoded into bytes.
     */
    private void writeData(String mac, String command) {
        byte[] bytes = HexUtils.hexStringToBytes(command);
        // 超过20字节时分包写入
        if (bytes.length > 20) {
            Log.e(TAG, "writeData: length=" + bytes.length);
            int deliverLength = 0;
            if (bytes.length % 20 != 0) {
                deliverLength = bytes.length / 20 + 1;
            } else {
                deliverLength = bytes.length / 20;
            }
            for (int i = 0; i < deliverLength; i++) {
                byte[] delivierByte = null;
                // Only the last packet may be shorter; its length is the remainder bytes.length −
                // i × 20.
                if (i == deliverLength - 1) {
                    delivierByte = new byte[bytes.length - i * 20];
                    System.arraycopy(bytes, i * 20, delivierByte, 0, bytes.length - i * 20);
                } else {
                    delivierByte = new byte[20];
                    System.arraycopy(bytes, i * 20, delivierByte, 0, 20);
                }
                // Each packet is issued in loop order without waiting for the previous write's
                // response, and response codes are not checked.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                        .write(mac,
                                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                                delivierByte, new BleWriteResponse() {

                                    @Override
                                    public void onResponse(int code) {

                                    }
                                });
            }

        } else {
            // Commands of 20 bytes or fewer go out as a single write.
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                    .write(mac,
                            UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                            bytes, new BleWriteResponse() {

                                @Override
                                public void onResponse(int code) {

                                }
                            });
        }

    }


    /**
     * 连接设备
     */
    public void connectDevice(String mac) {
        // One connect retry with a 20 s timeout, and up to three service discovery retries with 10
        // s each.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                .connect(mac, options, (code, profile) -> onConnectResponse(code, profile));
    }

    private void onConnectResponse(int code, BleGattProfile profile) {
        // Only failures are handled here; a successful connection shows up as status 16 in
        // mBleConnectStatusListener, which must be registered through registerDeviceService.
        if (code != 0) {
            if (mRootView != null) {
                mRootView.connectDeviceError(
                        mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
            }
        }
    }


    /**
     * 同步时间
     */
    public void syncTime(String mac) {
        // Its reply is the REPLY_SYNC_TIME case in the notify handler, which may then start the
        // history fetch.
        writeData(mac, TWJRelayV3_5.syncTime());
    }

    /**
     * 断开连接
     */
    public void disConnnetDevice(String mac) {
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mac);
    }


    /**
     * 获取历史记录
     */
    public void syncHistory(String mac, int index) {
        // Index is the record position to request; the notify handler calls this again with the
        // next index until a record's two counter bytes match.
        writeData(mac, TWJRelayV3_5.syncHistory(index));
    }


    /**
     * 获取设备的配置信息
     */
    public void getSetting(String mac) {
        // Writes the query built by TWJRelayV3_5.settingQry; the notify handler reads battery and
        // sync support from the REPLY_SETTING_QRY reply.
        writeData(mac, TWJRelayV3_5.settingQry());
    }


    /**
     * 注册设备连接详情信息监听，用于实时通知测量结果
     */
    public void registerDeviceService(String mac) {
        // Must happen before or during connectDevice, otherwise the connected state never triggers
        // the notification subscription.
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(mac, mBleConnectStatusListener);
    }


    /**
     * 当前设备，注销监听设备连接状态
     */
    public void unRegisterDeviceService(String mac) {
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }


    /**
     * One entry per request started by this presenter, disposed together in onDestory.
     */
    private List<io.reactivex.disposables.Disposable> reqDisposables = new ArrayList<>();

    /**
     * 批量上传测量数据
     */
    public void batchUploadMeatureData(BatchMeatureData data) {
        // doOnSubscribe sits after retryWhen, so retries neither add another Disposable nor show
        // the loader again.
        mModel.batchUploadMeatureData(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.sync_history));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the loader closes and a generic upload
                        // error is shown.
                        super.onError(e);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> res) {
                        mRootView.hideLoad();
                        if (res.isSuccess()) {
                            mRootView.syncHistorySucc();
                        } else {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                        }
                        // A success flag with a non-zero error code shows the server message in
                        // addition to the success callback.
                        if (res.isSuccess() && res.getErrorCode() != 0) {
                            mRootView.showMessage(res.getMessage());
                        }
                        // The history list reloads after every response, whether or not the upload
                        // succeeded.
                        mRootView.loadHisData(false);
                    }
                });
    }

    /**
     * 获取标靶卡详情
     */
    public void getIndexDetail(final boolean isRefresh, boolean isFirst, Integer userIndexId, TEChartWebView lineChat) {
        // Thirty blank x-axis labels, matching the 30 y values built by getLinrChartData.
        Object[] flag = {"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);

        mModel.getIndexDetail(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> res) {
                        // A refresh replaces the list, otherwise the new page is appended; the
                        // empty state and adapter then follow the combined list.
                        if (res.isSuccess() && res.getErrorCode() == 0) {
                            if (isRefresh) {
                                tempertureInfos.clear();
                            }
                            mRootView.hideLoading(false);
                            tempertureInfos.addAll(getTempertureData(res.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(res.getMessage());
                        }

                        List<Temperture> requestLast31Data = new ArrayList();
                        if (tempertureInfos.size() >= 30) {
                            requestLast31Data.addAll(tempertureInfos.subList(0, 30));
                        } else {
                            requestLast31Data.addAll(tempertureInfos);
                        }

                        Collections.reverse(requestLast31Data);
                        for (int i = 0; i < flag.length; i++) {
                            if (requestLast31Data.size() > i) {
                                try {
                                    flag[i] = "";
                                } catch (Exception e) {
                                    flag[i] = "";
                                }
                            }
                        }

                        // The first load hands the chart a supplier that builds options when the
                        // chart asks for them; later loads push fresh options directly.
                        if (isFirst) {
                            lineChat.setDataSource(() -> {
                                return EchartOptionUtil.getLineChartOptions(chartTitle, mRootView.getFragment().getString(R.string.temp_unit_c), flag,
                                        getLinrChartData(tempertureInfos));
                            });
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, mRootView.getFragment().getString(R.string.temp_unit_c), flag,
                                    getLinrChartData(tempertureInfos)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Even on failure the chart is rebuilt from whatever tempertureInfos
                        // already holds, so it stays in step with the list.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                        if (isFirst) {
                            lineChat.setDataSource(() -> {
                                return EchartOptionUtil.getLineChartOptions(chartTitle, mRootView.getFragment().getString(R.string.temp_unit_c), flag,
                                        getLinrChartData(tempertureInfos));
                            });
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, mRootView.getFragment().getString(R.string.temp_unit_c), flag,
                                    getLinrChartData(tempertureInfos)));
                        }
                    }
                });
    }


    /**
     * Reverses a copy of the records, rounds each average to two decimals, and fills a fixed
     * 30-slot series. With 45 records, slots 0–29 get entries 15–44 of the reversed copy; with 10
     * records, slots 0–9 are filled and 10–29 stay 0. The caller's list is not reordered.
     */
    public List<ChartInfos> getLinrChartData(List<Temperture> records) {
        List<Temperture> trueList = new ArrayList();
        trueList.addAll(records);
        Collections.reverse(trueList);
        Object[] tmp = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> mm = new ArrayList();

        for (Temperture temperture : trueList) {
            mm.add(new BigDecimal(temperture.getAverVal()).setScale(2, RoundingMode.HALF_UP).floatValue());
        }

        // 只取最近的30条
        if (mm.size() > tmp.length) {
            System.arraycopy(mm.toArray(), mm.size() - tmp.length, tmp, 0, tmp.length);
        } else {
            System.arraycopy(mm.toArray(), 0, tmp, 0, mm.size());
        }
        List<ChartInfos> dataList = new ArrayList<>();
        ChartInfos yT2Data = new ChartInfos();
        yT2Data.setyAxis(tmp);
        yT2Data.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_temperature));
        yT2Data.setColorStr("#6E83FF");
        dataList.add(yT2Data);
        return dataList;
    }

    /**
     * Null or empty input gives an empty list; records with an empty result string are skipped.
     */
    public List<Temperture> getTempertureData(List<UserIndexMeasurementRecords> records) {
        List<Temperture> infos = new ArrayList<>();
        if (records != null && records.size() > 0) {
            for (UserIndexMeasurementRecords info : records) {
                if (AppContainer.isEmpty(info.getUserMeasurementResult())) {
                    continue;
                }
                // The result string is JSON; only the entry with key "temp" supplies the average
                // value, and records without it are dropped.
                WaitUploadMeatureReq parseObject = JsonUtils.JsonToObject(info.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                Temperture temperture = new Temperture();
                temperture.setUserIndexMeasuredDataId(info.getUserIndexMeasuredDataId());
                temperture.setAllowDelete(true);
                boolean temp = false;

                for (WaitUploadMeatureReq.Data dataModel : parseObject.getData()) {
                    if ("temp".equals(dataModel.getKey())) {
                        temperture.setAverVal(Float.parseFloat(dataModel.getValue()));
                        temp = true;
                    }
                    "date".equals(dataModel.getKey());
                    // Runs for every data entry and always sets the same record time, so the start
                    // time doesn't depend on which keys are present.
                    temperture.setStartTime(info.getUserMeasurementTime());
                }
                if (temp) {
                    infos.add(temperture);
                }

            }
        }
        return infos;
    }

    /**
     * 删除一条记录数据
     */
    public void deleteIndexData(Integer indexId) {
        mModel.deleteIndexData(indexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other handlers, the loader and failure message come before
                        // the base error handler.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> res) {
                        mRootView.hideLoad();
                        if (res.isSuccess() && res.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            // A failed delete maps the error code to text through
                            // BaseCodeResp.getErrMsg, not the server message.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), res.getErrorCode()));
                        }

                    }
                });
    }

    /**
     * 删除标靶卡
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> res) {
                        mRootView.hideLoad();
                        if (res.isSuccess() && res.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // Announces the deleted card id to every registered CardDeleteCallBack
                            // listener, so screens outside this presenter can react.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(res.getMessage());
                        }
                    }
                });
    }

    /**
     * 本地清除数据
     */
    public void localClearData(TEChartWebView lineChat) {
        // Resets list, empty state and chart together; getLinrChartData on the emptied list yields
        // thirty zeros, and the unit label is left blank.
        Object[] flag = {"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", flag,
                getLinrChartData(tempertureInfos)));
    }

    /**
     * 跳转设备选择
     */
    public void goDeviceChoose(UserIndex userIndex) {
        // Passes user, index, scene, measurement and device type from UserIndex as extras, so the
        // device chooser can continue for the same target card.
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



}
