/*
 * Runs a temperature-patch measurement screen: it connects to a BLE device, turns on
 * notifications, decodes hex frames into temperature and battery updates for the view, and answers
 * device requests with relay commands written in packets of at most 20 bytes. A per-check key made
 * by startSocket ties together a WebSocket stream, readings stored locally and the uploads of
 * those readings. startTm keeps the socket alive on a repeating timer, and stopTm ends the check.
 * History records are fetched from the model, turned into Temperture rows for the adapter, and up
 * to 30 of them are drawn as max and average series on an ECharts web view. Every network request
 * records its Disposable so that the ON_DESTROY hook can dispose it.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.vonce.sql.android.helper.SqlBeanHelper;
import cn.vonce.sql.android.service.SqlBeanServiceImpl;
import cn.vonce.sql.bean.Delete;
import cn.vonce.sql.bean.Select;

import com.blankj.utilcode.util.ThreadUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.ble.TemperatureRelay;
import com.velritra.jianao.api.entity.ble.TemperatureResult;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.MeasureDatas;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.BusinessParams;
import com.velritra.jianao.api.entity.req.SocketReq;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FTemperatureContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.HexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;

import database.DbManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Presenter over the shared PubContract model and the temperature view. mRootView and mModel are
 * inherited from BasePresenter, and most methods here use mRootView without a null check, so they
 * must only be called while the view is attached.
 */
public class FTemperaturePresenter extends BasePresenter<PubContract.Model, FTemperatureContract.View> {
    private static final String TAG = "Temperature";

    /**
     * Handed to every ErrorHandleSubscriber in this class. Each onError override calls
     * super.onError, which passes the failure on to this handler.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Adapter over tempertureInfos. It must be set before getIndexDetail or localClearData run,
     * because both call notifyDataSetChanged on it unconditionally.
     */
    TempertureInfoAdapter mAdapter;
    /**
     * History rows for the list, appended one page at a time by getIndexDetail. The same list
     * feeds the chart, which uses its first 30 entries in reverse order.
     */
    List<Temperture> tempertureInfos;
    List<Float> realTimeFloat;

