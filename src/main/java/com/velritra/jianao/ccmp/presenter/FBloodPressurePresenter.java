/*
 * Runs a blood-pressure screen in two parts: a Bluetooth LE device session and a server-backed
 * history list with a line chart. registerDeviceService attaches the shared status listener, and
 * connectDevice opens the link. On status 16 the listener subscribes to device notifications and
 * parses each packet into refreshView calls. startCheck sends a command through writeData, whose
 * successful write tags the start text view "STOP"; notifications are only processed while the
 * view's start control carries that tag. Network calls collect their Disposables in reqDisposables
 * for disposal on destroy, and the history calls share bloodInfos and mAdapter with the chart
 * builder.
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
import com.velritra.jianao.api.entity.ble.BloodPressureResult;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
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
import com.velritra.jianao.ccmp.contract.FBloodPressureContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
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

//血压计
public class FBloodPressurePresenter extends BasePresenter<PubContract.Model, FBloodPressureContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below. It is not assigned in this class, so it must be
     * set before any request method runs.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Backing list for mAdapter and the chart source. It is never created here, so it and mAdapter
     * must be assigned before localClearData or getIndexDetail runs.
     */
    List<BloodInfo> bloodInfos;
    BloodInfoAdapter mAdapter;

    /**
     * Size of bloodInfos just before the latest page was appended, so it is the adapter position
     * where the new rows begin.
     */
    private int preEndIndex;
    /**
     * Starts at 1, goes back to 1 on a refresh and grows by one after each successful
     * getIndexDetail response.
     */
    private int pageIndex = 1;

    /**
     * Every request subscription is added here in doOnSubscribe and never removed, so onDestory
     * can dispose any that are still running.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public FBloodPressurePresenter(PubContract.Model model, FBloodPressureContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Disposes only the subscriptions that are not already disposed; disposing cuts off the
     * pending callbacks so they no longer touch the view after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable subscription : reqDisposables) {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        }
    }

    /**
     * Uses the same listener instance as unRegisterDeviceService, so the pair must be called with
     * the same MAC for removal to match.
     */
    public void registerDeviceService(String macAddress) {
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(macAddress, mBleConnectStatusListener);
    }

    public void unRegisterDeviceService(String macAddress) {
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(macAddress, mBleConnectStatusListener);
    }

    /**
     * Sends a fixed command to the device. On success writeData tags mStartTextView "STOP", which
     * opens the notification gate in the status listener.
     */
    public void startCheck(TextView mStartTextView, String macAddress) {
        writeData(mStartTextView, macAddress, "fdfdfa050d0a");
    }

    /**
     * Disconnecting should later produce a status-32 event on the registered listener, which runs
     * the disconnect handling there.
     */
    public void disConnnetDevice(String macAddress) {
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(macAddress);
    }

    //连接设备
    public void connectDevice(String macAddress) {
        // One connect retry with a 20 s timeout, and three service-discovery retries with a 10 s
        // timeout each.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)    //连接重试
                .setConnectTimeout(20000)   //连接超时20s
                .setServiceDiscoverRetry(3)    //发现服务重试
                .setServiceDiscoverTimeout(10000) //发现服务超时
                .build();
        // This callback only reports failure, when code is non-zero. Success is handled by the
        // status listener receiving status 16.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).connect(macAddress, options, (code, data) -> {
            if (code != 0) {
                if (mRootView != null) {
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                }
            }
        });
    }

    /**
     * Reacts to connection changes for any registered MAC. It reads the view on every event, and
     * the subscription and disconnect paths only run while mRootView is non-null.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int connectStatus) {
            if (mRootView != null) {
                // 只处理当前测量用户所连接的设备
                int connectedUserId = VelritraApplication.getInstance().getConnectMeatureUser(mac);
                // Drops events for a MAC bound to a different measurement user. For example, if
                // the MAC maps to user 7 and the view is gathering for user 9, the event is
                // ignored.
                if (connectedUserId != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId()) {
                    return;
                }
            }

            // Status 16 is handled as a successful connection: the view is told first, then the
            // notification setup below runs, but only while the view exists.
            if (connectStatus == 16) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                }
                if (mRootView == null) {
                    return;
                }
                // Writes 01 00 to descriptor 0x2902, the standard client characteristic
                // configuration descriptor, under characteristic fff2 of service fff0. The result
                // code is only printed.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).writeDescriptor(mac,
                        UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), new byte[]{0x01, 0x00},
                        code -> System.out.println("code:" + code));
                // Subscribes to characteristic fff1. Each notification is parsed by
                // BloodPressureResult into either a live cuff pressure or the final readings.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).notify(mac,
                        UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        // Packets are ignored unless the view's start control is tagged "STOP", so
                        // data arriving before a successful start command or after the tag changes
                        // is discarded.
                        if (value != null && mRootView != null && "STOP".equals(mRootView.getObStart().getTag().toString())) {
                            String data = HexUtils.encodeHexStr(value);
                            System.out.println(data);
                            BloodPressureResult bloodPressureResult = new BloodPressureResult(value);
                            // While measuring, only the pressure slot is filled and the three
                            // result slots show "0". If a packet reports both measuring and end,
                            // both refreshes run in this order, so the final values win.
                            if (bloodPressureResult.isMeasuring()) {
                                String gasPressure = bloodPressureResult.getPressure();
                                mRootView.refreshView("0", "0", "0", gasPressure);
                            }
                            // At the end the final systolic, diastolic and pulse values are shown
                            // and the pressure slot is reset to "0".
                            if (bloodPressureResult.isEnd()) {
                                //测量结束，显示最后的结果
                                String SYS = bloodPressureResult.getSYS();
                                String DIA = bloodPressureResult.getDIA();
                                String PUL = bloodPressureResult.getPUL();
                                mRootView.refreshView(SYS, DIA, PUL, "0");
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        System.out.println("code:" + code);
                    }
                });
            } else if (connectStatus == 32) {
                if (mRootView != null) {
                    // Rebinds this MAC to user -1. Later events for it then pass the filter above
                    // only when the view's measurement id is also -1.
                    int userMeasurementId = -1;
                    VelritraApplication.getInstance().putConnectMeatureUser(mac, userMeasurementId);
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));

                    // After the error message, checkEnd lets the view wind down its measurement
                    // state for this MAC.
                    mRootView.checkEnd(mac);
                }
            }
        }
    };

    /**
     * 发送数据
     */
    private void writeData(TextView mStartTextView, String mac, String data) {
        // Packets are capped at 20 bytes per write. Longer data is split into sequential writes,
        // and shorter data goes out in one write in the else branch.
        byte[] value = HexUtils.hexStringToBytes(data);
        if (value.length > 20) {
            Log.e(TAG, "writeData: length=" + value.length);

            // Ceiling division. For 45 bytes: 45 % 20 is 5, not zero, so num = 2 + 1 = 3 chunks of
            // 20, 20 and 5 bytes.
            int num = value.length % 20 != 0 ? value.length / 20 + 1 : value.length / 20;
            for (int n = 0; n < num; n++) {
                byte[] bytes;
                if (n == (num - 1)) {
                    // The last chunk takes whatever remains after n full chunks, for example 45 -
                    // 2 * 20 = 5 bytes.
                    bytes = new byte[value.length - n * 20];
                    System.arraycopy(value, n * 20, bytes, 0, value.length - n * 20);
                } else {
                    bytes = new byte[20];
                    System.arraycopy(value, n * 20, bytes, 0, 20);
                }

                // Each chunk gets its own callback, so a successful chunk can mark the button
                // "STOP" even if another chunk fails and shows the error message.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac,
                        UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                        UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), bytes, code -> {
                    if (code == 0) {
                        if (mStartTextView != null && mRootView != null) {
                            mStartTextView.setTag("STOP");
                            mStartTextView.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                        }
                    } else {
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                        }
                    }
                });
            }
        } else {
            // Single-write path with the same success and failure handling as each chunk above.
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac,
                    UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), value, code -> {
                if (code == 0) {
                    if (mStartTextView != null && mRootView != null) {
                        mStartTextView.setTag("STOP");
                        mStartTextView.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                    }
                } else {
                    if (mRootView != null) {
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                    }
                }
            });
        }

    }


    /**
     * Deletes one stored measurement and then asks the view to reload its records. It retries with
     * MIN_RETRIES, while the other requests use MAX_RETRIES.
     */
    public void deleteIndexData(Integer userIndexMeasuredDataId) {

        mModel.deleteIndexData(userIndexMeasuredDataId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable ->
                {
                    // Runs at subscription, before the IO work starts, so the loading dialog
                    // appears immediately and the Disposable is tracked for onDestory.
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    // Hides the loader and shows the failure text before passing the error to the
                    // shared handler.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        // Success needs both the success flag and error code 0. Otherwise the
                        // message is looked up from the code through BaseCodeResp.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), response.getErrorCode()));
                        }

                    }
                });
    }


    //本地清除数据
    public void localClearData(TEChartWebView lineChat) {
        // Builds 30 blank x-axis labels to match the 30-point series from getLinrChartData.
        int xAxisSzie = 30;
        Object[] xAxises = new Object[xAxisSzie];
        for (int i = 0; i < xAxisSzie; i++) {
            xAxises[i] = "";
        }
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        // With the list emptied, getLinrChartData returns three series of 30 zeros, so the chart
        // is redrawn flat rather than removed.
        bloodInfos.clear();
        mRootView.showIsEmpty(bloodInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxises, getLinrChartData(bloodInfos)));
    }


    /**
     * @param first true 首次加载图表  false 刷新已有图表
     */
    public void getIndexDetail(boolean refresh, boolean first, Integer currentTime, TEChartWebView lineChat) {
        // A refresh resets paging here, but the list itself is only cleared when a successful
        // response arrives, so old rows stay visible until then.
        if (refresh) {
            pageIndex = 1;
        }
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        int xAxisSzie = 30;
        Object[] xAxises = new Object[xAxisSzie];
        for (int i = 0; i < xAxisSzie; i++) {
            xAxises[i] = "";
        }

        // Fetches the records for currentTime. The first flag decides whether the chart is given a
        // data source or refreshed in place.
        mModel.getIndexDetail(currentTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable ->
                {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {
                        // On success new records are appended; with refresh set the list is
                        // replaced instead. A non-success response leaves the list untouched but
                        // the chart is still redrawn below.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            if (refresh) {
                                bloodInfos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Captured before addAll, so it equals the index of the first newly
                            // appended record.
                            preEndIndex = bloodInfos.size();
                            bloodInfos.addAll(getBloodData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(bloodInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                        // Takes up to the first 30 records in reversed order. The labels written
                        // from it stay blank, so the chart's x axis carries no text.
                        List<BloodInfo> list = new ArrayList<>();
                        if (bloodInfos.size() >= 30) {
                            list.addAll(bloodInfos.subList(0, 30));
                        } else {
                            list.addAll(bloodInfos);
                        }
                        Collections.reverse(list);
                        for (int i = 0; i < 30; i++) {
                            if (list.size() > i) {
                                try {
                                    xAxises[i] = "";
                                } catch (Exception e) {
                                    xAxises[i] = "";
                                }
                            }
                        }
                        // The first load passes a supplier so the web view can build the options
                        // when it is ready. Later loads push options directly into the existing
                        // chart.
                        if (first) {
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xAxises, getLinrChartData(bloodInfos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxises, getLinrChartData(bloodInfos)));
                        }
                    }

                    // Even on failure the chart is set up or refreshed from the current list, so a
                    // first load always gets a data source.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (first) {
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xAxises, getLinrChartData(bloodInfos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxises, getLinrChartData(bloodInfos)));
                        }
                    }
                });
    }

    /**
     * Deletes a whole index card. On success the deletion is broadcast through NotificationCenter
     * rather than by refreshing this view.
     */
    public void delCard(Integer indexId) {

        mModel.delCard(indexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable ->
                {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {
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
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // Every registered CardDeleteCallBack receives the deleted indexId, so
                            // other screens can drop the card.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(indexId);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }

                    }
                });
    }


    /**
     * Builds three fixed 30-point series: systolic, diastolic and pulse. Slots with no record stay
     * 0.
     */
    public List<ChartInfos> getLinrChartData(List<BloodInfo> bloodInfos) {
        List<BloodInfo> list = new ArrayList<>();
        list.addAll(bloodInfos);
        // Reverses a copy, so the caller's list order is left unchanged.
        Collections.reverse(list);
        Object[] ys = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] ys1 = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] ys2 = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> highList = new ArrayList<>();
        List<Float> lowList = new ArrayList<>();
        List<Float> heartRateList = new ArrayList<>();
        for (BloodInfo BloodInfo : list) {
            // Each value is rounded to one decimal, half up. For example, 120.25 becomes 120.3 and
            // 79.0 stays 79.0.
            highList.add(new BigDecimal(BloodInfo.getSBP()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            lowList.add(new BigDecimal(BloodInfo.getDBP()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            heartRateList.add(new BigDecimal(BloodInfo.getPULSE()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        // Keeps the last 30 entries of the reversed list. With 45 records, s = 15 and entries 15
        // to 44 fill ys[0..29], which are the first 30 of the caller's list. With 10 records only
        // ys[0..9] are filled.
        int keepSize = 30;
        int s = 0;
        if (highList.size() > keepSize) {
            s = highList.size() - keepSize;
        }
        // The diastolic and pulse lines repeat this offset and length logic inline. The three
        // lists always have equal size.
        System.arraycopy(highList.toArray(), s, ys, 0, highList.size() > keepSize ? keepSize : highList.size());
        System.arraycopy(lowList.toArray(), (lowList.size() > keepSize ? (lowList.size() - keepSize) : 0), ys1, 0, (lowList.size() > keepSize ? keepSize : lowList.size()));
        System.arraycopy(heartRateList.toArray(), (heartRateList.size() > keepSize ? (heartRateList.size() - keepSize) : 0), ys2, 0, (heartRateList.size() > keepSize ? keepSize : heartRateList.size()));

        // Series order and colors are fixed: systolic, then diastolic, then heart rate.
        List<ChartInfos> chartInfosList = new ArrayList<>();
        ChartInfos systolicInfo = new ChartInfos();
        systolicInfo.setyAxis(ys);
        systolicInfo.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_systolic));
        systolicInfo.setColorStr("#4D39C9");
        chartInfosList.add(systolicInfo);

        ChartInfos diastolicInfo = new ChartInfos();
        diastolicInfo.setyAxis(ys1);
        diastolicInfo.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_diastolic));
        diastolicInfo.setColorStr("#6E83FF");
        chartInfosList.add(diastolicInfo);

        ChartInfos heartbeatInfo = new ChartInfos();
        heartbeatInfo.setyAxis(ys2);
        heartbeatInfo.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_heart));
        heartbeatInfo.setColorStr("#ed363a");
        chartInfosList.add(heartbeatInfo);
        return chartInfosList;
    }

    /**
     * 将测量记录解析为血压数据
     */
    public List<BloodInfo> getBloodData(List<UserIndexMeasurementRecords> targetInfo) {
        // A null or empty input returns an empty list, never null.
        List<BloodInfo> list = new ArrayList<>();
        if (targetInfo != null && targetInfo.size() > 0) {
            for (UserIndexMeasurementRecords userIndexMeasurementRecords : targetInfo) {
                // Records with an empty result string are skipped. The rest are parsed from JSON
                // into key/value pairs.
                if (!AppContainer.isEmpty(userIndexMeasurementRecords.getUserMeasurementResult())) {
                    WaitUploadMeatureReq waitUploadMeatureReq = JsonUtils.JsonToObject(userIndexMeasurementRecords.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    BloodInfo BloodInfo = new BloodInfo();
                    BloodInfo.setUserIndexMeasuredDataId(userIndexMeasurementRecords.getUserIndexMeasuredDataId());
                    BloodInfo.setAllowDelete(Boolean.TRUE);
                    // Set when any of "pulse", "sbp" or "dbp" is found. A key that is absent
                    // leaves its field unset, and a non-numeric value throws NumberFormatException
                    // out of this method.
                    boolean write = false;
                    for (WaitUploadMeatureReq.Data data : waitUploadMeatureReq.getData()) {
                        if ("pulse".equals(data.getKey())) {
                            BloodInfo.setPULSE(Float.parseFloat(data.getValue()));
                            write = true;
                        }
                        if ("sbp".equals(data.getKey())) {
                            BloodInfo.setSBP(Float.parseFloat(data.getValue()));
                            write = true;
                        }
                        if ("dbp".equals(data.getKey())) {
                            BloodInfo.setDBP(Float.parseFloat(data.getValue()));
                            write = true;
                        }
                        // Sets the same record time on every pass, so the value matches whatever
                        // the data list contains.
                        BloodInfo.setStartTime(userIndexMeasurementRecords.getUserMeasurementTime());

                    }
                    // Records with none of the three keys are dropped, so every returned entry has
                    // at least one reading and can be deleted.
                    if (write) {
                        list.add(BloodInfo);
                    }
                }
            }
        }
        return list;
    }


    /**
     * To activity intent.
     */
    public void goDeviceChoose(UserIndex index) {
        // Copies seven index fields into extras so the device chooser can resume for the same
        // user, index and measurement.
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

    //提交数据
    public void uploadMeatureData(Integer uerId,String indexId,String measureResult) {

        // Uploads a measurement result with MAX_RETRIES. Both outcomes end in resetView, so the
        // view returns to its idle state.
        mModel.uploadMeatureData(uerId, indexId, measureResult)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable ->
                {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    // On failure the shared handler runs first, then the loader is hidden, the
                    // upload error is shown and the view is reset.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                        mRootView.resetView();
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        // A message is shown unless the success flag comes with error code 0.
                        // resetView runs on every outcome, including errors.
                        if (!response.isSuccess() || response.getErrorCode() != 0) {
                            mRootView.showMessage( response.getMessage());
                        }
                        mRootView.resetView();
                    }
                });
    }
}
