/*
 * Runs a body-temperature screen: it loads a user's temperature history from the server into a
 * shared list that backs both a list adapter and a 30-point line chart, and it drives a BLE
 * thermometer whose readings are pushed to the view. The BLE flow needs calls in order:
 * registerDeviceService attaches the status listener, connectDevice opens the link, and once the
 * listener sees status 16 it subscribes to notifications. From then on, each temperature
 * notification refreshes the view and writes the start command again. Server calls share one
 * RxJava chain (IO thread, retry with delay, loading UI, main-thread result, lifecycle binding)
 * and store their subscriptions so onDestory can dispose them.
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
import com.velritra.jianao.api.entity.ble.TwjRelay;
import com.velritra.jianao.api.entity.ble.TwjResult;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FThermometerContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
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
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

public class FThermometerPresenter extends BasePresenter<PubContract.Model, FThermometerContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber here; it is not assigned in this class, so it must be
     * set before any request is made.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Adapter over tempertureInfos, notified after each load or local clear; both fields must be
     * set before getIndexDetail or localClearData runs, since neither method checks them for null.
     */
    ThermometerInfoAdapter mAdapter;
    /**
     * History list shared by the adapter and the chart; getIndexDetail appends to it or replaces
     * it, and localClearData empties it.
     */
    List<Temperture> tempertureInfos;

    /**
     * Each request adds its subscription here when it is subscribed; entries are never removed,
     * and onDestory disposes those still active.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Registered per mac by registerDeviceService and removed by unRegisterDeviceService; it is
     * the only place that reports a successful connection to the view, since connectDevice's
     * callback reports failures only.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int connectStatus) {
            // Drops events for a mac bound to a different measurement user than the view's current
            // one, so that device does not update this screen; when mRootView is null the check is
            // skipped.
            if (mRootView != null && (VelritraApplication.getInstance().getConnectMeatureUser(mac) != mRootView.getGatherInfo().getUserMeasurement().getUserMeasurementId())) {
                return;
            }
            // Status 16 is the branch that treats the link as up: it tells the view, then writes
            // the descriptor and opens the notification channel.
            if (connectStatus == 16) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc();
                }
                // Service and characteristics used for all device traffic: fff2 is written to here
                // and in startCheck and writeData, and fff1 is subscribed to for readings.
                UUID serviceId = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
                UUID writeCha = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
                UUID readCha = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
                UUID descriptorId = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
                // Checked again because the fragment is needed to obtain the BLE client below.
                if (mRootView == null)
                    return;
                // Writes the two bytes 0x01 0x00 to the descriptor of the write characteristic;
                // the result code is only printed, so a failure here never reaches the view.
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).writeDescriptor(mac, serviceId, writeCha, descriptorId, new byte[]{0x01, 0x00}, (code) -> {
                    System.out.println("code:" + code);
                });

                //将返回的温度信息通过通道显示
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).notify(mac, serviceId, readCha, new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        // Each notification is wrapped in a TwjResult; only payloads it reports as
                        // temperature commands change the view.
                        if (value != null && mRootView != null) {
                            TwjResult result = new TwjResult(value);
                            try {

                                if (result.isTemperatureCmd()) {
                                    // The reading comes from the result's string form, e.g. "36.5"
                                    // becomes 36.5f; after showing it, the start command is
                                    // written again through writeData.
                                    mRootView.refreshView(Float.parseFloat(result.toString()));
                                    writeData(mac, TwjRelay.createStartCmd());
                                }
                            } catch (Exception e) {
                                // Any exception from parsing the reading or from the follow-up
                                // write shows 0 instead of a reading.
                                mRootView.refreshView(0f);
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        System.out.println("code:" + code);
                    }
                });

            } else if (connectStatus == 32) {
                // For status 32 it stores -1 as the mac's user binding, shows the disconnect
                // message and tells the view the check has ended; with no view nothing happens.
                if (mRootView != null) {
                    VelritraApplication.getInstance().putConnectMeatureUser(mac, -1);
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect));
                    mRootView.checkEnd();
                }
            }
        }
    };

    public FThermometerPresenter(PubContract.Model model, FThermometerContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Loads the detail for one user index. isRefresh replaces tempertureInfos instead of appending
     * to it; isFirst installs the chart through setDataSource, otherwise the existing chart is
     * redrawn with refreshEchartsWithOption. The chart is drawn after a success, a server-side
     * failure or a network error, each time from whatever tempertureInfos holds then.
     */
    public void getIndexDetail(boolean isRefresh, boolean isFirst, Integer userUserIndexId, TEChartWebView lineChat) {
        // Thirty blank x-axis labels, one per slot of the 30-value series built by
        // getLinrChartData.
        Object[] xAxios = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String chartName = mRootView.getFragment().getString(R.string.health_record_chart_title);

        mModel.getIndexDetail(userUserIndexId)
                .subscribeOn(Schedulers.io())
                //任务重试次数,和重试间隔（秒）
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // The subscription is stored for onDestory and the loading state is shown
                    // before the request starts.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> targetCardResp) {
                        // Success needs both the success flag and error code 0; anything else
                        // hides loading in its error form and shows the server message, leaving
                        // the list unchanged.
                        if (targetCardResp.isSuccess() && targetCardResp.getErrorCode() == 0) {
                            if (isRefresh) {
                                tempertureInfos.clear();
                            }
                            mRootView.hideLoading(false);
                            // Records are converted by getTempertureData, which drops any record
                            // without a temp value; showIsEmpty then receives the total count
                            // after the merge.
                            tempertureInfos.addAll(getTempertureData(targetCardResp.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(targetCardResp.getMessage());
                        }

                        // Takes at most the first 30 entries, then reverses them.
                        List<Temperture> dataShowInfos = new ArrayList<>();
                        if (tempertureInfos.size() >= 30) {
                            dataShowInfos.addAll(tempertureInfos.subList(0, 30));
                        } else {
                            dataShowInfos.addAll(tempertureInfos);
                        }

                        Collections.reverse(dataShowInfos);
                        // Every branch assigns an empty string, so the labels stay blank for any
                        // data size.
                        for (int i = 0; i < 30; i++) {
                            try {
                                if (dataShowInfos.size() > i)
                                    xAxios[i] = "";
                            } catch (Exception e) {
                                xAxios[i] = "";
                            }
                        }
                        // On the first load the options are built inside a lambda handed to the
                        // chart rather than here; on later loads they are built at once and pushed
                        // to the chart.
                        if (isFirst)
                            lineChat.setDataSource(() -> {
                                String leftUtil = mRootView.getFragment().getString(R.string.temp_unit_c);
                                return EchartOptionUtil.getLineChartOptions(chartName, leftUtil, xAxios, getLinrChartData(tempertureInfos));
                            });
                        else
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartName, mRootView.getFragment().getString(R.string.temp_unit_c), xAxios, getLinrChartData(tempertureInfos)));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler runs first, then loading is hidden, a generic
                        // request error is shown and the chart is drawn from the existing list.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (isFirst)
                            lineChat.setDataSource(() -> {
                                String leftUtil = mRootView.getFragment().getString(R.string.temp_unit_c);
                                return EchartOptionUtil.getLineChartOptions(chartName, leftUtil, xAxios, getLinrChartData(tempertureInfos));
                            });
                        else
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartName, mRootView.getFragment().getString(R.string.temp_unit_c), xAxios, getLinrChartData(tempertureInfos)));
                    }
                });
    }

    /**
     * @param ObjectMeasurements 测量记录
     * @return 体温数据列表
     */
    public List<Temperture> getTempertureData(List<UserIndexMeasurementRecords> ObjectMeasurements) {
        // Converts server records into Temperture items, each marked deletable and keyed by its
        // measured-data id; null or empty input yields an empty list.
        List<Temperture> listBpInfos = new ArrayList<>();
        if (ObjectMeasurements != null && ObjectMeasurements.size() > 0) {
            for (UserIndexMeasurementRecords recordses : ObjectMeasurements) {
                // Records with an empty result string are skipped; the rest are parsed from JSON
                // into a WaitUploadMeatureReq whose data is a list of key/value items.
                if (!AppContainer.isEmpty(recordses.getUserMeasurementResult())) {
                    WaitUploadMeatureReq targetThreeInOneBloodPressures = JsonUtils.JsonToObject(
                            recordses.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    Temperture bpInfo = new Temperture();
                    //用于删除
                    bpInfo.setUserIndexMeasuredDataId(recordses.getUserIndexMeasuredDataId());
                    bpInfo.setAllowDelete(true);
                    // A record is kept only if a temp item was found. Example: items temp "36.8"
                    // and date give one entry with averVal 36.8 and the record's measurement time;
                    // items without temp give nothing.
                    boolean ok = false;
                    for (WaitUploadMeatureReq.Data item : targetThreeInOneBloodPressures.getData()) {
                        if ("temp".equals(item.getKey())) {
                            // A non-numeric value throws NumberFormatException out of this method;
                            // with several temp items the last one wins.
                            bpInfo.setAverVal(Float.parseFloat(item.getValue()));
                            ok = true;
                        }
                        if ("date".equals(item.getKey())) {
                        }
                        // The start time comes from the record, not the item, so each pass of the
                        // loop sets the same value.
                        bpInfo.setStartTime(recordses.getUserMeasurementTime());
                    }
                    if (ok)
                        listBpInfos.add(bpInfo);
                }
            }
        }
        return listBpInfos;
    }

    /**
     * Builds the single chart series: the input is copied and reversed, each value is rounded to
     * two decimals, and up to 30 values are copied into a zero-filled array.
     */
    public List<ChartInfos> getLinrChartData(List<Temperture> xChartInfos) {
        List<ChartInfos> listCharts = new ArrayList<>();
        //数据处理
        List<Temperture> dataLineInfos = new ArrayList<Temperture>();
        dataLineInfos.addAll(xChartInfos);
        Collections.reverse(dataLineInfos);
        // Thirty zero slots; positions not reached by the copy stay 0 in the series.
        Object[] infoData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<Float> diastolicPressureList = new ArrayList<Float>();
        for (Temperture item : dataLineInfos) {
            // The float is widened to double and rounded half-up to two places, e.g. 36.6f is held
            // as about 36.59999847 and becomes 36.60, then 36.6f again.
            BigDecimal pendingProcessingBDNumber = new BigDecimal(item.getAverVal()).setScale(2, BigDecimal.ROUND_HALF_UP);
            diastolicPressureList.add(pendingProcessingBDNumber.floatValue());
        }
        // With 45 entries the copy starts at index 15 of the reversed list, so slots 0 to 29 hold
        // input entries 29 down to 0, the same rows getIndexDetail shows; with 12 entries slots 0
        // to 11 are filled and 12 to 29 stay 0.
        System.arraycopy(diastolicPressureList.toArray(), diastolicPressureList.size() > 30 ? diastolicPressureList.size() - 30 : 0, infoData, 0, diastolicPressureList.size() <= 30 ? diastolicPressureList.size() : 30);
        ChartInfos dataChartInfo = new ChartInfos();
        dataChartInfo.setyAxis(infoData);
        // The series gets the temperature label as its name and a fixed color.
        dataChartInfo.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_temperature));
        dataChartInfo.setColorStr("#6E83FF");
        listCharts.add(dataChartInfo);
        return listCharts;
    }

    public void disConnnetDevice(String mac) {
        // Closes the link for the mac through the fragment's BLE client, so it needs a live view.
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).disconnect(mac);
    }

    /**
     * Connects with one retry, a 20 s connect timeout, three service-discovery retries and a 10 s
     * discovery timeout. Only a non-zero result code is handled here; success reaches the view
     * through mBleConnectStatusListener, so registerDeviceService should be called for the same
     * mac first.
     */
    public void connectDevice(String mac) {
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(3)
                .setServiceDiscoverTimeout(10000)
                .build();
        VelritraApplication.getInstance().getBleClient(mRootView.getFragment())
                .connect(mac, options, (code, data) -> {
                    if (mRootView != null) {
                        if (code != 0) {
                            mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.health_target_device_info_status_connect_failure));
                        }
                    }
                });
    }

    /**
     * Uploads one measurement result; on success the view resets, otherwise the server message or
     * the upload-error text is shown, and the loading dialog is hidden either way.
     */
    public void uploadMeatureData(Integer userMeasurementId, String userMeasurementUrl, String userMeasurementResult) {
        mModel.uploadMeatureData(userMeasurementId, userMeasurementUrl, userMeasurementResult)
                .subscribeOn(Schedulers.io())
                //任务重试次数,和重试间隔（秒）
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.resetView();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }
                });
    }

    public void registerDeviceService(String mac) {
        // Attaches the shared status listener for the mac; without it neither the connected
        // callback nor the notification setup ever runs.
        VelritraApplication.getInstance().getBleClient().registerConnectStatusListener(mac, mBleConnectStatusListener);
    }

    public void unRegisterDeviceService(String mac) {
        // Detaches the same listener instance, so status changes for the mac no longer reach this
        // presenter.
        VelritraApplication.getInstance().getBleClient().unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }

    /**
     * Deletes a card for the user index; on success it shows the success text and broadcasts
     * cardDelete with the id through NotificationCenter to CardDeleteCallBack listeners.
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                //任务重试次数,和重试间隔（秒）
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
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(response.getMessage());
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
     * Sends the start command on fff2, splitting the payload into 20-byte writes when it is longer
     * than 20 bytes. Each successful write sets the given view's tag to "STOP" and its text to the
     * selected-action label; a failed write shows the start-error message.
     */
    public void startCheck(TextView measureTv, String mac) {
        byte[] data = HexUtils.hexStringToBytes(TwjRelay.createStartCmd());
        if (data.length > 20) {
            Log.e(TAG, "writeData: length=" + data.length);
            int loopCount;
            final int ONCE_TRANS_MAX = 20;
            // Ceiling division: 45 bytes gives 45 % 20 = 5, so loopCount is 3 and the chunks are
            // 20, 20 and 5 bytes; 40 bytes gives exactly 2.
            if (data.length % ONCE_TRANS_MAX != 0)
                loopCount = (data.length / ONCE_TRANS_MAX) + 1;
            else
                loopCount = (data.length / ONCE_TRANS_MAX);
            // Writes are issued back to back without waiting for the previous callback, so each
            // chunk's callback can update the view on its own.
            for (int curLoop = 0; curLoop < loopCount; curLoop++) {
                byte[] temp;
                if (curLoop == loopCount - 1) {
                    // The last chunk holds only the remaining bytes, data.length minus curLoop
                    // times 20.
                    temp = new byte[data.length - (curLoop * ONCE_TRANS_MAX)];
                    System.arraycopy(data, curLoop * ONCE_TRANS_MAX, temp, 0, data.length - (curLoop * ONCE_TRANS_MAX));
                } else {

                    temp = new byte[ONCE_TRANS_MAX];
                    System.arraycopy(data, curLoop * ONCE_TRANS_MAX, temp, 0, ONCE_TRANS_MAX);
                }
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), temp, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == 0) {
                            if (measureTv != null && mRootView != null) {
                                measureTv.setTag("STOP");
                                measureTv.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                            }
                        }
                    }
                });
            }
        } else {
            // Payloads of 20 bytes or fewer go out in a single write.
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), data, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code == 0) {
                        if (measureTv != null && mRootView != null) {
                            measureTv.setTag("STOP");
                            measureTv.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
                        }
                    } else {
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                        }
                    }
                }
            });
        }

    }

    /**
     * Deletes one measurement record, retrying MIN_RETRIES times rather than MAX_RETRIES; success
     * shows the success text and asks the view to reload records, while a server failure maps the
     * error code to text through BaseCodeResp.getErrMsg.
     */
    public void deleteIndexData(Integer userIndexInfoId) {
        mModel.deleteIndexData(userIndexInfoId)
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
                        // Here the view is updated before the shared error handler runs.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoad();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), response.getErrorCode()));
                        }
                    }
                });
    }

    /**
     * 本地清空数据
     *
     * @param lineChat
     */
    public void localClearData(TEChartWebView lineChat) {
        // Clears only the local list, with no server call, then redraws the chart with blank
        // labels, an empty unit and the series of 30 zeros that getLinrChartData returns for an
        // empty list.
        Object[] xAxios = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String chartName = mRootView.getFragment().getString(R.string.health_record_chart_title);
        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartName, "", xAxios, getLinrChartData(tempertureInfos)));
    }

    public void goDeviceChoose(UserIndex userIndex) {
        // Passes seven UserIndex fields as extras to DeviceChooseActivity and starts it through
        // the view.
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
     * 写入数据到设备
     *
     * @param mac
     * @param data
     */
    private void writeData(String mac, String data) {

        // Uses the same 20-byte chunking as startCheck, but reports failures only, so a successful
        // write leaves the view untouched; the notification handler calls it after each reading.
        byte[] ultimaData = HexUtils.hexStringToBytes(data);
        if (ultimaData.length > 20) {
            Log.e(TAG, "writeData: length=" + ultimaData.length);
            int loopCount;
            final int ONCE_TRANS_MAX = 20;
            if (ultimaData.length % ONCE_TRANS_MAX != 0)
                loopCount = (ultimaData.length / ONCE_TRANS_MAX) + 1;
            else
                loopCount = (ultimaData.length / ONCE_TRANS_MAX);
            for (int curLoop = 0; curLoop < loopCount; curLoop++) {
                byte[] temp;
                if (curLoop == loopCount - 1) {
                    temp = new byte[ultimaData.length - (curLoop * ONCE_TRANS_MAX)];
                    System.arraycopy(ultimaData, curLoop * ONCE_TRANS_MAX, temp, 0, ultimaData.length - (curLoop * ONCE_TRANS_MAX));
                } else {

                    temp = new byte[ONCE_TRANS_MAX];
                    System.arraycopy(ultimaData, curLoop * ONCE_TRANS_MAX, temp, 0, ONCE_TRANS_MAX);
                }
                VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), temp, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code != 0) {
                            if (mRootView != null) {
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                            }
                        }
                    }
                });
            }
        } else {
            VelritraApplication.getInstance().getBleClient(mRootView.getFragment()).write(mac, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), ultimaData, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code != 0) {
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.health_target_device_info_status_will_start_measuring_error));
                        }
                    }
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes each stored request that is still active when the lifecycle owner is destroyed;
        // finished ones are skipped.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
