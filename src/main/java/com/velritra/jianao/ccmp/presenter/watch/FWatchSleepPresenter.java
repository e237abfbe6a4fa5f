/*
 * Presenter for a watch sleep screen. It loads sleep history from the server, parses each record's
 * JSON result into WatchSleep rows held in tempertureInfos, and feeds both the list adapter and a
 * three-series line chart of up to 30 points. It also reads sleep segments from the watch over
 * BLE, totals today's segments for display, and passes a batch of records to the view's
 * batchUploadData. A successful upload response triggers a history reload through loadHisData.
 * Each network request stores its Disposable in reqDisposables so that onDestory can dispose it,
 * and card deletion is broadcast through NotificationCenter.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.github.abel533.echarts.json.GsonOption;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.pojo.WatchSleep;
import com.velritra.jianao.api.entity.req.BatchMeatureData;
import com.velritra.jianao.api.entity.req.MeatureData;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSleepContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchSleepAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.MD5;
import com.velritra.jianao.utils.common.DateUtil;
import com.velritra.jianao.utils.common.DateUtils;

import ble.BleManager;

import callback.ConnectCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class FWatchSleepPresenter extends BasePresenter<PubContract.Model, FWatchSleepContract.View>{
    /**
     * Error handler given to each ErrorHandleSubscriber below; every onError override calls
     * super.onError before or after its own view updates.
     */
    RxErrorHandler rxErrorHandler;
    public FWatchSleepPresenter(PubContract.Model model, FWatchSleepContract.View rootView) {
        super(model, rootView);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * reqDisposables keeps every request's Disposable, including finished ones, so the isDisposed
     * check skips those that already ended.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()){
            for (Disposable disposable:reqDisposables){
                if (!disposable.isDisposed()){
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Adapter refreshed with notifyDataSetChanged each time tempertureInfos changes in
     * getIndexDetail or localClearData.
     */
    WatchSleepAdapter mAdapter;
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Rows shared by the adapter refresh and the chart. getIndexDetail appends to it and first
     * clears it on a successful pull-to-refresh; localClearData empties it. It must be non-null
     * before either method runs.
     */
    List<WatchSleep> tempertureInfos;


    /**
     * Copies seven fields of userIndex into Intent extras under the Constants keys and lets the
     * view start DeviceChooseActivity from the fragment's activity.
     */
    public void goDeviceChoose(UserIndex userIndex){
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
     * 散装云端请求数据
     *
     * @param pullToRefresh
     */

    private int pageIndex = 1;

    /**
     * pullToRefresh resets pageIndex and, on success, replaces the rows instead of appending to
     * them. isFirst selects the chart path: setDataSource for the first draw,
     * refreshEchartsWithOption afterwards. The chart is rebuilt in both onNext and onError.
     */
    public void getIndexDetail(boolean pullToRefresh, boolean isFirst, Integer indexId, TEChartWebView temperChart) {

        if (pullToRefresh)
            pageIndex = 1;

        // Thirty empty axis labels, one per chart point. Nothing in this method sets any of them
        // to a non-empty value.
        Object[] yAxisData = new Object[]{"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

        String reportTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        String ylable = "";

        // Runs on the io scheduler and retries up to MAX_RETRIES times, RETRY_DELAY_SECOND apart.
        // onError is reached only after the retries are used up, and the results are handled on
        // the main thread.
        mModel.getIndexDetail(indexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Recorded so that onDestory can cancel the request if the screen goes away
                    // first.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> listBaseResponse) {
                        // Success needs both the success flag and error code 0. Any other response
                        // hides loading with the error flag and shows the server message.
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            if (pullToRefresh) {
                                // Cleared only inside the success branch, so a failed
                                // pull-to-refresh keeps the rows already on screen.
                                tempertureInfos.clear();
                            }
                            pageIndex++;

                            mRootView.hideLoading(false);
                            // Remembers where the new page starts: the list size just before the
                            // parsed rows are appended.
                            preEndIndex = tempertureInfos.size();

                            // getWatchSleepData drops records with no result or without any sleep
                            // key, so a page can add fewer rows than the server returned.
                            tempertureInfos.addAll(getWatchSleepData(listBaseResponse.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));

                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(listBaseResponse.getMessage());

                        }

                        // Runs after both the success and the failure branch, so the chart is
                        // redrawn even when the response is rejected.
                        List<WatchSleep> showTempertureInfos = new ArrayList<>();

                        // Takes the first 30 rows. With 45 rows that is indices 0 to 29; with 12
                        // rows it is all 12.
                        if (tempertureInfos.size() >= 30) {
                            showTempertureInfos.addAll(tempertureInfos.subList(0, 30));
                        } else {
                            showTempertureInfos.addAll(tempertureInfos);
                        }

                        // This reversed copy feeds only the label loop below. The chart series are
                        // built from the full tempertureInfos by getLinrChartData.
                        Collections.reverse(showTempertureInfos);

                        // Writes an empty label for each index below the copied row count. Indices
                        // at or above it keep their initial empty string.
                        for (int i = 0; i < 30; i++) {

                            if (showTempertureInfos.size() > i) {
                                try {

                                    yAxisData[i] = "";

                                } catch (Exception e) {
                                    yAxisData[i] = "";
                                }

                            }

                        }

                        if (isFirst) {
                            // The supplier reads tempertureInfos when the chart invokes it, not
                            // when it is created, so it sees the list's contents at that moment.
                            temperChart.setDataSource(() -> {
                                GsonOption option = EchartOptionUtil.getLineChartOptions(reportTitle, ylable, yAxisData, getLinrChartData(tempertureInfos));
                                return option;
                            });
                        } else {
                            temperChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(reportTitle, ylable, yAxisData, getLinrChartData(tempertureInfos)));
                        }

                    }

                    // Shows the request-error message and still draws the chart from the rows
                    // already held, using the same isFirst choice as onNext.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                        if (isFirst) {
                            temperChart.setDataSource(() -> {
                                GsonOption option = EchartOptionUtil.getLineChartOptions(reportTitle, ylable, yAxisData, getLinrChartData(tempertureInfos));
                                return option;
                            });
                        } else {
                            temperChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(reportTitle, ylable, yAxisData, getLinrChartData(tempertureInfos)));
                        }

                    }
                });

    }

    /**
     * Builds three 30-slot series: total, deep and light sleep. Slots with no data stay 0. The
     * input is copied and reversed, each value is rounded to one decimal, and the last 30 reversed
     * values fill slots from 0. For example, 45 rows r0 to r44 reverse to r44 to r0, and copying
     * from position 15 puts r29 to r0 into slots 0 to 29. With 12 rows, r11 to r0 fill slots 0 to
     * 11 and slots 12 to 29 stay 0.
     */
    public List<ChartInfos> getLinrChartData(List<WatchSleep> dataInfos) {


        Object[] sleeqTotal = {0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0

        };

        Object[] deepSleep = {0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0

        };

        Object[] lightSleep = {0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0
        };


        // Copying first leaves the caller's list, which is the shared tempertureInfos, in its
        // original order.
        List<WatchSleep> useDataInfos = new ArrayList<>();
        useDataInfos.addAll(dataInfos);
        Collections.reverse(useDataInfos);
        List<Float> floatsHeight = new ArrayList<>();

        List<Float> floatsDeepSleepTotal = new ArrayList<>();
        List<Float> floatsLightSleepTotal = new ArrayList<>();


        for (WatchSleep watchSleep : useDataInfos) {
            // Each value is rounded half up to one decimal through BigDecimal. For example, 7.25
            // becomes 7.3 and 7.24 becomes 7.2.
            floatsHeight.add(new BigDecimal(watchSleep.getSleepTotal()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            floatsDeepSleepTotal.add(new BigDecimal(watchSleep.getDeepSleepTotal()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            floatsLightSleepTotal.add(new BigDecimal(watchSleep.getLightSleepTotal()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        // The source offset skips all but the last 30 values, and the length is capped at 30. With
        // 12 values the offset is 0 and the length is 12; with 45 the offset is 15 and the length
        // is 30.
        System.arraycopy(floatsHeight.toArray(), floatsHeight.size() > 30 ? floatsHeight.size() - 30 : 0,
                sleeqTotal, 0, floatsHeight.size() > 30 ? 30 : floatsHeight.size());
        System.arraycopy(floatsDeepSleepTotal.toArray(), floatsDeepSleepTotal.size() > 30 ? floatsDeepSleepTotal.size() - 30 : 0,
                deepSleep, 0, floatsDeepSleepTotal.size() > 30 ? 30 : floatsDeepSleepTotal.size());
        System.arraycopy(floatsLightSleepTotal.toArray(), floatsLightSleepTotal.size() > 30 ? floatsLightSleepTotal.size() - 30 : 0,
                lightSleep, 0, floatsLightSleepTotal.size() > 30 ? 30 : floatsLightSleepTotal.size());

        // Series order is fixed as total, deep, light. Each series gets a label from a string
        // resource and a fixed hex color.
        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos systolicPressureInfo = new ChartInfos();
        systolicPressureInfo.setyAxis(sleeqTotal);
        systolicPressureInfo.setName(mRootView.getFragment().getString(R.string.sleep_total));
        systolicPressureInfo.setColorStr("#6EC3FF");
        chartInfos.add(systolicPressureInfo);
        ChartInfos diastolicPressureInfo = new ChartInfos();
        diastolicPressureInfo.setyAxis(deepSleep);
        diastolicPressureInfo.setName(mRootView.getFragment().getString(R.string.sleep_deep_total));
        diastolicPressureInfo.setColorStr("#6E83FF");
        chartInfos.add(diastolicPressureInfo);

        ChartInfos pulseRateInfo = new ChartInfos();
        pulseRateInfo.setyAxis(lightSleep);
        pulseRateInfo.setName(mRootView.getFragment().getString(R.string.sleep_light_total));
        pulseRateInfo.setColorStr("#FC7A7E");
        chartInfos.add(pulseRateInfo);
        return chartInfos;
    }

    /**
     * Turns server records into rows. A null or empty input gives an empty list. Each record whose
     * result string AppContainer.isEmpty rejects is skipped; otherwise the JSON is parsed as
     * WaitUploadMeatureReq, and its data entries are matched by exact key. startTime and endTime
     * are stored as the raw strings.
     */
    public List<WatchSleep> getWatchSleepData(List<UserIndexMeasurementRecords> records) {

        List<WatchSleep> water = new ArrayList<>();

        if (records != null && records.size() > 0) {
            for (UserIndexMeasurementRecords userIndexMeasurementRecord : records) {
                if (AppContainer.isEmpty(userIndexMeasurementRecord.getUserMeasurementResult())) {
                    continue;
                }
                WaitUploadMeatureReq measurementResult = JsonUtils.JsonToObject(userIndexMeasurementRecord.getUserMeasurementResult(), WaitUploadMeatureReq.class);

                WatchSleep watchSleep = new WatchSleep();
                watchSleep.setUserIndexMeasuredDataId(userIndexMeasurementRecord.getUserIndexMeasuredDataId());
                // Every row built from a server record is marked deletable and keeps its
                // measured-data id, so it can be passed to deleteIndexData.
                watchSleep.setAllowDelete(true);
                // Set when any of the three sleep keys appears, even if its value fails to parse.
                // For example, a record with sleepTotal "abc" is kept with sleepTotal left unset,
                // while a record with only startTime and endTime is dropped.
                boolean isSleeqTemperature = false;
                // If a key repeats within one record, the later entry overwrites the earlier
                // value.
                for (WaitUploadMeatureReq.Data data : measurementResult.getData()) {

                    if ("sleepTotal".equals(data.getKey())) {
                        try {

                            watchSleep.setSleepTotal(Float.parseFloat(data.getValue()));
                        } catch (Exception ignored) {
                        }
                        isSleeqTemperature = true;
                    }
                    if ("deepSleepTotal".equals(data.getKey())) {
                        try {

                            watchSleep.setDeepSleepTotal(Float.parseFloat(data.getValue()));
                        } catch (Exception ignored) {
                        }
                        isSleeqTemperature = true;
                    }
                    if ("lightSleepTotal".equals(data.getKey())) {
                        try {

                            watchSleep.setLightSleepTotal(Float.parseFloat(data.getValue()));
                        } catch (Exception ignored) {
                        }
                        isSleeqTemperature = true;
                    }

                    if ("startTime".equals(data.getKey())) {

                        watchSleep.setStartTime(data.getValue());
                    }
                    if ("endTime".equals(data.getKey())) {

                        watchSleep.setEndTime(data.getValue());

                    }


                }

                if (isSleeqTemperature) {
                    water.add(watchSleep);
                }
            }
        }

        return water;
    }
    /**
     * Size of tempertureInfos just before the latest page was appended; written in
     * getIndexDetail's success branch.
     */
    private int preEndIndex;


    /**
     * Retries up to MIN_RETRIES times. On success the view is asked to refresh its records. A
     * rejected response shows the text BaseCodeResp.getErrMsg maps from the error code, and a
     * failed request shows the delete-failure message.
     */
    public void deleteIndexData(Integer userIndexMeasuredDataId) {
        mModel.deleteIndexData(userIndexMeasuredDataId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));


                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {

                        // Loading is hidden before the response is checked, so the progress
                        // indicator closes on both success and rejection.
                        mRootView.hideLoading();
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), listBaseResponse.getErrorCode()));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {

                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }
                });





    }

    /**
     * The view reloads history after any response. A message is shown unless the success flag
     * is set and the error code is 0.
     */
    public void uploadMeatureData(Integer userIndexId, String sceneId, String result) {

        // Shows upload progress while the request runs. On a failed request only the upload-error
        // message appears; history is not reloaded in that case.
        mModel.uploadMeatureData(userIndexId, sceneId, result)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {
                        mRootView.hideLoading();
                        if (!listBaseResponse.isSuccess() || listBaseResponse.getErrorCode() != 0) {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                        mRootView.loadHisData();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }
                });

    }

    /**
     * Uploads the whole batch in one request and handles it like a single upload: hide loading,
     * show the server message on rejection, then reload history. A failed request shows the
     * upload-error message without a reload.
     */
    public void batchUploadMeatureData(BatchMeatureData batchMeatureData) {

        mModel.batchUploadMeatureData(batchMeatureData)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {
                        mRootView.hideLoading();
                        if (!listBaseResponse.isSuccess() || listBaseResponse.getErrorCode() != 0) {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }

                        mRootView.loadHisData();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }
                });

    }

    /**
     * Resets BleManager and sends command 1284. The callback's first argument is a status where 0
     * means data arrived. Because the callback is handed to BleManager, it returns early when the
     * view or activity is gone and otherwise does its work inside runOnUiThread.
     */
    public void syncSleep(TextView scanWatch, String cardType, Integer userIndexId, String sceneType) {

        mRootView.showLoading();
        BleManager.reset();

        BleManager.sendCommand(1284, (i, v, map) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            if (i == 0) {

                // Anything other than an ArrayList under "data" is treated as no sleep data.
                if (map == null || !map.containsKey("data") || !(map.get("data") instanceof ArrayList)) {
                    mRootView.hideLoading();
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_sleep_data));
                    return;
                }

                ArrayList<HashMap> data = (ArrayList<HashMap>) map.get("data");
                List<MeatureData> meatureDatas = new ArrayList<>();
                BatchMeatureData batchMeatureData = new BatchMeatureData();
                // A zero means unset. Over all segments, including those not from today, the
                // earliest startTime and the latest endTime are kept. For example, starts of 1000,
                // 800 and 1200 give 800. The casts need boxed Long values for both times.
                long startTime = 0;
                long endTime = 0;

                // Minute totals summed over today's segments only. The casts need Integer values
                // under deepSleepTotal and lightSleepTotal.
                int deepTotal = 0;
                int lightTotal = 0;
                for (HashMap sleep : data) {
                    if (startTime == 0 && sleep.containsKey("startTime")) {
                        startTime = (long) sleep.get("startTime");
                    } else {
                        if (startTime > 0 && sleep.containsKey("startTime") && startTime > (long) sleep.get("startTime")) {
                            startTime = (long) sleep.get("startTime");
                        }
                    }

                    if (endTime == 0 && sleep.containsKey("endTime")) {
                        endTime = (long) sleep.get("endTime");
                    } else {
                        if (endTime > 0 && sleep.containsKey("endTime") && endTime < (long) sleep.get("endTime")) {
                            endTime = (long) sleep.get("endTime");
                        }
                    }

                    // A segment is counted and uploaded only if it has startTime and both totals
                    // and starts on the same calendar day as now. The record built below also
                    // reads endTime, so each counted segment must carry it.
                    if (!sleep.containsKey("startTime") || !sleep.containsKey("deepSleepTotal") || !sleep.containsKey("lightSleepTotal") || !DateUtils.isSameDay(new Date(), new Date(Long.parseLong(sleep.get("startTime") + "")))) {
                        continue;
                    }
                    deepTotal = deepTotal + (int) sleep.get("deepSleepTotal");
                    lightTotal = lightTotal + (int) sleep.get("lightSleepTotal");
                    List<WaitUploadMeatureReq.Data> dataInfos = new ArrayList<>();
                    MeatureData meatureData = new MeatureData();
                    WaitUploadMeatureReq uploadBloodPressure = new WaitUploadMeatureReq();
                    // Each segment becomes a record with five entries sorted 1 to 5. Their keys
                    // match the ones getWatchSleepData looks for, so uploaded records parse back
                    // into rows.
                    uploadBloodPressure.setTitle("睡眠数据");

                    WaitUploadMeatureReq.Data sleepData = new WaitUploadMeatureReq().new Data();
                    sleepData.setName("睡眠总时长");
                    sleepData.setKey("sleepTotal");
                    sleepData.setSort(1);
                    // The two int casts are added before the string concatenation, since +
                    // evaluates left to right. Deep 120 and light 240 give "360", not "120240".
                    sleepData.setValue((int) sleep.get("deepSleepTotal") + (int) sleep.get("lightSleepTotal") + "");
                    sleepData.setUnit("min");

                    WaitUploadMeatureReq.Data sleepData1 = new WaitUploadMeatureReq().new Data();
                    sleepData1.setName("深睡总时长");
                    sleepData1.setKey("deepSleepTotal");
                    sleepData1.setSort(2);
                    sleepData1.setValue(sleep.get("deepSleepTotal") + "");
                    sleepData1.setUnit("min");

                    WaitUploadMeatureReq.Data sleepData2 = new WaitUploadMeatureReq().new Data();
                    sleepData2.setName("浅睡总时长");
                    sleepData2.setKey("lightSleepTotal");
                    sleepData2.setSort(3);
                    sleepData2.setValue(sleep.get("lightSleepTotal") + "");
                    sleepData2.setUnit("min");

                    WaitUploadMeatureReq.Data sleepData3 = new WaitUploadMeatureReq().new Data();
                    sleepData3.setName("睡眠开始时间");
                    sleepData3.setKey("startTime");
                    sleepData3.setSort(4);
                    // Start and end are formatted as yyyy-MM-dd HH:mm:ss, and the start string
                    // also becomes the record's measurement time.
                    sleepData3.setValue(DateUtil.format(new Date((long) sleep.get("startTime")), "yyyy-MM-dd HH:mm:ss"));
                    sleepData3.setUnit("");

                    WaitUploadMeatureReq.Data sleepData4 = new WaitUploadMeatureReq().new Data();
                    sleepData4.setName("睡眠结束时间");
                    sleepData4.setKey("endTime");
                    sleepData4.setSort(5);
                    sleepData4.setValue(DateUtil.format(new Date((long) sleep.get("endTime")), "yyyy-MM-dd HH:mm:ss"));
                    sleepData4.setUnit("");

                    dataInfos.add(sleepData);
                    dataInfos.add(sleepData1);
                    dataInfos.add(sleepData2);
                    dataInfos.add(sleepData3);
                    dataInfos.add(sleepData4);
                    uploadBloodPressure.setData(dataInfos);
                    meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(uploadBloodPressure));
                    meatureData.setUserIndexId(userIndexId);
                    meatureData.setSceneId(sceneType);
                    // Key is the MD5 hex digest of userIndexId, the raw startTime and sceneType
                    // joined together. For example, 12, 5000 and "3" hash the string "1250003", so
                    // resyncing the same segment yields the same key.
                    meatureData.setKey(MD5.hexdigest(userIndexId + sleep.get("startTime").toString() + sceneType));
                    meatureData.setUserMeasurementTime(sleepData3.getValue());
                    meatureDatas.add(meatureData);

                }

                // Both branches set a list, so getList below is non-null.
                if (meatureDatas.size() > 0) {
                    batchMeatureData.setList(meatureDatas);
                } else {
                    batchMeatureData.setList(new ArrayList<>());
                }


                mRootView.hideLoading();
                // The totals are shown even when no segment is from today, in which case they are
                // 0. If no segment had startTime, startTime stays 0 and is formatted as the epoch
                // instant.
                mRootView.refreshView((deepTotal + lightTotal) + "", deepTotal + "", lightTotal + "", DateUtil.format(new Date(startTime), "yyyy-MM-dd HH:mm:ss"), DateUtil.format(new Date(endTime), "yyyy-MM-dd HH:mm:ss"));
                if (batchMeatureData.getList().size() > 0) {

                    // Only a non-empty batch is handed to the view for upload.
                    mRootView.batchUploadData(batchMeatureData);



                }

            } else {
                // Any non-zero BLE status is reported as no sleep data.
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_sleep_data));
            }
            });
        });

    }

    public void connectDevice(String mac) {
        // A non-empty stored watch MAC refuses the request. The MAC is stored before connecting,
        // so later calls are refused while it stays set, whether or not this connection succeeds.
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
            return;
        }
        VelritraApplication.getInstance().setWatchMac(mac);

        BleManager.connect(mac, bleConnectResponse);

    }
    public void disConnnetDevice(){
        BleManager.disconnect();
    }

    /**
     * Empties the rows, updates the empty-state view and adapter, and redraws the chart.
     * getLinrChartData on an empty list gives three all-zero series, and the labels stay blank.
     */
    public void localClearData(TEChartWebView temperChart) {

        Object[] yAxisData = new Object[]{"", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

        String reportTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        String ylable = "";

        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();
        temperChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(reportTitle, ylable, yAxisData, getLinrChartData(tempertureInfos)));

    }

    /**
     * 连接设备
     */
    private ConnectCallback bleConnectResponse = i -> {
        // Connection-state callback passed to BleManager.connect. Status 0 reports a successful
        // connection to the view; any other status reports the disconnected message. It returns
        // early when the view or activity is gone and otherwise posts to the UI thread.
        if (mRootView == null || mRootView.getFragment().getActivity() == null) {
            return;
        }
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
        Log.e("deviceconnect", "全局监听返回=" + i);
        if (i == 0) {
            if (mRootView != null) {
                mRootView.connectDeviceSucc(true);
            }
        }else {
            if (mRootView != null) {
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect),true);
            }
        }
        });
    };


    /**
     * Deletes the card for userIndexId, with MAX_RETRIES retries. On success, every
     * CardDeleteCallBack registered with NotificationCenter gets cardDelete with the same id, so
     * other screens can drop the card. A rejected response shows the server message, and a failed
     * request shows the generic request error.
     */
    public void delCard(Integer userIndexId) {

        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->
                {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoading();
                        if (baseCodeRespBaseResponse.isSuccess()&&baseCodeRespBaseResponse.getErrorCode()==0){
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));

                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        }else {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                    }
                });

    }
}
