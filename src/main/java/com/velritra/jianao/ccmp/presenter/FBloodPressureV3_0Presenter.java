/*
 * Drives a V3.0-protocol blood pressure meter screen: it connects over BLE, subscribes to device
 * notifications, turns hex replies into view callbacks, and loads, charts and uploads measurement
 * records through the model. A connection needs connectDevice plus registerDeviceService. When the
 * connected status arrives, the listener enables notifications, and every later reply enters
 * through one notify callback that dispatches on ReplyType. Commands go out through writeData, and
 * multi-step sequences such as startSyncMode and doJob are ordered only by fixed UI-thread delays.
 * bloodInfos is the shared record list that getIndexDetail fills, localClearData empties and
 * getLinrChartData charts, while reqDisposables collects each network subscription so onDestory
 * can cancel it.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ThreadUtils;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.ble.BloodPressureRelayV3_0;
import com.velritra.jianao.api.entity.ble.BloodPressureResultV3_0;
import com.velritra.jianao.api.entity.ble.BloodPressureResultV3_0.ReplyType;
import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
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
import com.velritra.jianao.ccmp.contract.FBloodPressureV3_0Contract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.HexUtils;
import com.velritra.jianao.utils.common.DateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

/**
 * <p>描述：血压计 V3.0 版本协议</p>
 */
public class FBloodPressureV3_0Presenter extends BasePresenter<PubContract.Model, FBloodPressureV3_0Contract.View> {

    /**
     * Log tag used by every Log call here, including the hex dumps of device replies.
     */
    private static final String TAG = "BloodPressureRelayV3_0";

    /**
     * Each of the four network requests adds its subscription here in doOnSubscribe, and onDestory
     * disposes any that are still running. Entries are never removed, so the list grows by one per
     * request for the presenter's lifetime.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Passed to each ErrorHandleSubscriber, so request failures go through the shared error
     * handler as part of super.onError.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * Record list adapter; each change to bloodInfos in this presenter is followed by
     * notifyDataSetChanged on it.
     */
    @Inject
    @Named("bloodpressure")
    BloodInfoAdapter mAdapter;
    /**
     * Records built by getBloodData. getIndexDetail appends pages or replaces them on
     * pull-to-refresh, and localClearData empties the list. The chart is always rebuilt from this
     * same list.
     */
    @Inject
    List<BloodInfo> bloodInfos;

    /**
     * Reset to 1 on pull-to-refresh and increased by one after each successful reply in
     * getIndexDetail.
     */
    private int pageIndex = 1; // 当前的页码
    /**
     * Set to the list size just before a page is appended, so it marks where the newest page
     * starts in bloodInfos.
     */
    private int preEndIndex;  //上一次分页结束时的位置