    /**
     * One listener instance is shared by every registered MAC, so the connected branch does all
     * BLE setup for whichever device reports in.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Drops events for a MAC that is bound to a different measurement user than the one
            // this view shows. After a disconnect the binding is set to -1 (see below), so later
            // events for that MAC are dropped here as well. When the view is null this check is
            // skipped.
            if (mRootView != null && VelritraApplication.getInstance().getConnectMeatureUser(mac) != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                return;
            }
            if (status == 16) {//已连接
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                    // The battery query waits 1000 ms on the UI thread, which gives the descriptor
                    // write and notify subscription below time to be issued first. The reply comes
                    // back as a B1 frame.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        writeData(mac, TemperatureRelay.createBatteryCmd());
                    }, 1000);
                }
                if (mRootView == null) {
                    return;
                }//写描述符，开启通知
                // Writes 01 00 to the standard 0x2902 configuration descriptor of characteristic
                // fff1, which switches on notifications for the characteristic subscribed just
                // below. The result code is only printed.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).writeDescriptor(mac, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), new byte[]{0x01, 0x00}, code -> {
                    System.out.println("code:" + code);
                });
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).notify(mac, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID uuid, UUID uuid2, byte[] value) {
                        if (value != null && mRootView != null) {
                            // Decoded from the whole payload. It serves the single-frame
                            // temperature case, the battery case and all the request flags tested
                            // further down.
                            TemperatureResult result = new TemperatureResult(value);
                            // Compensation settings are looked up by the view's device MAC and
                            // measurement id. The measure-mode branch below uses the callback MAC
                            // instead.
                            TemptureTieSettingInfo twtSettingInfo = VelritraApplication.getInstance().getTwtSettingInfo(mRootView.getGatherInfo().getDevice().getMac(), mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId() + "");
                            // Two hex characters per byte, upper-cased so that the "A6", "01" and
                            // "B1" comparisons match. The command code is the third byte, at
                            // characters 4 to 5.
                            String v = HexUtils.formatHexString(value).toUpperCase();
                            Log.i(TAG, "体温贴从机返回数据值：" + v);
                            if (v.length() > 6 && "A6".equals(v.substring(0, 2)) && "01".equals(v.substring(4, 6))) {//命令01表示从机返回温度值
                                // One temperature frame is 13 bytes, which is 26 hex characters. A
                                // longer string means several frames arrived in one notification.
                                if (v.length() > 26) {
                                    try {
                                        //多条数据拼在一起时，按26个字符拆分
                                        int lastIndex = 0;
                                        // Example: with 60 characters the chunks are [0,26),
                                        // [26,52) and [52,60). The last chunk ends at 60, which is
                                        // not a multiple of 26, so that trailing partial frame is
                                        // skipped.
                                        while (lastIndex < v.length()) {
                                            int nextIndex = Math.min(lastIndex + 26, v.length());
                                            // lastIndex only ever takes multiples of 26, so this
                                            // test passes exactly when the chunk is a full
                                            // 26-character frame.
                                            if (nextIndex % 26 == 0) {
                                                TemperatureResult temperatureResult = new TemperatureResult(HexUtils.hexStringToBytes(v.substring(lastIndex, nextIndex)));
                                                // When the setting's flag equals 0, the offset
                                                // getWdbc is added to the reading before display.
                                                // Any other flag value shows the raw reading.
                                                if (twtSettingInfo.getIsOpenWdbc() == 0) {
                                                    mRootView.refreshView(temperatureResult.getWenDu() + twtSettingInfo.getWdbc(), temperatureResult.getCGWenDu());
                                                } else {
                                                    mRootView.refreshView(temperatureResult.getWenDu(), temperatureResult.getCGWenDu());
                                                }
                                            }
                                            lastIndex = nextIndex;
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, "拆分异常" + v);
                                    }
                                } else if (v.length() == 26) {
                                    if (twtSettingInfo.getIsOpenWdbc() == 0) {
                                        mRootView.refreshView(result.getWenDu() + twtSettingInfo.getWdbc(), result.getCGWenDu());
                                    } else {
                                        mRootView.refreshView(result.getWenDu(), result.getCGWenDu());
                                    }
                                }
                            }
                            if (v.length() > 6 && "A6".equals(v.substring(0, 2)) && "B1".equals(v.substring(4, 6))) {//B1表示电池信息
                                // getBattery is expected in the form "level|status", for example
                                // "80|1": the first part is parsed as an int and the second is
                                // passed on unchanged. A string without "|" or with a non-numeric
                                // level throws.
                                if (!TextUtils.isEmpty(result.getBattery()) && !TextUtils.isEmpty(result.getBattery())) {
                                    String batteryData = result.getBattery();
                                    String[] battertyaArr = batteryData.split("\\|");
                                    int battery = Integer.parseInt(battertyaArr[0]);
                                    String batteryStatus = battertyaArr[1];
                                    mRootView.refreshBattery(battery, batteryStatus);
                                }
                            }
                            // These tests are independent ifs, so one frame can set several flags
                            // and trigger several replies, written in the order CID, time sync,
                            // temperature, error, mode.
                            if (result.isSetCidCmd()) {
                                writeData(mac, TemperatureRelay.createCIDRelayCmd());
                            }
                            if (result.isSyncTimeCmd()) {
                                writeData(mac, TemperatureRelay.createSyncTimeRelayCmd());
                            }
                            if (result.isTemperatureCmd()) {
                                writeData(mac, TemperatureRelay.createTemperatureRelayCmd());
                            }
                            if (result.isErrorCmd()) {
                                writeData(mac, TemperatureRelay.createErrorRelayCmd());
                            }
                            if (result.isMeasureModeCmd()) {
                                String mode = "01";
                                // Settings are fetched again by the callback MAC so that the mode
                                // sent matches this device's stored choice.
                                TemptureTieSettingInfo info = VelritraApplication.getInstance().getTwtSettingInfo(mac, mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId() + "");
                                //设置的模式为0时发命令00，否则发01
                                if (0 == info.getMode()) {
                                    mode = "00";
                                }
                                writeData(mac, TemperatureRelay.createMeasureModeCmd(mode));
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        System.out.println("code:" + code);
                    }
                });
            } else if (status == 32) {//已断开
                if (mRootView != null) {
                    // Runs on the UI thread because it updates the view. The -1 binding frees the
                    // device for other users and makes the filter above ignore it from now on.
                    ThreadUtils.runOnUiThread(() -> {
                        VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
                        mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));
                        mRootView.checkEnd(mac);

                    });
                }
            }
        }
    };

    public FTemperaturePresenter(PubContract.Model model, FTemperatureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds an empty left-axis series drawn in one colour, without circles or value labels, and
     * filled beneath the line at alpha 65 of 255. It is used both when the chart is set up and
     * when the first point is added to a chart that has no set.
     */
    private LineDataSet createSet() {
        List<Entry> values = new ArrayList<>();

        LineDataSet set = new LineDataSet(values, "");

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.rgb(110, 131, 255));
        set.setCircleColor(Color.rgb(110, 131, 255));
        set.setHighLightColor(Color.rgb(110, 131, 255));
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setFillAlpha(65);
        set.setFillFormatter(new DefaultFillFormatter());
        set.setFillColor(Color.rgb(110, 131, 255));
        set.setDrawCircleHole(false);

