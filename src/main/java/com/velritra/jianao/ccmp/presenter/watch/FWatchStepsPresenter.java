/*
 * Presents a watch's step records and syncs new ones from the watch over BLE. The server path
 * starts in getIndexDetail: the fetched records go through getWatchStepsData into the shared
 * tempertureInfos list, then drive the adapter and a three-series chart built by getLinrChartData.
 * The watch path starts in syncStep: it takes the latest loaded endTime as a cutoff, sends a
 * command to the watch and sums the returned sport records into today's totals and into upload
 * totals for the view. Each server call subscribes on the io scheduler, retries with a delay,
 * shows loading on subscribe and delivers results on the main thread, bound to the view lifecycle.
 * Each of those subscriptions is kept in reqDisposables so onDestory can cancel it.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.pojo.WatchSteps;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchStepsContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchStepsAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class FWatchStepsPresenter extends BasePresenter<PubContract.Model, FWatchStepsContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber below; calling super.onError hands the error to this
     * handler before the screen-specific reaction.
     */
    RxErrorHandler rxErrorHandler;


    /**
     * Told to redraw with notifyDataSetChanged after every change this class makes to
     * tempertureInfos.
     */
    WatchStepsAdapter mAdapter;

    /**
     * Records shared by the list, the chart and syncStep; page loads append to it, and
     * pull-to-refresh and localClearData empty it.
     */
    List<WatchSteps> tempertureInfos;

    /**
     * Receives the disposable of every request made here, so each in-flight request can be
     * cancelled when the view is destroyed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public FWatchStepsPresenter( PubContract.Model model, FWatchStepsContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Connection listener handed to BleManager.connect. Status 0 counts as connected and any other
     * value is reported as a disconnect; the work moves to the UI thread, and the view is checked
     * again because it may be detached by the time the BLE callback fires.
     */
    private ConnectCallback bleConnectResponse = i -> {
        if (mRootView == null || mRootView.getFragment().getActivity() == null)
            return;
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
            Log.e("deviceconnect","全局监听返回="+i);
            if (i == 0) {
                if (mRootView!=null)
                    mRootView.connectDeviceSucc(true);
            } else if (mRootView != null) {
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect),true);
            }
        });
    };


    /**
     * Refuses to connect while the application already stores a watch MAC. The MAC is stored
     * before the connect starts, so a second call made while the first is still pending is also
     * refused.
     */
    public void connectDevice(String mac) {
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
            return;
        }
        VelritraApplication.getInstance().setWatchMac(mac);
        BleManager.connect(mac, bleConnectResponse);
    }


    public void disConnnetDevice() {
        BleManager.disconnect();
    }

    /**
     * Deletes the card with the given userIndexId on the server; on success it tells card-delete
     * listeners the same id so other screens can react.
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Saved before the loading text shows, so onDestory can still cancel this
                    // request if the screen closes mid-retry.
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
                        // The shared handler sees the error first; then loading is hidden and a
                        // generic request-error text is shown instead of the cause.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> will) {
                        mRootView.hideLoading();
                        // Success needs both the success flag and error code 0; any other
                        // combination shows the server's own message.
                        if (will.isSuccess() && will.getErrorCode() == 0) {

                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // The deleting screen does not remove the card itself; whoever listens
                            // on CardDeleteCallBack gets the deleted id.
                            NoticeCallBack.CardDeleteCallBack dc = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class);
                            dc.cardDelete(userIndexId);

                        } else {
                            mRootView.showMessage(will.getMessage());//直接提示错误信息即可
                        }

                    }
                });
    }


    /**
     * Deletes one measured record, with the smaller MIN_RETRIES budget, and on success asks the
     * view to reload its records.
     */
    public void deleteIndexData(final Integer dataId) {
        mModel.deleteIndexData(dataId).subscribeOn(Schedulers.io())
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
                        // Unlike the other handlers, this one updates the UI before passing the
                        // error to the shared handler.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> will) {
                        mRootView.hideLoading();
                        if (will.isSuccess() && will.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            // Failures here are shown as text looked up from the error code, not
                            // the server's message.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(),will.getErrorCode()));
                        }
                    }
                });
    }


    /**
     * Uploads one measurement; after any response, success or not, the view reloads history so the
     * list shows what the server now holds.
     */
    public void uploadMeatureData(Integer userMeasurementId, String measuredData, String startMeasuredTime) {
        mModel.uploadMeatureData(userMeasurementId, measuredData, startMeasuredTime).subscribeOn(Schedulers.io())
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> will) {
                        mRootView.hideLoading();
                        // Only a rejected upload gets a message; a good one is shown simply by the
                        // reload that follows.
                        if (!will.isSuccess() || will.getErrorCode() != 0) {
                            mRootView.showMessage(will.getMessage());//直接提示错误信息即可
                        }
                        mRootView.loadHisData();
                    }
                });
    }


    /**
     * Starts at 1, is reset to 1 by pull-to-refresh and goes up by one after each successful load;
     * the request below does not send it.
     */
    private int pageIndex = 1;
    /**
     * Size of tempertureInfos just before new records are appended, which is also where the new
     * records go in.
     */
    private int preEndIndex;


    /**
     * Loads every record of userIndexId, adds it to the shared list and redraws the chart. isFirst
     * picks between giving the chart a lazy option supplier (setDataSource) and pushing new
     * options to a chart already showing.
     */
    public void getIndexDetail(boolean isPullToRefresh, boolean isFirst, Integer userIndexId,
                               TEChartWebView mLineChart) {
        if (isPullToRefresh) {
            pageIndex = 1;
        }
        // Thirty labels, one for each of the 30 slots in every series from getLinrChartData.
        final Object[] yAxis = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(userIndexId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                      reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                        // Even on failure the chart is redrawn from whatever is already in
                        // tempertureInfos, so earlier data stays visible.
                        if (isFirst)
                            mLineChart.setDataSource(() ->
                                    EchartOptionUtil.getLineChartOptions(title, "",
                                            yAxis, getLinrChartData(tempertureInfos)));
                        else
                            mLineChart.refreshEchartsWithOption(EchartOptionUtil.
                                    getLineChartOptions(title, "",
                                            yAxis, getLinrChartData(tempertureInfos)));
                    }

                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {

                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            if (isPullToRefresh) {
                                // Only a pull-to-refresh replaces the list; otherwise the records
                                // are appended, so 10 loaded plus 5 new gives 15 rows.
                                tempertureInfos.clear();
                            }
                            pageIndex++;

                            mRootView.hideLoading(false);


                            preEndIndex = tempertureInfos.size();
                            tempertureInfos.addAll(preEndIndex, getWatchStepsData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));

                            // The view gets the row count, and 0 means show the empty state.
                            mRootView.showIsEmpty(tempertureInfos.size());

                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());//直接提示错误信息即可
                        }

                        // Takes the same window the chart plots, the first 30 entries at most, and
                        // puts it in reverse order.
                        List<WatchSteps> temp = new ArrayList<>();
                        if (tempertureInfos.size() >= 30)
                            temp.addAll(tempertureInfos.subList(0, 30));
                        else
                            temp.addAll(tempertureInfos);
                        Collections.reverse(temp);

                        for (int i = 0; i < 30; i++) {
                            try {
                                if (temp.size() > i)
                                    yAxis[i] = "";
                            } catch (Exception e) {
                                yAxis[i] = "";
                            }

                        }
                        // Runs after both a good response and a server-reported failure, so the
                        // chart always shows the current list.
                        if (isFirst)
                            mLineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(
                                    title, "",
                                    yAxis, getLinrChartData(tempertureInfos)));
                        else
                            mLineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(
                                    title, "",
                                    yAxis, getLinrChartData(tempertureInfos)));


                    }
                });
    }

    /**
     * Turns step records into three chart series, steps then distance then calories, each always
     * 30 values long. A copy of the list is reversed and its last 30 values kept. With 40 entries
     * e0..e39 the copy runs e39..e0, copying starts at index 10, and slot 0 gets e29 while slot 29
     * gets e0. With fewer than 30 entries the tail slots stay 0.
     */
    public List<ChartInfos> getLinrChartData(List<WatchSteps> stepsList) {
        // Reversing a copy leaves the caller's list, often tempertureInfos itself, in its own
        // order.
        List<WatchSteps> temp = new ArrayList<>();
        temp.addAll(stepsList);
        Collections.reverse(temp);
        // Despite its name, this array receives the calories series below.
        Object[] xAxis = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        Object[] yAxis = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        Object[] yAxis2 = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> stepList1 = new ArrayList<>();
        List<Float> stepList2 = new ArrayList<>();
        List<Float> stepList3 = new ArrayList<>();
        for (WatchSteps step : temp) {
            // Steps and calories are rounded half-up to one decimal and distance to two, so a
            // calorie value of 1.25 plots as 1.3.
            stepList1.add(new BigDecimal(step.getSteps()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            stepList2.add(new BigDecimal(step.getDistance()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            stepList3.add(new BigDecimal(step.getCalories()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        // Copies the newest 30 values at most. With 40 values copying starts at 10 and takes 30;
        // with 12 it starts at 0, takes 12 and leaves slots 12 to 29 at 0.
        System.arraycopy(stepList1.toArray(), stepList1.size() > 30 ? stepList1.size() - 30 : 0,
                yAxis, 0,
                stepList1.size() > 30 ? 30 : stepList1.size());
        System.arraycopy(stepList2.toArray(), stepList2.size() > 30 ? stepList2.size() - 30 : 0,
                yAxis2, 0,
                stepList2.size() > 30 ? 30 : stepList2.size());

        System.arraycopy(stepList3.toArray(), stepList3.size() > 30 ? stepList3.size() - 30 : 0,
                xAxis, 0,
                stepList3.size() > 30 ? 30 : stepList3.size());

        // The three series come back in a fixed order, steps, distance, calories, each with its
        // display name and line color.
        List<ChartInfos> infos = new ArrayList<>();

        ChartInfos chartInfos = new ChartInfos();
        chartInfos.setyAxis(yAxis);
        chartInfos.setName(mRootView.getFragment().getString(R.string.step_text));

        chartInfos.setColorStr("#6EC3FF");


        infos.add(chartInfos);

        chartInfos = new ChartInfos();
        chartInfos.setyAxis(yAxis2);
        chartInfos.setName(mRootView.getFragment().getString(R.string.step_distance));

        chartInfos.setColorStr("#6E83FF");



        infos.add(chartInfos);

        chartInfos = new ChartInfos();
        chartInfos.setyAxis(xAxis);
        chartInfos.setName(mRootView.getFragment().getString(R.string.step_calories_cal));

        chartInfos.setColorStr("#FC7A7E");



        infos.add(chartInfos);

        return infos;
    }

    /**
     * Parses each record's JSON result into key/value pairs and picks out steps, distance,
     * calories, startTime and endTime. A null or empty list, or records with an empty result,
     * contribute nothing. A record is kept only if at least one of the three numeric keys appears;
     * times alone are not enough. A non-numeric value for a numeric key makes Float.parseFloat
     * throw NumberFormatException.
     */
    public List<WatchSteps> getWatchStepsData(List<UserIndexMeasurementRecords> records) {
        List<WatchSteps> temps = new ArrayList<>();

        if (records != null && records.size() > 0) {
            for (UserIndexMeasurementRecords recordsTemp : records) {
                if (!AppContainer.isEmpty(recordsTemp.getUserMeasurementResult())) {

                    WaitUploadMeatureReq req = JsonUtils.JsonToObject(recordsTemp.getUserMeasurementResult(),
                            WaitUploadMeatureReq.class);
                    WatchSteps data = new WatchSteps();

                    data.setUserIndexMeasuredDataId(recordsTemp.getUserIndexMeasuredDataId());

                    // Every record built from server data can be deleted from the list.
                    data.setAllowDelete(true);

                    // Set only by the numeric keys, so a record carrying just startTime and
                    // endTime is dropped.
                    boolean setData = false;
                    for (WaitUploadMeatureReq.Data d : req.getData()) {
                        if ("steps".equals(d.getKey())) {
                            setData = true;
                            data.setSteps(Float.parseFloat(d.getValue()));
                        }
                        if ("distance".equals(d.getKey())) {
                            setData = true;
                            data.setDistance(Float.parseFloat(d.getValue()));
                        }
                        if ("calories".equals(d.getKey())) {
                            setData = true;
                            data.setCalories(Float.parseFloat(d.getValue()));
                        }
                        if ("startTime".equals(d.getKey())) {
                            data.setStartTime(d.getValue());
                        }
                        if ("endTime".equals(d.getKey())) {
                            data.setEndTime(d.getValue());
                        }
                    }

                    if (setData)
                        temps.add(data);
                }
            }
        }

        return temps;
    }


    /**
     * Opens device selection with seven identifying fields of the user index copied into the
     * intent, launched through the view.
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
     * Empties the shared list without calling the server, shows the empty state, and redraws the
     * chart. With no records, getLinrChartData returns three series of 30 zeros.
     */
    public void localClearData(TEChartWebView mLineChart) {

        final Object[] yAxis = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());

        mAdapter.notifyDataSetChanged();
        mLineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(
                title, "",
                yAxis, getLinrChartData(tempertureInfos)));
    }

    /**
     * Cancels every saved request not already disposed; a retrying request stops here too, since
     * its disposable was saved on subscribe.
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

    /**
     * Reads sport records from the watch and splits them two ways: today's totals are shown at
     * once, and totals since the newest loaded record go to the view for upload. The cutoff is the
     * latest endTime in tempertureInfos. On API levels below 24, with an empty list, or when
     * parsing fails, it stays 0, so every watch record counts toward the upload.
     */
    public void syncStep(TextView initTv, String userMeasurementId) {
        mRootView.showLoading();
        BleManager.prepareSync();
        List<WatchSteps> temps = new ArrayList<>();
        temps.addAll(tempertureInfos);
        long setDate = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (temps.size() > 0) {
                // Sorts a copy, newest endTime first, by comparing the endTime strings as text;
                // this needs List.sort and Comparator.comparing, hence the API check.
                temps.sort(Comparator.comparing(WatchSteps::getEndTime).reversed());
                try {
                    // A parse failure resets the cutoff to 0 instead of aborting the sync.
                    setDate = DateUtil.parseDate(temps.get(0).getEndTime()).getTime();
                } catch (Exception e) {
                    setDate = 0;
                }


            }
        }

        // An effectively final copy so the BLE callback lambda can capture the cutoff.
        long finalSetDate = setDate;

        // Command code 1282 is answered with a status code and a response map; only code 0 with a
        // "data" list of maps is treated as step data.
        BleManager.sendCommand(1282, (code, value, response) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null)
                return;
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
                if (code == 0) {
                    if (response != null) {
                        if (response.containsKey("data") && response.get("data") instanceof ArrayList) {
                            int todayTotalSteps = 0;
                            int todayTotalDistance = 0;
                            int todayTotalCal = 0;

                            int totalSteps = 0;
                            long startTime = 0;
                            int totalDistance = 0;
                            int totalCal = 0;
                            long endTime = 0;

                            for (HashMap data : (ArrayList<HashMap>) response.get("data")) {
                                // A record counts toward the upload only if it starts at or after
                                // the cutoff, so records already covered by a loaded entry are not
                                // sent again.
                                if (data.containsKey("sportStartTime") && Long.parseLong(data.get("sportStartTime") + "") >= finalSetDate) {
                                    // startTime keeps the earliest start among counted records and
                                    // 0 means not set yet; starts of 1000, 800 and 1200 leave 800.
                                    if (startTime == 0 && data.containsKey("sportStartTime"))
                                        startTime = (long) data.get("sportStartTime");
                                    else if (startTime > 0 && data.containsKey("sportStartTime")) {
                                        if (startTime > (long) data.get("sportStartTime"))
                                            startTime = (long) data.get("sportStartTime");
                                    }

                                    // endTime keeps the latest end the same way; ends of 1500,
                                    // 1900 and 1700 leave 1900.
                                    if (endTime == 0 && data.containsKey("sportEndTime"))
                                        endTime = (long) data.get("sportEndTime");
                                    else if (endTime > 0 && data.containsKey("sportEndTime")) {
                                        if (endTime < (long) data.get("sportEndTime"))
                                            endTime = (long) data.get("sportEndTime");
                                    }

                                    // Step, distance and calorie totals grow only when all four
                                    // fields are present, though a record missing them can still
                                    // widen startTime and endTime.
                                    if (data.containsKey("sportStartTime")
                                            && data.containsKey("sportStep")
                                            && data.containsKey("sportDistance")
                                            && data.containsKey("sportCalorie")) {
                                        totalSteps += (int) data.get("sportStep");
                                        totalDistance += (int) data.get("sportDistance");
                                        totalCal += (int) data.get("sportCalorie");
                                    }
                                }

                                // Today's totals ignore the cutoff: any complete record that
                                // starts on the current calendar day, as DateUtils.isSameDay
                                // judges it, is added.
                                if (data.containsKey("sportStartTime")
                                        && data.containsKey("sportStep")
                                        && data.containsKey("sportDistance")
                                        && data.containsKey("sportCalorie") && DateUtils.isSameDay(new Date(), new Date((long) data.get("sportStartTime")))) {
                                    todayTotalSteps += (int) data.get("sportStep");
                                    todayTotalDistance += (int) data.get("sportDistance");
                                    todayTotalCal += (int) data.get("sportCalorie");
                                }
                            }

                            if (todayTotalSteps != 0) {
                                // Distance is summed as an int, scaled by 0.001 and printed with
                                // two decimals, so 1500 shows as "1.50"; Locale.ENGLISH keeps a
                                // dot as the separator.
                                mRootView.onlyShowView(todayTotalSteps + "", String.format(Locale.ENGLISH, "%.2f", (todayTotalDistance * 0.001)), todayTotalCal + "");

                            } else {
                                // No steps today only triggers a message; an upload of older
                                // unsent records can still follow below.
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_step_data));

                            }
                            mRootView.hideLoading();
                            // Upload happens only when the counted records have steps, with start
                            // and end formatted as "yyyy-MM-dd HH:mm:ss" from the earliest start
                            // and latest end.
                            if (totalSteps != 0) {
                                mRootView.uploadData(totalSteps + "", String.format(Locale.ENGLISH, "%.2f", (totalDistance * 0.001)), totalCal + "",
                                        DateUtil.format(new Date(startTime), "yyyy-MM-dd HH:mm:ss"),
                                        DateUtil.format(new Date(endTime), "yyyy-MM-dd HH:mm:ss"));
                            }

                        } else {
                            // A response without a "data" list gets the same no-data message and
                            // hides loading.
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.no_step_data));
                            mRootView.hideLoading();
                        }
                    } else {
                        // A successful status with a null response is handled like no data.
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.no_step_data));
                        mRootView.hideLoading();
                    }
                } else {
                    // Any nonzero status also just reports no data and hides loading.
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_step_data));
                    mRootView.hideLoading();
                }

            });
        });
    }
}