    /**
     * Built by dependency injection; BasePresenter keeps the model and view as mModel and
     * mRootView.
     */
    @Inject
    public FBloodPressureV3_0Presenter(PubContract.Model model, FBloodPressureV3_0Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * Starts a BLE connection to mac and reports only failure here: a non-zero code from the
     * connect callback sends the connect-failure text to the view. Success is handled in
     * mBleConnectStatusListener, which only receives events after registerDeviceService has added
     * it for the same mac.
     */
    public void connectDevice(String mac) {
        // Sets one connect retry, a 20-second connect timeout, up to 3 service-discovery retries
        // and a 10-second discovery timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(mac, options, (code, data) -> {
            if (code != 0) {
                // mRootView can be null by the time this asynchronous callback runs, so it is
                // checked before use.
                if (mRootView != null) {
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                }
            }
        });
    }

    /**
     * Adds the shared status listener for this mac; unRegisterDeviceService removes the same
     * instance and must be given the same mac.
     */
    public void registerDeviceService(String mac) {
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(mac, mBleConnectStatusListener);
    }

    /**
     * After removal, status events for this mac no longer reach the presenter.
     */
    public void unRegisterDeviceService(String mac) {
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }

    // =======================状态监听，数据通道打开===================================
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        // Runs on each connection state change for a registered mac. Connected (16) clears the
        // history buffer, reports success and opens the data channel; disconnected (32) unbinds
        // the mac's measuring user and reports the loss. Other status values are ignored.
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Events are dropped for a mac whose stored measuring user differs from the
            // measurement shown on this screen, so only the device bound to this measurement
            // drives it. With no view the check is skipped, and the code below relies on its own
            // null checks.
            if (mRootView != null) {
                //  判断 当前连接的设备是否是正在测量的
                if (VelritraApplication.getInstance().getConnectMeatureUser(mac) != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                    return;
                }
            }
            if (status == 16) { // 已连接
                // Reset here so history chunks and the returned-history flag from an earlier
                // connection never mix with the new session.
                historyDatas.clear();
                isReturenHistory = false;
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                }
                // Nothing below can run without the view, because each BLE call looks up the
                // client through mRootView.getFragment().
                if (mRootView == null) {
                    return;
                }
                // Writes 01 00 to descriptor 0x2902, the standard BLE Client Characteristic
                // Configuration descriptor, which enables notifications; the result code is only
                // printed.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).writeDescriptor(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                        new byte[]{(byte) 0x01, (byte) 0x00},
                        code -> System.out.println("code:" + code)
                );
                // Subscribes to characteristic fff1 of service fff0, and every device reply
                // arrives in onNotify. writeData sends commands to fff2.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).notify(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID characteristic, byte[] value) {
                        if (value != null) {
                            // The bytes become an upper-case hex string with two characters per
                            // byte, so substring(n, n+2) below reads byte n/2; for example,
                            // substring(10, 12) is byte 5.
                            String return_data = HexUtils.formatHexString(value).toUpperCase();
                            ReplyType dataType = ReplyType.find(return_data);
                            // Replies that ReplyType.find cannot classify are only logged.
                            if (dataType == ReplyType.UNKOWN) {
                                Log.i(TAG, "不支持的指令：" + return_data);
                            } else {
                                // Reply types without a case here fall through the switch and are
                                // ignored.
                                switch (dataType) {
                                    case REPLY_GET_ACTIVE_PARAMS:

                                        /**
                                         * 血压计 协议 V3.0 对于获取当前生效参数 响应应该是
                                         *          55 AA 03 28 12 00 00 00 00 00 00 00 00 00 00 00 55 02 00 00 08
                                         *   操作码        00
                                         *   小时模式      00
                                         *   语言模式      00 00
                                         *   语言开关      00
                                         *   当前电量      00
                                         *   当前交互类型    00
                                         *   当前版本      00
                                         *   设备ID       00 00 00 00
                                         *   硬件版本      00
                                         */
                                        Log.i(TAG, "血压计-获取血压计当前生效参数回应-" + return_data);
                                        // The same three fields are parsed once for the logs and
                                        // again for setActiveDeviceParams, so a changed offset
                                        // must be changed in both places.
                                        Log.i(TAG, "当前生效小时值:" + BloodPressureResultV3_0.getTimeMode(return_data.substring(10, 12)).getMode());
                                        Log.i(TAG, "当前生效语音:" + BloodPressureResultV3_0.getActiveLanguagr(return_data.substring(12, 16)));
                                        Log.i(TAG, "当前生效语音开关:" + BloodPressureResultV3_0.getLanguageSwitch(return_data.substring(16, 18)));
                                        mRootView.setActiveDeviceParams(BloodPressureResultV3_0.getTimeMode(return_data.substring(10, 12)), BloodPressureResultV3_0.getActiveLanguagr(return_data.substring(12, 16)), BloodPressureResultV3_0.getLanguageSwitch(return_data.substring(16, 18)));
                                        break;

                                    case REPLY_SETTING:
                                    case REPLY_GET_SETTING:
                                        // 血压计 协议 V3.0 获取设备配置信息的响应
                                        Log.i(TAG, "血压计-获取设备配置信息回应-" + return_data);
                                        // The setting reply uses different offsets from the
                                        // active-params reply: hour mode at chars 8-10 (byte 4),
                                        // supported languages at chars 14-18 (bytes 7-8) and the
                                        // switch at chars 18-20 (byte 9). REPLY_SETTING and
                                        // REPLY_GET_SETTING share this parse.
                                        mRootView.setDeviceSetting(BloodPressureResultV3_0.getTimeMode(return_data.substring(8, 10)), BloodPressureResultV3_0.getSupportLanguagr(return_data.substring(14, 18)), BloodPressureResultV3_0.getLanguageSwitch(return_data.substring(18, 20)));
                                        break;

                                    case REPLY_WAIT_MODE:
                                        Log.i(TAG, "血压计-待机模式响应成功:" + return_data);
                                        break;

                                    case REPLY_GET_HISTORY:
                                        // Marks that the device answered the history request; the
                                        // 5-second check in startSyncMode reads this flag and
                                        // skips its fallback to wait mode.
                                        isReturenHistory = true;
                                        // A notification can carry several 40-hex-character
                                        // (20-byte) records, which are split into chunks and
                                        // queued in historyDatas. A 100-character reply gives
                                        // chunks 0-40, 40-80 and 80-100, the last one shorter. A
                                        // reply of 40 characters or fewer is stored whole.
                                        if (return_data.length() > 40) {
                                            try {
                                                for (int i = 0; i < return_data.length(); i = i + 40) {
                                                    int valueLength;
                                                    if (i + 40 < return_data.length()) {
                                                        valueLength = i + 40;
                                                    } else {
                                                        valueLength = return_data.length();
                                                    }
                                                    historyDatas.add(return_data.substring(i, valueLength));
                                                    Log.i(TAG, "血压计V3.0版本协议从机返回数据值---获取历史数据回应：" + return_data.substring(i, valueLength));
                                                }
                                            } catch (Exception e) {
                                                Log.e(TAG, "拆分异常" + return_data);
                                            }

                                        } else {
                                            historyDatas.add(return_data);
                                            Log.i(TAG, "血压计V3.0版本协议从机返回数据值---获取历史数据回应：" + return_data);
                                        }

                                        // Chars 10-12 of each stored chunk are compared with chars
                                        // 12-14 of the current reply. Each match hands the whole
                                        // accumulated list to the view for upload, so one reply
                                        // can call batchUploadData more than once.
                                        for (String hisData : historyDatas) {
                                            if (hisData.substring(10, 12).equals(return_data.substring(12, 14))) {
                                                mRootView.batchUploadData(historyDatas);
                                            }
                                        }
                                        break;

                                    case REPLY_OR_NOTIFY_DATA:

                                        if (mRootView != null) {
                                            // The start button's tag gives the phase. With START,
                                            // a data frame means the device began on its own, and
                                            // byte 4 picks the path: mode 2 calls passiveStart,
                                            // and any other mode calls doJob on the view.
                                            if ("START".equals(mRootView.getObStart().getTag().toString())) {
                                                if (BloodPressureResultV3_0.getModeNo(return_data.substring(8, 10)) == 2) {
                                                    mRootView.passiveStart();
                                                } else {
                                                    mRootView.doJob();
                                                }
                                            }

                                            // With STOP a measurement is running and the frame is
                                            // parsed for values; byte 4 is the mode number and
                                            // byte 6 the result type, both read as hex.
                                            if ("STOP".equals(mRootView.getObStart().getTag().toString())) {
                                                Log.i(TAG, "血压计V3.0版本协议从机返回数据值---测量数据：" + return_data);
                                                int dataModelNo = Integer.parseInt(return_data.substring(8, 10), 16);
                                                int resultType = Integer.parseInt(return_data.substring(12, 14), 16);
                                                if (dataModelNo == 2 && resultType == 0) { // 实时数据---脉搏
                                                    // Real-time pulse is the two bytes at chars 32-36,
                                                    // so "0048" gives 72. The view receives "0" for the
                                                    // other values and -2 as the sort argument.
                                                    long pulseValue = Long.parseLong(return_data.substring(32, 36), 16);
                                                    mRootView.refreshView("0", "0", "0", pulseValue + "", new Date().getTime(), -2);
                                                }
                                                if (resultType == 1) {   // 结果数据  创建记录
                                                    // Each value is one hex byte: sbp is byte 9, dbp
                                                    // byte 10 and pulse byte 11, so "78" gives "120".
                                                    // sort comes from byte 7.
                                                    String sbp1 = Integer.parseInt(return_data.substring(18, 20), 16) + "";
                                                    String dbp1 = Integer.parseInt(return_data.substring(20, 22), 16) + "";
                                                    String pulse1 = Integer.parseInt(return_data.substring(22, 24), 16) + "";
                                                    int sort = Integer.parseInt(return_data.substring(14, 16), 16);
                                                    // Falls back to the phone's current time, and it
                                                    // stays that way if any date byte is missing or
                                                    // invalid, because the exception below is swallowed.
                                                    long time = new Date().getTime();
                                                    try {
                                                        StringBuilder sb = new StringBuilder();
                                                        // Builds "yyyy-MM-dd HH:mm:ss" from bytes 13-18,
                                                        // with the year as "20" plus byte 13 in two decimal
                                                        // digits; bytes 17 04 1E 0A 05 00 give "2023-04-30
                                                        // 10:05:00".
                                                        sb.append("20");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(26, 28), 16)));
                                                        sb.append("-");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(28, 30), 16)));
                                                        sb.append("-");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(30, 32), 16)));
                                                        sb.append(" ");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(32, 34), 16)));
                                                        sb.append(":");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(34, 36), 16)));
                                                        sb.append(":");
                                                        sb.append(String.format("%02d", Integer.parseInt(return_data.substring(36, 38), 16)));

                                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        //是否进行严格匹配，若为false，则“2023-04-31”会被转为“2023-05-01”
                                                        dateFormat.setLenient(false);

                                                        // This strict parse only checks the string: an
                                                        // impossible date such as month 13 throws here and
                                                        // keeps the current time, so only a valid date
                                                        // reaches DateUtil.parseDate.
                                                        dateFormat.parse(sb.toString());
                                                        time = DateUtil.parseDate(sb.toString()).getTime();
                                                    } catch (Exception e) {
                                                    }
                                                    // sort is passed through from the frame, unlike the
                                                    // -2 used for real-time pulse.
                                                    mRootView.refreshView(sbp1, dbp1, pulse1, "0", time, sort);
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        System.out.println("code:" + code);
                    }
                });
            } else if (status == 32) { // 已断开

                if (mRootView != null) {
                    // Storing -1 for the mac unbinds it from the measured user; the view then
                    // shows the disconnect text and runs checkEnd for that mac.
                    VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));
                    mRootView.checkEnd(mac);
                }
            }
        }
    };

    /**
     * 待机模式
     */
    public void enterWaitMode(String mac) {
        // Sends the wait-mode command now and the wait-connect mode command one second later on
        // the UI thread, so the two commands are never written together.
        writeData(mac, BloodPressureRelayV3_0.enterWaitMode());
        //  设置待机连接方式
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.enterWaitConnectMode());
        }, 1000);
    }

    /**
     * 获取设备当前生效参数
     */
    public void getActiveDeviceParams(String mac) {
        // The answer arrives asynchronously as REPLY_GET_ACTIVE_PARAMS and reaches the view
        // through setActiveDeviceParams.
        writeData(mac, BloodPressureRelayV3_0.getDeviceActiveParams());
    }

    /**
     * 设置血压计参数：语言模式、语言开关与交互类型
     *
     * @param bloodPressureSettingV30 当前设置
     * @param interactionType         交互类型
     */
    public void setDeviceParams(String mac, BloodPressureSettingV3_0 bloodPressureSettingV30, int interactionType) {
        // Timeline: the loader shows at 0 ms, wait mode is written at 500 ms, and the settings
        // frame goes out at 1500 ms, when the loader is also hidden. That is right after the write
        // call, without waiting for a device reply.
        mRootView.showLoad(mRootView.getFragment().getString(R.string.syncing));
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.enterWaitMode());
        }, 500);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.setDeviceParams(bloodPressureSettingV30.getActiveLanguage(), bloodPressureSettingV30.getActiveLanguageSwitch(), interactionType));
            mRootView.hideLoad();
        }, 1500);
    }

    /**
     * 获取设备配置信息（小时模式、支持语言、语言开关）
     */
    public void getDeviceSetting(String mac) {
        // The answer comes back as REPLY_GET_SETTING and is passed to setDeviceSetting.
        writeData(mac, BloodPressureRelayV3_0.preGetDeviceSetting());
    }

    /**
     * 同步模式：同步时间与历史数据
     */
    public void startSyncMode(String mac, BloodPressureSettingV3_0 bloodPressureSettingV30, @Nullable Integer year) {
        // Delays count from this call: wait mode at 500 ms, sync mode at 1000 ms, time sync at
        // 1500 ms, history request at 2000 ms and a fallback check at 5000 ms. Only these timers
        // order the steps, not device replies.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.enterWaitMode());
        }, 500);

        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.startSyncMode());
        }, 1000);

        ThreadUtils.runOnUiThreadDelayed(() -> {
            // Time is written only when the setting is checked and its mode is supported; an
            // unchecked setting or a NOT_SUPPORT mode sends nothing.
            if (bloodPressureSettingV30.isCheck() && bloodPressureSettingV30.getTimeMode() == BloodPressureSettingV3_0.TIME_MODE.NOT_SUPPORT) {

            } else if (bloodPressureSettingV30.isCheck()) {
                writeData(mac, BloodPressureRelayV3_0.syncTime(bloodPressureSettingV30.getActiveTimeMode()));
            }
        }, 1500);

        ThreadUtils.runOnUiThreadDelayed(() -> {
            // The loader is hidden at 2000 ms whatever the device has answered. A null year skips
            // the history request, so no REPLY_GET_HISTORY follows from this call.
            mRootView.hideLoad();
            //  同步历史数据
            if (year != null) {
                writeData(mac, BloodPressureRelayV3_0.syncHistory(year, 6));
            }
        }, 2000);
        /**
         * 同步完成后，若未在测量且未返回历史数据，进入待机模式
         */
        ThreadUtils.runOnUiThreadDelayed(() -> {
            // After 5 seconds, if no measurement is running (tag not STOP) and no history reply
            // came, enterWaitMode puts the device back to wait mode, which takes one more second
            // for its second command.
            if (mRootView != null && !"STOP".equals(mRootView.getObStart().getTag().toString()) && !isReturenHistory) {
                enterWaitMode(mac);
            }
        }, 5000);
    }

    /**
     * 获取设备状态
     */
    public void preGetDeviceStatus(String mac) {
        // Shows the loader and sends the status request; the reply arrives through the notify
        // callback.
        mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
        writeData(mac, BloodPressureRelayV3_0.preGetDeviceStatus());

        ThreadUtils.runOnUiThreadDelayed(() -> {
        }, 1000);
    }

    /**
     * 主动开始工作---开始检测
     */
    public void doJob(String mac) {
        // Sequence from the call: wait mode at 1000 ms, continuous transmission at 1500 ms and
        // start-check at 2000 ms. At 2500 ms the loader is hidden and the view switches to
        // passiveStart. Each step depends on the timers alone, not on device replies.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.enterWaitMode());
        }, 1000);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.startContinuousTransmission());
        }, 1500);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            writeData(mac, BloodPressureRelayV3_0.startCheck());
        }, 2000);
        ThreadUtils.runOnUiThreadDelayed(() -> {
            mRootView.hideLoad();
            mRootView.passiveStart();
        }, 2500);

    }

    /**
     * 停止测量
     */
    public void stopCheck(String mac) {
        // Stopping reuses the wait-mode command, and nothing else is sent.
        writeData(mac, BloodPressureRelayV3_0.enterWaitMode());
    }

    /**
     * 清除历史
     */
    public void localClearData(TEChartWebView lineChat) {
        // Thirty empty labels keep the chart's x axis at 30 slots, matching the 30 values per
        // series from getLinrChartData.
        Object[] lineChartXAis = {"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        // After clearing, showIsEmpty receives 0 and the chart is redrawn from the empty list, so
        // all three series are 30 zeros.
        bloodInfos.clear();
        mRootView.showIsEmpty(bloodInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos)));
    }

    /**
     * 写数据，超过20字节时分包发送
     *
     * @param data 十六进制字符串
     */
    private void writeData(String mac, String data) {
        // Splits the data into packets of at most 20 bytes. For 45 bytes, count is 45/20+1 = 3,
        // giving packets of 20, 20 and 5 bytes; for 40 bytes, count is exactly 2. Data of 20 bytes
        // or fewer goes out in a single write. Write result codes are ignored.
        int packetSize = 20;
        byte[] byteCount = HexUtils.hexStringToBytes(data);
        if (byteCount.length > packetSize) {
            Log.e(TAG, "writeData: " + "length=" + byteCount.length);
            int count = (byteCount.length % packetSize != 0) ? (byteCount.length / packetSize + 1) : (byteCount.length / packetSize);
            for (int i = 0; i < count; i++) {
                byte[] data2;
                if (i == count - 1) {
                    // The last packet takes what remains, length - i*20 bytes, which is between 1
                    // and 20.
                    data2 = new byte[byteCount.length - i * packetSize];
                    System.arraycopy(byteCount, i * packetSize, data2, 0, byteCount.length - i * packetSize);
                } else {
                    data2 = new byte[packetSize];
                    System.arraycopy(byteCount, i * packetSize, data2, 0, packetSize);
                }
                // Each packet goes to characteristic fff2 of service fff0 in loop order, and the
                // loop does not wait for a write result before issuing the next packet.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                        data2,
                        code -> {
                        }
                );
            }
        } else {
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                    byteCount,
                    code -> {
                    });
        }
    }

    /**
     * 断开连接
     */
    public void disConnnetDevice(String mac) {
        // Needs mRootView, since the BLE client is looked up through its fragment.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mac);
    }

    /**
     * 获取血压数据列表
     *
     * @param pullToRefresh 是否为下拉刷新
     */
    public void getIndexDetail(boolean pullToRefresh, boolean isFirst, Integer indexId, TEChartWebView lineChat) {
        // Pull-to-refresh restarts paging at page 1, while other calls keep the current pageIndex.
        if (pullToRefresh) {
            pageIndex = 1;
        }
        // 横轴 30 个点
        Object[] lineChartXAis = {"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        // One request per indexId. It runs on the io scheduler, is retried up to
        // ApiConfig.MAX_RETRIES times with RETRY_DELAY_SECOND between tries, delivers on the main
        // thread and is bound to the view's lifecycle.
        Observable<BaseResponse<TargetCardResp>> observable = mModel.getIndexDetail(indexId);
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Recorded for onDestory, and loading is shown as soon as the subscription
                    // starts.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<TargetCardResp> resp) {
                        // Success needs both isSuccess and error code 0. Anything else takes the
                        // else branch, which still redraws the chart from the current list.
                        if (resp.isSuccess() && (resp.getErrorCode() == 0)) {

                            //  下拉刷新时清空之前的数据
                            if (pullToRefresh) {
                                // The clear happens only after a good reply, so a failed refresh
                                // keeps the old records on screen.
                                bloodInfos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = bloodInfos.size();
                            // getBloodData converts the reply, dropping records with no result or
                            // with none of pulse, sbp and dbp.
                            bloodInfos.addAll(getBloodData(resp.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(bloodInfos.size());
                            mAdapter.notifyDataSetChanged();
                            // -----------------------------------------初始化图表
                            List<BloodInfo> endData = new ArrayList<>();
                            // endData holds at most the first 30 records in reverse order; with 45
                            // records it holds records 29 down to 0.
                            if (bloodInfos.size() >= 30) {
                                endData.addAll(bloodInfos.subList(0, 30));
                            } else {
                                endData.addAll(bloodInfos);
                            }
                            Collections.reverse(endData);
                            // 横轴标签
                            for (int i = 0; i < 30; i++) {
                                try {
                                    if (endData.size() > i) {
                                        lineChartXAis[i] = "";
                                    }
                                } catch (Exception e) {
                                    lineChartXAis[i] = "";
                                }
                            }
                            // On the first load the chart gets a lazy option source through
                            // setDataSource; later loads push new options to the already
                            // initialised chart with refreshEchartsWithOption.
                            if (isFirst) {
                                lineChat.setDataSource(() -> (EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos))));
                            } else {
                                lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos)));
                            }
                        } else {
                            // Every failure path calls hideLoading with true, and only success
                            // passes false.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(resp.getMessage());
                            List<BloodInfo> endData = new ArrayList<>();
                            if (bloodInfos.size() >= 30) {
                                endData.addAll(bloodInfos.subList(0, 30));
                            } else {
                                endData.addAll(bloodInfos);
                            }
                            Collections.reverse(endData);
                            // 横轴标签
                            for (int i = 0; i < 30; i++) {
                                try {
                                    if (endData.size() > i) {
                                        lineChartXAis[i] = "";
                                    }
                                } catch (Exception e) {
                                    lineChartXAis[i] = "";
                                }
                            }
                            if (isFirst) {
                                lineChat.setDataSource(() -> (EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos))));
                            } else {
                                lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets rxErrorHandler process the failure first. Then the
                        // loader is hidden, the generic request-error text is shown and the chart
                        // is redrawn from the unchanged list.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (isFirst) {
                            lineChat.setDataSource(() -> (EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos))));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", lineChartXAis, getLinrChartData(bloodInfos)));
                        }
                    }
                });
    }

    /**
     * Turns server records into BloodInfo rows by parsing each record's result JSON into
     * WaitUploadMeatureReq and reading its key/value items. A record is skipped when
     * AppContainer.isEmpty reports its result empty or when its items contain none of pulse, sbp
     * and dbp. A null or empty input returns an empty list.
     */
    public List<BloodInfo> getBloodData(List<UserIndexMeasurementRecords> userIndexMeasurementRecords) {
        List<BloodInfo> data = new ArrayList<>();
        if (userIndexMeasurementRecords != null && userIndexMeasurementRecords.size() > 0) {
            for (UserIndexMeasurementRecords entity : userIndexMeasurementRecords) {
                if (AppContainer.isEmpty(entity.getUserMeasurementResult())) {
                    continue;
                }
                WaitUploadMeatureReq measureReq = JsonUtils.JsonToObject(entity.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                BloodInfo bloodInfo = new BloodInfo();
                bloodInfo.setUserIndexMeasuredDataId(entity.getUserIndexMeasuredDataId());
                // Every row built here is marked as deletable from the list.
                bloodInfo.setAllowDelete(true);
                boolean isSetData = false;
                for (WaitUploadMeatureReq.Data item : measureReq.getData()) {
                    if ("pulse".equals(item.getKey())) {
                        // Values are parsed as floats, so a non-numeric value throws
                        // NumberFormatException out of this method.
                        bloodInfo.setPULSE(Float.parseFloat(item.getValue()));
                        isSetData = true;
                    }
                    if ("sbp".equals(item.getKey())) {
                        bloodInfo.setSBP(Float.parseFloat(item.getValue()));
                        isSetData = true;
                    }
                    if ("dbp".equals(item.getKey())) {
                        bloodInfo.setDBP(Float.parseFloat(item.getValue()));
                        isSetData = true;
                    }
                    // Set on each item with the same record time, so a row with at least one item
                    // carries the record's measurement time.
                    bloodInfo.setStartTime(entity.getUserMeasurementTime());
                }
                if (isSetData) {
                    data.add(bloodInfo);
                }
            }
        }
        return data;
    }

    /**
     * 组装折线图数据：高压、低压、脉搏，各取最近30条
     */
    public List<ChartInfos> getLinrChartData(List<BloodInfo> psmList) {

        // The input is copied before reversing, so the caller's list keeps its order. The last 30
        // entries of the reversed copy are used: with 45 records these are records 29 down to 0 of
        // the input. Fewer than 30 records fill the leading slots and leave the rest at 0, so 12
        // records fill slots 0-11.
        List<BloodInfo> endData = new ArrayList<>();
        endData.addAll(psmList);
        Collections.reverse(endData);

        // Each series has 30 slots preset to 0, matching the 30 x-axis labels used by callers.
        Object[] hpaArr = {0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0};
        Object[] lpaArr = {0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0};
        Object[] pluArr = {0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0};
        List<Float> hpa = new ArrayList<>();  //  高压
        List<Float> lpa = new ArrayList<>();  //  低压
        List<Float> plu = new ArrayList<>();  //  脉搏
        for (BloodInfo bloodInfo1 : endData) {
            // Each value is rounded to one decimal with HALF_UP, working from the float's exact
            // value; 120.25f becomes 120.3.
            hpa.add(new BigDecimal(bloodInfo1.getSBP()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            lpa.add(new BigDecimal(bloodInfo1.getDBP()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            plu.add(new BigDecimal(bloodInfo1.getPULSE()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        // Copies min(size, 30) values, starting at size-30 when there are more than 30 and at 0
        // otherwise.
        System.arraycopy(hpa.toArray(), hpa.size() > 30 ? hpa.size() - 30 : 0, hpaArr, 0, hpa.size() > 30 ? 30 : hpa.size());
        System.arraycopy(lpa.toArray(), lpa.size() > 30 ? lpa.size() - 30 : 0, lpaArr, 0, lpa.size() > 30 ? 30 : lpa.size());
        System.arraycopy(plu.toArray(), plu.size() > 30 ? plu.size() - 30 : 0, pluArr, 0, plu.size() > 30 ? 30 : plu.size());

        // Builds three series in a fixed order, systolic, diastolic and then heart rate, each with
        // its own label string and colour.
        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos chartInfo1 = new ChartInfos();
        chartInfo1.setyAxis(hpaArr);
        chartInfo1.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_systolic));
        chartInfo1.setColorStr("#4D39C9");
        chartInfos.add(chartInfo1);
        ChartInfos chartInfo2 = new ChartInfos();
        chartInfo2.setyAxis(lpaArr);
        chartInfo2.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_diastolic));
        chartInfo2.setColorStr("#6E83FF");
        chartInfos.add(chartInfo2);
        ChartInfos chartInfo3 = new ChartInfos();
        chartInfo3.setyAxis(pluArr);
        chartInfo3.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_heart));
        chartInfo3.setColorStr("#ed363a");
        chartInfos.add(chartInfo3);

        return chartInfos;
    }

    /**
     * batch uploadMeatureData
     */
    public void batchUploadMeatureData(BatchMeatureData batchMeatureData) {

        // Uses the same retry, threading and lifecycle setup as getIndexDetail, and shows the
        // sync-history loader while the upload runs.
        Observable<BaseResponse<BaseCodeResp>> observable = mModel.batchUploadMeatureData(batchMeatureData);
        observable.subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoad();
                        // A message is shown when the call fails or has a non-zero code. The
                        // history is reloaded after any reply that reaches onNext.
                        if (!resp.isSuccess() || (resp.getErrorCode() != 0)) {
                            mRootView.showMessage(resp.getMessage());
                        }
                        mRootView.loadHisData(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike onNext, a failure does not reload the history.
                        super.onError(t);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }
                });
    }

    /**
     * 删除卡片
     *
     * @param userIndexId
     */
    public void delCard(Integer userIndexId) {
        // On success the deletion is broadcast through NotificationCenter to CardDeleteCallBack
        // listeners with userIndexId; a failure only shows a message.
        Observable<BaseResponse<BaseCodeResp>> observable = mModel.delCard(userIndexId);
        observable.subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoad();
                        if (resp.isSuccess() && (resp.getErrorCode() == 0)) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }
                });
    }

    /**
     * 删除索引历史记录数据
     *
     * @param indexDataId
     */
    public void deleteIndexData(Integer indexDataId) {
        // Uses ApiConfig.MIN_RETRIES rather than MAX_RETRIES. On success the view refreshes its
        // records; on a server error the message comes from BaseCodeResp.getErrMsg for the error
        // code.
        Observable<BaseResponse<BaseCodeResp>> observable = mModel.deleteIndexData(indexDataId);
        observable.subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoad();
                        if (resp.isSuccess() && (resp.getErrorCode() == 0)) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), resp.getErrorCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The local handling runs before super.onError here, the reverse of the
                        // other requests.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }
                });
    }

    /**
     * 跳转到关联设备页面
     */
    public void goDeviceChoose(UserIndex index) {
        // Passes seven fields of index to DeviceChooseActivity as extras under the Constants keys,
        // and the view launches the activity.
        Intent intent = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID, index.getUserId());   //当前用户id
        intent.putExtra(Constants.INDEX_ID, index.getIndexId());   //指标id
        intent.putExtra(Constants.SCENE_TYPE, index.getSceneId());   //场景类型
        intent.putExtra(Constants.INDEX_NAME, index.getIndexName());   //指标名称
        intent.putExtra(Constants.USER_INDEX_ID, index.getUserIndexId());   //绑定关系id
        intent.putExtra(Constants.USER_MEASUREMENT_ID, index.getUserMeasurementId());   //测量记录
        intent.putExtra(Constants.DEVICE_TYPE, index.getDeviceType());   //设备类型
        mRootView.launchActivity(intent);
    }

    /**
     * Set to true when a REPLY_GET_HISTORY notification arrives. It is reset on each connect and
     * read by the 5-second fallback in startSyncMode. historyDatas below gathers the history
     * chunks over the same span.
     */
    private boolean isReturenHistory = false;

    //  ============历史======================
    private List<String> historyDatas = new ArrayList<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Runs when the bound lifecycle is destroyed and disposes every request subscription not yet
     * disposed. Only network subscriptions are cancelled here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        //  离开页面时取消未完成的请求
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

}
