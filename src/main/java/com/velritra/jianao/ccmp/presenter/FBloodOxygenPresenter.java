/*
 * Runs a blood-oxygen measurement screen. It connects to a BLE oximeter, starts a measurement,
 * decodes notified packets into SpO₂, PI and PR readings for the view, and keeps a history list
 * and line chart filled from the server. A connect-status listener, registered per MAC through
 * registerDeviceService, subscribes to notifications once the device reports connected. startCheck
 * sends the start command through writeData, which splits payloads into 20-byte writes and sets
 * the start button's tag to "STOP"; notifications are only handled while that tag is "STOP". Each
 * network call runs on the io scheduler, reports on the main thread and stores its disposable in
 * reqDisposables, which onDestory disposes. getIndexDetail and localClearData read bloodInfos and
 * mAdapter, so both must be set before those run.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.ble.BloodOxygenRelay;
import com.velritra.jianao.api.entity.ble.BloodOxygenResult;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FBloodOxygenContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.HexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

public class FBloodOxygenPresenter extends BasePresenter<PubContract.Model, FBloodOxygenContract.View> {


    /**
     * History entries shared by the list adapter and the chart. The chart plots only the first
     * data_num entries of this list, in reverse order.
     */
    List<BloodOxygenInfo> bloodInfos;
    /**
     * Size of bloodInfos just before the latest page was appended, which is the index where the
     * new entries start.
     */
    private int preEndIndex;
    /**
     * Holds every request subscription made by this presenter. Entries are only removed by
     * disposal in onDestory, so the list grows with each request until then.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    RxErrorHandler rxErrorHandler;
    BloodOxygenAdapter mAdapter;

    public FBloodOxygenPresenter(PubContract.Model model, FBloodOxygenContract.View rootView) {
        super(model, rootView);
    }

    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Drops events for a MAC whose connected measurement user differs from the user shown
            // in this view. When mRootView is null the check is skipped, but both branches below
            // then do nothing.
            if (mRootView != null && VelritraApplication.getInstance().getConnectMeatureUser(mac) != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                return;
            }
            // 16: 已连接
            if (status == 16) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                }
                if (mRootView == null) {
                    return;
                }
                // Writes {1, 0} to the 0x2902 client characteristic configuration descriptor of
                // characteristic fff1, which enables notifications by the BLE standard. The result
                // code is only printed.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).writeDescriptor(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), new byte[]{1, 0}, code -> System.out.println("code:" + code));
                // Subscribes to notifications on characteristic fff1 of service fff0. Every device
                // reply to the commands written on fff2 arrives here.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).notify(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        if (value == null) {
                            return;
                        }
                        // Packets are discarded unless the start button's tag is "STOP". writeData
                        // sets that tag only after a successful write of the start command.
                        if (mRootView != null && "STOP".equals(mRootView.getObStart().getTag().toString())) {
                            HexUtils.encodeHexStr(value);

                            BloodOxygenResult bloodOxygenResult = new BloodOxygenResult(value);
                            // Only measurement packets whose first data field, read as hex, equals
                            // 1 are shown. Fields 1 to 3 are read as hex: for example "62" gives
                            // an spo of 98. They are then passed to refreshView in the order spo,
                            // pr, pi.
                            if (bloodOxygenResult.isBloodOxygenCmd() && Integer.parseInt(bloodOxygenResult.getData(0), 16) == 1) {

                                int spo = Integer.parseInt(bloodOxygenResult.getData(1), 16);
                                int pi = Integer.parseInt(bloodOxygenResult.getData(2), 16);
                                int pr = Integer.parseInt(bloodOxygenResult.getData(3), 16);
                                Integer.parseInt(bloodOxygenResult.getData(4), 16);
                                mRootView.refreshView(spo, pr, pi);
                            }

                            // Sync-time and error packets are answered with their relay command.
                            // The button passed is null, so a successful write leaves the button
                            // unchanged, while a failed one still shows the start-error message.
                            if (bloodOxygenResult.isSyncTimeCmd()) {
                                sendData(null, mac, BloodOxygenRelay.createSyncTimeRelayCmd());
                            }
                            if (bloodOxygenResult.isErrorCmd()) {
                                sendData(null, mac, BloodOxygenRelay.createErrorRelayCmd());
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        System.out.println("code:" + code);
                    }
                });

            // 32: 已断开
            } else if (status == 32) {
                if (mRootView != null) {
                    // On disconnect, the MAC's measurement user is set to -1 before the view is
                    // told, and then checkEnd runs for this MAC.
                    VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));
                    mRootView.checkEnd(mac);
                }
            }
        }

    };


    /**
     * Converts the hex command to bytes and writes it to characteristic fff2 in chunks of at most
     * 20 bytes. Each chunk's callback acts on its own: any successful chunk sets the button to
     * "STOP", and any failed chunk shows the start-error message.
     */
    private void writeData(TextView obStart, String mac, String start) {
        final byte[] data = HexUtils.hexStringToBytes(start);
        if (data.length > 20) {
            Log.e(TAG, "writeData: length=" + data.length);
            // Ceiling division. A 45-byte command gives 45/20 + 1 = 3 chunks of 20, 20 and 5
            // bytes. A 40-byte command gives exactly 2 chunks.
            int count = data.length % 20 != 0 ? data.length / 20 + 1 : data.length / 20;
            for (int j = 0; j < count; j++) {
                byte[] bytes;
                if (j == (count - 1)) {
                    // The last chunk takes whatever remains after j * 20 bytes. For 45 bytes with
                    // j = 2, that is 45 - 40 = 5 bytes.
                    bytes = new byte[data.length - j * 20];
                    System.arraycopy(data, j * 20, bytes, 0, data.length - j * 20);
                } else {
                    bytes = new byte[20];
                    System.arraycopy(data, j * 20, bytes, 0, 20);
                }
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac
                        , UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
                        , UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
                        , bytes
                        , code -> {
                            if (code == 0) {
                                if (obStart != null && mRootView != null) {
                                    obStart.setTag("STOP");
                                    obStart.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                                }
                            } else {
                                if (mRootView != null) {
                                    mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                                }
                            }
                        });

            }
        } else {
            // Commands of 20 bytes or fewer, including exactly 20, go out in a single write with
            // the same callback handling.
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac
                    , UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
                    , UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
                    , data
                    , code -> {
                        if (code == 0) {
                            if (obStart != null && mRootView != null) {
                                obStart.setTag("STOP");
                                obStart.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                            }
                        }
                    });
        }


    }


    //蓝牙连接操作
    public void connectDevice(String mac) {
        // Allows one connect retry with a 20-second timeout, and three service-discovery retries
        // with a 10-second timeout.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        // Only connect failure is reported here. Success reaches the view through the status
        // listener's connected branch, so registerDeviceService must be called first for the view
        // to learn of it.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(mac, options, (code, data) -> {
            if (code != 0) {
                if (mRootView != null) {
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                }
            }
        });
    }

    public void uploadMeatureData(Integer userIndexId, String userMeasurementResult, String userMeasurementTime) {
        // Uploads one measurement result. The request retries up to ApiConfig.MAX_RETRIES times
        // with a delay, and the loading dialog appears when the request is subscribed.
        mModel.uploadMeatureData(userIndexId, userMeasurementResult, userMeasurementTime).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                // After retries are used up, the handler hides the dialog, shows the upload-error
                // text and resets the view, so a failed upload ends in the same view state as a
                // finished one.
                super.onError(t);
                mRootView.hideLoad();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                mRootView.resetView();
            }

            @Override
            public void onNext(BaseResponse<BaseCodeResp> response) {
                mRootView.hideLoad();
                // A message is shown for a failed response or a non-zero error code. Every
                // response resets the view.
                if (!response.isSuccess() || response.getErrorCode() != 0) {
                    mRootView.showMessage(response.getMessage());
                }
                mRootView.resetView();
            }
        });

    }

    public void startCheck(TextView start, String mac) {
        // Passes the start button so that a successful write sets its tag to "STOP". Notification
        // packets are only processed after that change.
        writeData(start, mac, BloodOxygenRelay.createStartCmd());
    }


    //注册蓝牙服务
    public void registerDeviceService(String mac) {
        // Attaches the single shared listener for this MAC. It uses the no-argument getBleClient,
        // while connect and write pass the fragment.
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(mac, mBleConnectStatusListener);
    }

    public void unRegisterDeviceService(String mac) {
        // Removes the same listener instance, so it must be called with the MAC used at
        // registration.
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }

    public void disConnnetDevice(String mac) {
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mac);
    }

    /**
     * Wrapper over writeData, used for relay replies to device packets.
     */
    private void sendData(TextView obStart, String mac, String cmd) {
        writeData(obStart, mac, cmd);

    }

    /**
     * Reset to 1 on refresh and increased by one after each successful load.
     */
    private int pageIndex = 1;

    /**
     * Loads the measurement history for indexId and redraws the chart. On refresh, the list is
     * cleared only when the response succeeds. After a failure, the current list stays in place
     * and the chart is still redrawn from it.
     */
    public void getIndexDetail(boolean isRedresh, boolean isFirstLoad, Integer indexId, TEChartWebView lineChat) {
        if (isRedresh) {
            pageIndex = 1;
        }
        // One empty x-axis label for each of the 30 chart slots, matching data_num.
        Object[] xDatas = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(indexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<TargetCardResp> response) {
                if (response.isSuccess()) {
                    if (response.getErrorCode() == 0) {
                        if (isRedresh) {
                            // Clearing happens only after a good response, so a failed refresh
                            // leaves the old rows on screen.
                            bloodInfos.clear();
                        }
                        pageIndex++;
                        mRootView.hideLoading(false);
                        // Records where this page starts before getBloodData appends the parsed
                        // records.
                        preEndIndex = bloodInfos.size();
                        bloodInfos.addAll(getBloodData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                        mRootView.showIsEmpty(bloodInfos.size());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.hideLoading(true);
                        mRootView.showMessage(response.getMessage());
                    }
                } else {
                    mRootView.hideLoading(true);
                    mRootView.showMessage(response.getMessage());
                }

                //绘制chart0
                List<BloodOxygenInfo> temps = new ArrayList<>();
                // Takes at most the first data_num entries for the chart window. Shorter lists are
                // taken whole.
                if (bloodInfos.size() >= data_num) {
                    temps.addAll(bloodInfos.subList(0, data_num));
                } else {
                    temps.addAll(bloodInfos);
                }
                Collections.reverse(temps);
                for (int i = 0; i < data_num; i++) {
                    if (temps.size() > i) {
                        try {
                            xDatas[i] = "";
                        } catch (Exception e) {
                            xDatas[i] = "";
                        }
                    }
                }
                //首次加载需要等echart加载完数据才能刷新
                if (isFirstLoad) {
                    // On first load the chart gets a supplier, so the options are built only when
                    // the chart asks for them. On later loads the options are built at once and
                    // pushed.
                    lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xDatas, getLinrChartData(bloodInfos)));
                } else {
                    lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xDatas, getLinrChartData(bloodInfos)));
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading(true);
                mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                //绘制chart0
                //首次加载需要等echart加载完数据才能刷新
                if (isFirstLoad) {
                    // The chart is redrawn from the list as it stands, so after an error it still
                    // shows the last data that loaded.
                    lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xDatas, getLinrChartData(bloodInfos)));
                } else {
                    lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xDatas, getLinrChartData(bloodInfos)));
                }
            }
        });
    }

    /**
     * Number of chart slots. It must match the length of xDatas and of the three y-axis arrays in
     * getLinrChartData.
     */
    private final int data_num = 30;

    /**
     * Builds the three chart series from the list. It reverses a copy, then copies the last
     * data_num values, which are the first data_num entries of the input in reverse order. For 35
     * entries e0..e34, slots 0 to 29 receive e29 down to e0. For 3 entries, slots 0 to 2 receive
     * e2, e1, e0, and the remaining slots stay 0.
     */
    public List<ChartInfos> getLinrChartData(List<BloodOxygenInfo> temps) {
        List<BloodOxygenInfo> bloodTemps = new ArrayList<>();
        bloodTemps.addAll(temps);
        Collections.reverse(bloodTemps);
        // Zero-filled, so slots without data plot as 0 rather than as gaps.
        Object[] spos = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] pis = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] prs = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> spoList = new ArrayList<>();
        List<Float> piList = new ArrayList<>();
        List<Float> prList = new ArrayList<>();
        for (BloodOxygenInfo oxygenInfo : bloodTemps) {
            // Rounds each value half-up to one decimal place. For example, 97.25 becomes 97.3.
            spoList.add(new BigDecimal(oxygenInfo.getSpo()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());

            piList.add(new BigDecimal(oxygenInfo.getPi()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());

            prList.add(new BigDecimal(oxygenInfo.getPr()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        // The source offset skips the oldest overflow values and the length is capped at data_num,
        // so arraycopy never writes past the 30 slots.
        System.arraycopy(spoList.toArray(), spoList.size() > data_num ? spoList.size() - data_num : 0, spos, 0, spoList.size() > data_num ? data_num : spoList.size());
        System.arraycopy(piList.toArray(), piList.size() > data_num ? piList.size() - data_num : 0, pis, 0, piList.size() > data_num ? data_num : piList.size());
        System.arraycopy(prList.toArray(), prList.size() > data_num ? prList.size() - data_num : 0, prs, 0, prList.size() > data_num ? data_num : prList.size());
        List<ChartInfos> infos = new ArrayList<>();
        // Builds three series in a fixed order, SpO₂, PI and PR, each with its own line colour.
        ChartInfos info = new ChartInfos();
        info.setyAxis(spos);
        info.setName("SpO₂");
        info.setColorStr("#6E83FF");
        infos.add(info);

        ChartInfos info2 = new ChartInfos();
        info2.setyAxis(pis);
        info2.setName("PI");
        info2.setColorStr("#ed363a");
        infos.add(info2);

        ChartInfos info3 = new ChartInfos();
        info3.setyAxis(prs);
        info3.setName("PR");
        info3.setColorStr("#4D39C9");
        infos.add(info3);

        return infos;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Turns server records into display entries. Each record's result JSON is parsed into
     * key/value pairs, and the "spo", "pi" and "pr" values are read as floats. A record is kept
     * only if at least one of those keys is present. A value that is not numeric makes
     * Float.parseFloat throw out of this method.
     */
    public List<BloodOxygenInfo> getBloodData(List<UserIndexMeasurementRecords> bloodInfos) {
        List<BloodOxygenInfo> infos = new ArrayList<>();
        if (bloodInfos != null && bloodInfos.size() > 0) {
            for (UserIndexMeasurementRecords waterInfo : bloodInfos) {
                // Records with an empty result are skipped before any JSON parsing.
                if (AppContainer.isEmpty(waterInfo.getUserMeasurementResult())) {
                    continue;
                }
                WaitUploadMeatureReq waitUploadMeatureReq = JsonUtils.JsonToObject(waterInfo.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                BloodOxygenInfo bloodOxygenInfo = new BloodOxygenInfo();
                boolean canserver = false;
                bloodOxygenInfo.setUserIndexMeasuredDataId(waterInfo.getUserIndexMeasuredDataId());
                bloodOxygenInfo.setAllowDelete(true);
                // Example: data [{spo, "98"}, {pr, "72"}] sets spo to 98 and pr to 72, leaves pi
                // unset, and the record is kept. Keys other than these three are ignored.
                for (WaitUploadMeatureReq.Data data : waitUploadMeatureReq.getData()) {
                    if ("spo".equals(data.getKey())) {
                        bloodOxygenInfo.setSpo(Float.parseFloat(data.getValue()));
                        canserver = true;
                    }
                    if ("pi".equals(data.getKey())) {
                        bloodOxygenInfo.setPi(Float.parseFloat(data.getValue()));
                        canserver = true;
                    }
                    if ("pr".equals(data.getKey())) {
                        bloodOxygenInfo.setPr(Float.parseFloat(data.getValue()));
                        canserver = true;
                    }
                    // The start time is set on every pass with the same value. A record with an
                    // empty data list gets no start time, but it is not kept anyway.
                    bloodOxygenInfo.setStartTime(waterInfo.getUserMeasurementTime());
                }
                if (canserver) {
                    infos.add(bloodOxygenInfo);
                }
            }
        }
        return infos;
    }

    /**
     * Empties the history on the device only, without a network call. The empty-state view and
     * adapter are updated, and the chart is redrawn with all 30 slots at zero.
     */
    public void localClearData(TEChartWebView lineChat) {
        Object[] xDatas = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        bloodInfos.clear();
        mRootView.showIsEmpty(bloodInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xDatas, getLinrChartData(bloodInfos)));
    }

    public void goDeviceChoose(UserIndex index) {
        // Copies the identifying fields of the index card into extras so DeviceChooseActivity
        // knows which user, index, scene and device type to use.
        Intent intent = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID, index.getUserId());
        intent.putExtra(Constants.INDEX_ID, index.getIndexId());
        intent.putExtra(Constants.SCENE_TYPE, index.getSceneId());
        intent.putExtra(Constants.INDEX_NAME, index.getIndexName());
        intent.putExtra(Constants.USER_INDEX_ID, index.getUserIndexId());
        intent.putExtra(Constants.USER_MEASUREMENT_ID, index.getUserMeasurementId());
        intent.putExtra(Constants.DEVICE_TYPE, index.getDeviceType());
        mRootView.launchActivity(intent);
    }

    //删除指标数据
    public void deleteIndexData(Integer userMeasurementId) {
        // Deletes one measurement record. It retries at most ApiConfig.MIN_RETRIES times, fewer
        // than the other requests here.
        mModel.deleteIndexData(userMeasurementId)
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
                    public void onError(Throwable t) {
                        // The dialog is hidden and the failure text shown before the error is
                        // passed to the error handler, the reverse of the order in the other
                        // requests.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        if (response.isSuccess() && response.getErrorCode() == 0) {//请求成功且错误码为0
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // On success the view reloads its records, so the list reflects the
                            // deletion from the server.
                            mRootView.refreshRecord();
                        } else {
                            // Failure text is looked up from the error code, not taken from the
                            // response message.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), response.getErrorCode()));
                        }
                    }
                });
    }

    //删除指标卡片
    public void delCard(Integer userIndexId) {
        // Deletes an index card, retrying up to ApiConfig.MAX_RETRIES times.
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        if (response.isSuccess() && response.getErrorCode() == 0) {//请求成功且错误码为0
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // Tells every registered CardDeleteCallBack listener which card was
                            // removed, so other screens can drop it.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        } else {
                            // Failure shows the server's message as returned.
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes each request that is still running when the lifecycle owner is destroyed, so no
        // callback reaches the view afterwards.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