        return set;
    }

    /**
     * Size of tempertureInfos just before the most recent page was appended, which is the start
     * index of that page's rows.
     */
    private int preEndIndex;

    /**
     * Converts the hex command to bytes and writes it to characteristic fff2. Payloads over 20
     * bytes are cut into packets that are issued one after another inside the loop, without
     * waiting for each write callback.
     */
    private void writeData(String deviceAddress, String cmd) {
        final byte[] cmdBytes = HexUtils.hexStringToBytes(cmd);
        if (cmdBytes.length > 20) {
            Log.e(TAG, "writeData: length=" + cmdBytes.length);
            int packagesCount;
            // Example: 45 bytes gives 45 % 20 = 5, so 3 packets of 20, 20 and 5 bytes. Exactly 40
            // bytes gives 2 packets of 20.
            if (cmdBytes.length % 20 != 0) {
                packagesCount = (cmdBytes.length / 20) + 1;
            } else {
                packagesCount = cmdBytes.length / 20;
            }
            //按20字节分包发送
            for (int i = 0; i < packagesCount; i++) {
                byte[] packageBytes;
                // Only the last packet can be shorter than 20 bytes. Its length is whatever
                // remains after i full packets.
                if (i == packagesCount - 1) {
                    packageBytes = new byte[cmdBytes.length - i * 20];
                    System.arraycopy(cmdBytes, i * 20, packageBytes, 0, cmdBytes.length - i * 20);
                } else {
                    packageBytes = new byte[20];
                    System.arraycopy(cmdBytes, i * 20, packageBytes, 0, 20);
                }
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(deviceAddress, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), packageBytes, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        // Neither result branch takes any action, so a failed write is neither
                        // retried nor reported.
                        if (code == 0) {
                            // 发送成功
                        } else {
                            // 发送失败
                        }
                    }
                });
            }
        } else {
            // Payloads of 20 bytes or less go out as a single write.
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(deviceAddress, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), cmdBytes, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code == 0) {
                        // 发送成功
                    } else {
                        // 发送失败
                    }
                }
            });
        }
    }

    /**
     * Adds one reading to the live chart. initRealTimeLineChartData must have been called first,
     * because without chart data nothing is added.
     */
    public void addRealTimeLineChartData(LineChart realTimeChart, float temperture) {
        LineData data = realTimeChart.getData();

        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // The x value is the current entry count, so points land at 0, 1, 2 and so on. The
            // arrival time is stored as the entry's data object.
            data.addEntry(new Entry(set.getEntryCount(), temperture, new Date()), 0);
            data.notifyDataChanged();

            realTimeChart.notifyDataSetChanged();

            // The view's map supplies "labalCount" for the axis labels and "interal" for the
            // visible range. Using that width as both minimum and maximum fixes the window at
            // exactly that many x units.
            realTimeChart.getXAxis().setLabelCount(mRootView.getInteral().get("labalCount"));
            // limit the number of visible entries
            realTimeChart.setVisibleXRange(mRootView.getInteral().get("interal"), mRootView.getInteral().get("interal"));
            // Scrolls to the newest x so the latest reading stays in view.
            realTimeChart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Must be paired with unRegisterDeviceService using the same MAC. The listener is registered
     * per MAC, and its filter depends on this view's measurement id.
     */
    public void registerDeviceService(String mac) {
        // 注册蓝牙连接监听器
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(mac, mBleConnectStatusListener);
    }

    public void unRegisterDeviceService(String mac) {
        // 注销蓝牙连接监听器
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }

    /**
     * Only asks the client to disconnect. The binding reset and view updates happen when the
     * listener later reports status 32.
     */
    public void disConnnetDevice(String mac) {
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mac);
    }

    /**
     * Normal connect: 1 retry with a 20 s timeout, and 3 service-discovery retries with a 10 s
     * timeout. Success is handled by the status listener, so only failure is reported here.
     */
    public void connectDevice(String mac) {
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(1).setConnectTimeout(20000).setServiceDiscoverRetry(3).setServiceDiscoverTimeout(10000).build();
        //连接
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(mac, options, (code, data) -> {
            if (code == 0) {
                // 连接设备成功
            } else {
                // 连接设备失败
                if (mRootView != null) {
                    // Unlike connectDeviceQuick, this failure is shown whatever the device's
                    // current measurement binding is.
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                }
            }
        });
    }

    public void connectDeviceQuick(String mac) {
        //快速连接
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(2).setConnectTimeout(10000).setServiceDiscoverRetry(1).setServiceDiscoverTimeout(10000).build();
        // Clears queued requests and refreshes the cached state for the MAC before connecting,
        // with 2 retries and a 10 s connect timeout in place of the normal options.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).clearRequest(mac, 0);
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).refreshCache(mac);
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(mac, options, (code, data) -> {
            if (code == 0) {
                // 连接设备成功
            } else {
                // 连接设备失败; not told once Stop has freed the device, as the status listener drops its events
                if (mRootView != null && VelritraApplication.getInstance().getConnectMeatureUser(mac) == mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                }
            }
        });
    }

    /**
     * Fetches one page of history, appends it to tempertureInfos, and then redraws the chart.
     * isRefresh starts over, and isFirst installs the chart's data source where later calls
     * refresh it in place.
     */
    public void getIndexDetail(boolean isRefresh, boolean isFirst, Integer userIndexId, TEChartWebView mChart) {
        if (isRefresh) {
            // Reset before the request, while the list itself is only cleared once a successful
            // response arrives. A failed refresh therefore keeps the old rows.
            pageIndex = 1;
        }
        //x轴标签
        final Object[] xAxis = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        // Runs the request on the IO scheduler with delayed retries, then handles the result on
        // the main thread. The subscription is bound to the view's lifecycle, and its Disposable
        // is kept for onDestory.
        mModel.getIndexDetail(userIndexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<TargetCardResp> result) {
                if (result.isSuccess()) {
                    if (result.getErrorCode() == 0) {
                        if (isRefresh) {
                            tempertureInfos.clear();
                        }
                        // Advances only after a successful page with error code 0.
                        pageIndex += 1;
                        mRootView.hideLoading(false);
                        preEndIndex = tempertureInfos.size();
                        // Rows whose JSON holds none of avg, max or min are dropped inside
                        // getTempertureData, so a page can add fewer rows than the server sent.
                        tempertureInfos.addAll(getTempertureData(result.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                        mRootView.showIsEmpty(tempertureInfos.size());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.hideLoading(true);
                        mRootView.showMessage(result.getMessage());
                    }
                } else {
                    mRootView.hideLoading(true);
                    mRootView.showMessage(result.getMessage());
                }
                //图表
                List<Temperture> subList = new ArrayList<>();

                // The chart always covers the first 30 rows, or fewer if there are fewer. A failed
                // response still redraws from the current list.
                if (tempertureInfos.size() >= 30) {
                    subList.addAll(tempertureInfos.subList(0, 30));
                } else {
                    subList.addAll(tempertureInfos);
                }
                // Reversed so the 30 slots run from oldest to newest, which matches the order
                // getLinrChartData produces.
                Collections.reverse(subList);
                for (int i = 0; i < 30; i++) {
                    if (subList.size() > i) {
                        try {
                            xAxis[i] = "";
                        } catch (Exception e) {
                            xAxis[i] = "";
                        }
                    }
                }

                // The first draw supplies a lazy data source. Later calls push a new option to the
                // web view that is already loaded.
                if (isFirst) {
                    mChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, mRootView.getFragment().getString(R.string.temp_unit_c),
                            xAxis, getLinrChartData(tempertureInfos)));
                } else {
                    mChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, mRootView.getFragment().getString(R.string.temp_unit_c),
                            xAxis, getLinrChartData(tempertureInfos)));
                }
            }

            @Override
            public void onError(Throwable t) {
                // On network failure the chart is still drawn from whatever rows are already held,
                // so it never stays blank.
                super.onError(t);
                mRootView.hideLoading(true);
                mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                if (isFirst) {
                    mChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, mRootView.getFragment().getString(R.string.temp_unit_c),
                            xAxis, getLinrChartData(tempertureInfos)));
                } else {
                    mChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, mRootView.getFragment().getString(R.string.temp_unit_c),
                            xAxis, getLinrChartData(tempertureInfos)));
                }
            }
        });
    }

    /**
     * Produces two 30-slot series, max and average, from the first 30 rows of the list in reverse
     * order. Empty slots stay 0.
     */
    public List<ChartInfos> getLinrChartData(List<Temperture> tempertureInfos) {
        List<Temperture> datas = new ArrayList<>();
        datas.addAll(tempertureInfos);
        // Reversing and then copying the last 30 values selects the first 30 rows of the caller's
        // list, placed last-first.
        Collections.reverse(datas);
        Object[] maxs = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] avgs = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<Float> maxList = new ArrayList<>();
        List<Float> avgList = new ArrayList<>();
        for (Temperture temperture : datas) {
            BigDecimal maxBD = new BigDecimal(temperture.getMaxVal());
            // Rounded half-up to two decimals after widening the float. For example 37.1267
            // becomes 37.13.
            float max = maxBD.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            maxList.add(max);
            BigDecimal avgBD = new BigDecimal(temperture.getAverVal());
            float avg = avgBD.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            avgList.add(avg);

        }
        // Example: with 45 values the copy starts at index 15 and fills all 30 slots. With 10
        // values, slots 0 to 9 are filled and slots 10 to 29 stay 0.
        System.arraycopy(maxList.toArray(), maxList.size() > 30 ? maxList.size() - 30 : 0, maxs, 0, maxList.size() > 30 ? 30 : maxList.size());
        System.arraycopy(avgList.toArray(), avgList.size() > 30 ? avgList.size() - 30 : 0, avgs, 0, avgList.size() > 30 ? 30 : avgList.size());

        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos chartInfo = new ChartInfos();
        chartInfo.setyAxis(maxs);
        chartInfo.setName(mRootView.getFragment().getString(R.string.temp_high));
        chartInfo.setColorStr("#FC7A7E");
        chartInfos.add(chartInfo);

        chartInfo = new ChartInfos();
        chartInfo.setyAxis(avgs);
        chartInfo.setName(mRootView.getFragment().getString(R.string.temp_avg));
        chartInfo.setColorStr("#6E83FF");
        chartInfos.add(chartInfo);

        return chartInfos;
    }


    /**
     * Page counter: 1 after a refresh, plus one for each successful page.
     */
    private int pageIndex = 1;

    /**
     * Turns server records into Temperture rows by parsing each record's JSON result. Null or
     * empty input returns an empty list, and records with an empty result are skipped.
     */
    public List<Temperture> getTempertureData(List<UserIndexMeasurementRecords> measureList) {
        List<Temperture> tempertureInfos = new ArrayList<>();
        if (measureList != null && measureList.size() > 0) {
            for (UserIndexMeasurementRecords record : measureList) {
                if (!AppContainer.isEmpty(record.getUserMeasurementResult())) {
                    // A value under avg, max or min that is not a number makes Float.parseFloat
                    // throw, and the exception leaves this method.
                    WaitUploadMeatureReq req = JsonUtils.JsonToObject(record.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    Temperture temperture = new Temperture();
                    temperture.setUserIndexMeasuredDataId(record.getUserIndexMeasuredDataId());
                    temperture.setReportUrl(record.getReportUrl());
                    temperture.setAllowDelete(true);
                    // Set when any of the three recognised keys appears, so a record carrying only
                    // "min" is still kept.
                    boolean correct = false;
                    for (WaitUploadMeatureReq.Data data : req.getData()) {
                        if ("avg".equals(data.getKey())) {
                            correct = true;
                            temperture.setAverVal(Float.parseFloat(data.getValue()));
                        }
                        if ("max".equals(data.getKey())) {
                            correct = true;
                            temperture.setMaxVal(Float.parseFloat(data.getValue()));
                        }
                        if ("min".equals(data.getKey())) {
                            correct = true;
                            temperture.setMinVal(Float.parseFloat(data.getValue()));
                        }
                        // Called for every data item, but always with the same record time.
                        temperture.setStartTime(record.getUserMeasurementTime());
                    }
                    if (correct) {//含有正确的数据，添加进
                        tempertureInfos.add(temperture);
                    }
                }
            }
        }
        return tempertureInfos;
    }

    /**
     * Sends only while the socket is open and a check key exists. The caller's uniKey is replaced
     * with the current key, so every frame is tied to the check in progress.
     */
    public void socketSend(SocketReq request) {
        if (ws != null && ws.isOpen()) {
            if (!TextUtils.isEmpty(this.checkUniKey)) {
                request.setUniKey(this.checkUniKey);
                ws.send(JsonUtils.ObjectToJson(request));
            }
        }
    }

    /**
     * Empties the history list and view, then redraws the chart with an empty unit label.
     * getLinrChartData on an empty list gives two series of 30 zeros.
     */
    public void localClearData(TEChartWebView mChart) {
        final Object[] xAxis = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();
        mChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "",
                xAxis, getLinrChartData(tempertureInfos)));
    }

    /**
     * Copies the identifying fields of the user index into extras and lets the view start the
     * device-picker activity.
     */
    public void goDeviceChoose(UserIndex userIndex) {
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
     * Installs a chart data object holding one empty styled set. addRealTimeLineChartData needs
     * this to exist before it can append points.
     */
    public void initRealTimeLineChartData(LineChart realTimeChart) {

        ILineDataSet[] dataSets = {createSet()};

        LineData data = new LineData(dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        realTimeChart.setData(data);

        realTimeChart.invalidate();

    }


    /**
     * Ends a check by cancelling the repeating timer and then sending the CHECK_END frame through
     * stopSocket.
     */
    public void stopTm(CountDownTimer tm) {
        if (tm != null) {
            tm.cancel();
        }
        stopSocket();
    }

    /**
     * Disposes every request still in flight that was recorded by the doOnSubscribe hooks. The
     * list itself is left unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Filled by each request's doOnSubscribe and emptied by nothing in this class. Disposing an
     * entry that is already disposed is skipped.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Deletes a card on the server. On success it notifies every CardDeleteCallBack observer with
     * the id so other screens can drop the card.
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<BaseCodeResp> result) {
                mRootView.hideLoad();
                if (result.isSuccess() && result.getErrorCode() == 0) {
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                    NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                } else {
                    mRootView.showMessage(result.getMessage());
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
     * Deletes one history record, using the smaller MIN_RETRIES count. On success the view reloads
     * its records, and a server failure shows the message mapped from its error code.
     */
    public void deleteIndexData(Integer id) {
        mModel.deleteIndexData(id).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<BaseCodeResp> result) {
                mRootView.hideLoad();
                if (result.isSuccess() && result.getErrorCode() == 0) {
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                    mRootView.refreshRecord();
                } else {
                    mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), result.getErrorCode()));
                }
            }

            @Override
            public void onError(Throwable t) {
                // Here the view is updated before super.onError, which is the reverse of the other
                // handlers' order.
                mRootView.hideLoad();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                super.onError(t);
            }
        });

    }

    /**
     * Stays empty until startSocket creates a key. While it is empty, socketSend and
     * saveMeasureData2BD do nothing.
     */
    private String checkUniKey = "";//唯一检测码，每次检测刷新下

    /**
     * Uploads a finished measurement under the current check key, showing progress. The view is
     * reset on both success and failure, so the screen always returns to idle.
     */
    public void uploadMeatureData(Integer measurementId, BusinessParams params, String startTime, String reportUrl) {
        mModel.uploadMeatureData2T31(measurementId, params, startTime, reportUrl, checkUniKey).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<BaseCodeResp> result) {
                mRootView.hideLoad();
                // A response marked successful but with a non-zero error code is still treated as
                // a failure and shows the server message.
                if (!result.isSuccess() || result.getErrorCode() != 0) {
                    mRootView.showMessage(result.getMessage());
                }
                mRootView.resetView();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoad();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                mRootView.resetView();
            }
        });

    }

    /**
     * The same upload as uploadMeatureData, but with no loading indicator, message or reset. Only
     * the error handler reacts to failures.
     */
    public void uploadMeatureData2(Integer measurementId, BusinessParams params, String startTime, String reportUrl) {
        mModel.uploadMeatureData2T31(measurementId, params, startTime, reportUrl, checkUniKey).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onNext(BaseResponse<BaseCodeResp> result) {

            }

            @Override
            public void onError(Throwable t) {

                super.onError(t);
            }
        });

    }

    /**
     * Stores one reading locally under the current check key, with type "T31" and the measurement
     * id kept in param1, so that uploadAllMeasureData can send it later. Nothing is stored before
     * startSocket has set a key.
     */
    public void saveMeasureData2BD(String temperture) {
        if (!TextUtils.isEmpty(checkUniKey)) {
            MeasureDatas measureData = new MeasureDatas();
            measureData.setType("T31");
            measureData.setUnikey(checkUniKey);
            measureData.setVal(temperture);
            measureData.setParam1(mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId() + "");
            SqlBeanServiceImpl mService = DbManager.getInstance().getService(MeasureDatas.class);
            Calendar nowCalendar = Calendar.getInstance();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String dateForm = sf.format(nowCalendar.getTime());
            try {
                // Formatting and then parsing with the same GMT+8 formatter gives the current
                // instant with its milliseconds dropped. A ParseException skips the insert without
                // any notice.
                measureData.setCreatetime(sf.parse(dateForm));
                mService.insert(new MeasureDatas[]{measureData});
            } catch (ParseException e) {
            }
        }

    }

    /**
     * Creates a new check key on every call, but builds and connects the WebSocket only the first
     * time. Later calls reuse the same client, and reconnectSocket reopens it once it has closed.
     */
    public void startSocket() throws Exception {
        // Example: user 12, measurement 34 and currentTimeMillis 5000 give "A12@34@5000", so each
        // start gets a key that differs from earlier checks.
        this.checkUniKey = "A" + VelritraApplication.getInstance().getUser().getUserId() + "@" + mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId() + "@" + System.currentTimeMillis();
        if (this.ws == null) {
            //连接地址使用userMeasurementId，不使用上面的checkUniKey
            this.ws = new WebSocketClient(new URI(ApiConfig.getWebSocketUrl() + "health/ws/real-time-temperature-measurement"
                    + "?userMeasurementId=" + mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId() + "&Access-Token=" + VelritraApplication.getInstance().getUser().getAccessToken())) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {

                }

                @Override
                public void onMessage(String message) {
                    // A message containing CHECK_END closes the socket, and the message is still
                    // forwarded to the view afterwards.
                    if (!TextUtils.isEmpty(message) && message.contains("CHECK_END")) {
                        ws.close();
                    }
                    // Socket callbacks arrive off the main thread, so each view call is posted to
                    // the UI thread.
                    ThreadUtils.runOnUiThread(() -> {
                        mRootView.socketOnMessage(message);
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    ThreadUtils.runOnUiThread(() -> {
                        mRootView.socketDisconn();
                    });
                }

                @Override
                public void onError(Exception ex) {
                    ThreadUtils.runOnUiThread(() -> {
                        mRootView.socketOnError(ex.getMessage());
                    });

                }
            };
            // connect() returns without waiting for the handshake. The view is told socketConn
            // whether or not the connection has opened yet.
            this.ws.connect();
        }
        ThreadUtils.runOnUiThread(() -> {
            mRootView.socketConn();
        });
    }

    /**
     * Sends the end-of-check frame with val "0" and uniKey "CHECK_END". It does not close the
     * socket here; that happens when a message containing CHECK_END arrives.
     */
    public void stopSocket() {
        if (ws != null && ws.isOpen()) {
            SocketReq request = new SocketReq();
            request.setVal("0");
            request.setType("T31");
            request.setUniKey("CHECK_END");
            request.setUserMeasurementId("" + mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId());
            ws.send(JsonUtils.ObjectToJson(request));
        }
    }

    /**
     * 重连socket
     */
    public void reconnectSocket() {
        // Only a closed socket is reconnected. A socket that is still opening, or one that was
        // never created, is left as it is.
        if (ws != null && ws.isClosed()) {
            ws.reconnect();
        }
    }

    /**
     * Created once by startSocket and never replaced, so the Access-Token and userMeasurementId in
     * its URL are those of the first call.
     */
    private WebSocketClient ws;

    /**
     * Cancels the given timer, starts or reuses the socket (errors are ignored), then starts and
     * returns a fresh repeating timer.
     */
    public CountDownTimer startTm(CountDownTimer tm) {
        if (tm != null) {
            tm.cancel();
        }
        try {
            startSocket();
        } catch (Exception e) {
        }
        // Runs for 60 s with a tick every 30 s, and calls reconnectSocket and the view's two
        // re-check hooks on each tick.
        tm = new CountDownTimer(60 * 1000L, 30 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                reconnectSocket();
                if (mRootView != null) {
                    mRootView.reConnectCheck();
                    mRootView.reConnectSuccCheck();
                }
            }

            @Override
            public void onFinish() {
                // Restarting on finish makes the timer repeat until stopTm or the next startTm
                // cancels it. The caller must keep the returned instance in order to cancel it.
                start();
            }
        };
        return tm.start();
    }

    /**
     * Sends the start command, split into packets the same way writeData does. Each packet that is
     * written successfully marks the button with tag "STOP" and the selected-state label.
     */
    public void startCheck(TextView ob, String mac) {
        String cmd = TemperatureRelay.createStartCmd();
        final byte[] cmdBytes = HexUtils.hexStringToBytes(cmd);
        if (cmdBytes.length > 20) {
            Log.e(TAG, "writeData: length=" + cmdBytes.length);
            int packagesCount;
            if (cmdBytes.length % 20 != 0) {
                packagesCount = (cmdBytes.length / 20) + 1;
            } else {
                packagesCount = cmdBytes.length / 20;
            }
            //按20字节分包发送
            for (int i = 0; i < packagesCount; i++) {
                byte[] packageBytes;
                if (i == packagesCount - 1) {
                    packageBytes = new byte[cmdBytes.length - i * 20];
                    System.arraycopy(cmdBytes, i * 20, packageBytes, 0, cmdBytes.length - i * 20);
                } else {
                    packageBytes = new byte[20];
                    System.arraycopy(cmdBytes, i * 20, packageBytes, 0, 20);
                }
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), packageBytes, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == 0) {
                            // 发送成功
                            if (ob != null && mRootView != null) {
                                // The tag records that the button now ends the check, and the view
                                // reads it to decide which action to take next.
                                ob.setTag("STOP");
                                ob.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                            }
                        } else {
                            // 发送失败
                        }
                    }
                });
            }
        } else {
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), cmdBytes, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code == 0) {
                        // 发送成功
                        if (ob != null && mRootView != null) {
                            ob.setTag("STOP");
                            ob.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                        }
                    } else {
                        // 发送失败
                    }
                }
            });
        }
    }

    /**
     * 批量上报
     */
    public void uploadAllMeasureData(String unikey, String reportUrl) {
        // Uploads locally stored readings. With an empty key it sends every stored row; with a key
        // it sends only that check's rows, and opens the report straight away when none are
        // stored.
        SqlBeanHelper mService = DbManager.getInstance().getService(MeasureDatas.class);
        List<MeasureDatas> measureDatas;
        if (TextUtils.isEmpty(unikey)) {
            measureDatas = mService.selectAll();
        } else {
            measureDatas = mService.select(new Select().where().eq("unikey", unikey).back());//查询单次
            // No local rows means nothing is left to send, so the report URL is opened without an
            // upload.
            if (measureDatas.isEmpty()) {//本地无数据，则直接查看报告
                Intent intent = new Intent(VelritraApplication.getInstance(), BrowserActivity.class);
                intent.putExtra(ApiConfig.WEB_URL, reportUrl);
                intent.putExtra(ApiConfig.WEB_TITLE, mRootView.getFragment().getString(R.string.check_report));
                AppContainer.startActivity(intent);
                return;
            }
        }

        // Groups rows by check key. For example, rows keyed K1, K1 and K2 give two uploads, K1
        // carrying 2 rows and K2 carrying 1.
        Map<String, List<MeasureDatas>> waitUploads = new HashMap<>();
        for (MeasureDatas waitUpload : measureDatas) {
            String unikey2 = waitUpload.getUnikey();
            List<MeasureDatas> uploads = waitUploads.get(unikey2);
            if (uploads == null) {
                uploads = new ArrayList<>();
                waitUploads.put(unikey2, uploads);
            }
            uploads.add(waitUpload);
        }

        for (String uniquKey : waitUploads.keySet()) {
            // Type and param1 come from the group's first row. Every row of one check is saved
            // with the same values, so any row would give the same result.
            MeasureDatas measureDat = waitUploads.get(uniquKey).get(0);
            mModel.uploadT31File(uniquKey, measureDat.getType(), measureDat.getParam1(), waitUploads.get(uniquKey)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
                reqDisposables.add(disposable);
                // Loading and the report page apply only in single-check mode, where exactly one
                // group exists. A bulk upload runs silently.
                if (!TextUtils.isEmpty(unikey) && waitUploads.size() == 1) {
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
                }
            }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                @Override
                public void onNext(BaseResponse<BaseCodeResp> result) {
                    mRootView.hideLoad();
                    if (result.isSuccess()) {
                        if (result.getErrorCode() == 0) {
                            // Local rows for this key are deleted only after the server confirms
                            // with error code 0, so failed groups stay stored and are sent again
                            // on a later call.
                            ThreadUtils.runOnUiThread(() -> {
                                Delete delete = new Delete().where().eq("unikey", uniquKey).back();
                                mService.delete(delete);
                            });

                            if (!TextUtils.isEmpty(unikey) && waitUploads.size() == 1) {
                                Intent intent = new Intent(VelritraApplication.getInstance(), BrowserActivity.class);
                                intent.putExtra(ApiConfig.WEB_URL, reportUrl);
                                intent.putExtra(ApiConfig.WEB_TITLE, mRootView.getFragment().getString(R.string.check_report));
                                AppContainer.startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // Failures are shown only in single-check mode. In bulk mode the handler alone
                    // deals with them.
                    if (!TextUtils.isEmpty(unikey) && waitUploads.size() == 1) {
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }
                    super.onError(t);
                }
            });

        }
    }

}
