/*
 * Presenter for the watch respiration-rate screen. It talks to a BLE watch through BleManager and
 * to the server through the model given to the constructor. Server history records are parsed into
 * the shared breathInfos list, which backs mAdapter and feeds a line chart of at most 30 points
 * that is rebuilt after each load. syncBreath reads the watch's stored history, shows the newest
 * reading and hands the view a batch whose JSON uses the same rpm and date keys that
 * getWatchBreathData later reads back. Each request records its Disposable in reqDisposables, and
 * those still live are disposed when the lifecycle reaches ON_DESTROY.
 */
package com.velritra.jianao.ccmp.presenter.watch;

import android.content.Intent;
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
import com.velritra.jianao.api.entity.pojo.WatchBreath;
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
import com.velritra.jianao.ccmp.contract.watch.FWatchBreathContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchBreathAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.MD5;
import com.velritra.jianao.utils.common.DateUtil;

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

public class FWatchBreathPresenter extends BasePresenter<PubContract.Model, FWatchBreathContract.View> {
    /**
     * Error handler passed to every ErrorHandleSubscriber below; nothing in this class assigns it,
     * so it must be set before any request method runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Adapter redrawn with notifyDataSetChanged after every change to breathInfos; this class does
     * not assign it.
     */
    WatchBreathAdapter mAdapter;
    /**
     * Rows for the list and the chart, filled by getIndexDetail and emptied by localClearData; the
     * chart code treats index 0 as the newest entry. It is used without a null check, so it must
     * be assigned before those methods run.
     */
    List<WatchBreath> breathInfos;
    private int pageIndex;
    /**
     * Subscriptions from all five request methods, collected so onDestory can dispose whichever
     * are still live.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int preEndIndex;

    public FWatchBreathPresenter(PubContract.Model model, FWatchBreathContract.View rootView) {
        super(model, rootView);
        this.pageIndex = 1;
    }

    /**
     * Resets the screen to an empty state without a server call: the list is cleared, the empty
     * view is shown for size 0, and the chart is redrawn with 30 blank x labels. With an empty
     * list, getLinrChartData returns a series of 30 zeros, so the axis keeps its full width.
     */
    public void localClearData(TEChartWebView lineChat){
        String[] x = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);
        breathInfos.clear();
        mRootView.showIsEmpty(breathInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "",x, getLinrChartData(breathInfos)));
    }

    /**
     * Connection listener handed to BleManager.connect. It may fire off the main thread, so it
     * checks that the view and its activity still exist before posting to the UI thread. Any
     * non-zero status is reported as a disconnect with the generic disconnected text.
     */
    private ConnectCallback bleConnectResponse = (status) -> {
        if (mRootView == null || mRootView.getFragment().getActivity() == null) {
            return;
        }
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
            Log.e("deviceconnect","全局监听返回="+status);
            // 0 means the watch is connected
            if (status == 0) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc(true);
                }
            } else {
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect), true);
            }
        });
    };

    /**
     * Only one watch may be bound at a time: a non-empty address stored on the application object
     * blocks the call with a message. The address is stored before BleManager.connect is called,
     * so it is already set while the connection is pending. The outcome arrives later through
     * bleConnectResponse.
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
     * Loads one target card's measurement history and redraws the chart. isRefresh replaces the
     * list instead of appending to it. isFirSearch chooses between giving the chart a data-source
     * supplier on the first load and pushing new options into an already set-up chart afterwards.
     * The chart is redrawn on a good result, on a rejected result and on a network error, each
     * time from whatever breathInfos holds at that moment.
     */
    public void getIndexDetail(boolean isRefresh, boolean isFirSearch,Integer cardId, TEChartWebView lineChart) {
        if (isRefresh) {
            pageIndex = 1;
        }
        String[] x = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        mModel.getIndexDetail(cardId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                            // doOnSubscribe sits below retryWhen, so retries resubscribe only the
                            // upstream. The loading indicator is therefore shown once, and one
                            // Disposable is recorded per call rather than per attempt.
                            reqDisposables.add(disposable);
                            mRootView.showLoading();
                        }
                ).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> targetCardBaseResponse) {
                        // A response counts as good only when the success flag is set and the
                        // error code is 0. Anything else hides the loading state and shows the
                        // server's message, leaving the list unchanged.
                        if (targetCardBaseResponse.isSuccess() && targetCardBaseResponse.getErrorCode() == 0) {
                            if (isRefresh) {
                                // Clearing happens only after a good response, so a failed refresh
                                // keeps the old rows on screen.
                                breathInfos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = breathInfos.size();
                            // Records without a usable rpm value are dropped by
                            // getWatchBreathData, so the list can grow by fewer rows than the
                            // server returned, or by none.
                            breathInfos.addAll(getWatchBreathData(targetCardBaseResponse.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(breathInfos.size());
                            mAdapter.notifyDataSetChanged();


                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(targetCardBaseResponse.getMessage());
                        }
                        List<WatchBreath> chartInfos = new ArrayList<>();
                        if(breathInfos.size()>=30){//取最前面最新的30条
                            chartInfos.addAll(breathInfos.subList(0,30));
                        }else{
                            chartInfos.addAll(breathInfos);
                        }
                        Collections.reverse(chartInfos);//倒序


                        for(int i = 0;i<30;i++){
                            if(chartInfos.size()>i){
                                try {
                                    x[i] = "";
                                }catch (Exception e){
                                    x[i] = "";
                                }
                            }

                        }
                        if (isFirSearch) {

                            // setDataSource receives a supplier, so getLinrChartData runs when the
                            // chart asks for its options and reads breathInfos as it is at that
                            // time.
                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(breathInfos)));
                        }else{
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(breathInfos)));
                        }
                    }

                    // After the retries run out, RxErrorHandler gets the error first through
                    // super.onError. Then the loading state is cleared and the chart is drawn
                    // anyway from the current list.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (isFirSearch) {

                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(breathInfos)));
                        }else{
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(breathInfos)));
                        }
                    }
                });
    }

    //刷新图表数据
    public List<ChartInfos> getLinrChartData( List<WatchBreath> breathInfos){

        // Builds the single breath series for the chart as a fixed 30-slot array. Each value is
        // rounded to one decimal, and the last 30 entries of the reversed copy are placed at the
        // front of the array. If index 0 of the input is the newest, those are the 30 newest
        // readings, ordered oldest first. Slots past the copied values keep their Integer 0, so a
        // short history shows trailing zeros on the right.
        List<Float> breathChartData = new ArrayList<>();
        List<WatchBreath> chartInfos = new ArrayList<>();
        chartInfos.addAll(breathInfos);
        // Reversing a copy leaves the caller's list, and so the adapter's order, untouched.
        Collections.reverse(chartInfos);//倒序


        Object breathList[] = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        for (WatchBreath chartInfo : chartInfos) {
            // HALF_UP rounding to one decimal, then back to float: a breath of 17.25 becomes 17.3,
            // and 16.0 stays 16.0.
            BigDecimal bg = new BigDecimal(chartInfo.getBreath());
            breathChartData.add(bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());

        }
        // Worked example: 45 readings give sn = 15 and len = 30, so reversed positions 15 to 44
        // fill slots 0 to 29. 12 readings give sn = 0 and len = 12, filling slots 0 to 11 and
        // leaving slots 12 to 29 at zero.
        int sn = breathChartData.size() > 30 ? breathChartData.size() - 30 : 0;
        int len = breathChartData.size() <= 30?breathChartData.size():30;
        System.arraycopy(breathChartData.toArray(), sn, breathList, 0, len);

        List<ChartInfos> datas = new ArrayList<>();
        ChartInfos breathChartInfo = new ChartInfos();
        breathChartInfo.setyAxis(breathList);
        breathChartInfo.setName(mRootView.getFragment().getString(R.string.watch_scene_breath_title));
        breathChartInfo.setColorStr("#6EC3FF");
        datas.add(breathChartInfo);
        return datas;
    }

    /**
     * Turns server records into list rows. A record is skipped when its stored measurement JSON is
     * empty, and it is kept only if that JSON holds an entry keyed rpm. The date entry, when
     * present, becomes the check date, while the start time comes from the record's own
     * measurement time. Each kept row is marked deletable and carries the record's measured-data
     * id, the same kind of id deleteIndexData takes.
     */
    public List<WatchBreath> getWatchBreathData(List<UserIndexMeasurementRecords> userIndexMeasurementRecords) {
        List<WatchBreath> watchBreathInfos = new ArrayList<>();
        if (userIndexMeasurementRecords != null && userIndexMeasurementRecords.size() > 0) {

            for (UserIndexMeasurementRecords records : userIndexMeasurementRecords) {
                WaitUploadMeatureReq waitUploadMeatureReq = null;
                if(!AppContainer.isEmpty(records.getUserMeasurementResult())){
                    waitUploadMeatureReq = JsonUtils.JsonToObject(records.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                }else {
                    continue;
                }

                WatchBreath breathInfo = new WatchBreath();
                breathInfo.setUserIndexMeasuredDataId(records.getUserIndexMeasuredDataId());
                breathInfo.setAllowDelete(true);
                boolean isShow = false;
                // The JSON is read in the shape syncBreath builds: a data array of key/value pairs
                // whose rpm value is numeric text such as "16", parsed with Float.parseFloat.
                for (WaitUploadMeatureReq.Data data : waitUploadMeatureReq.getData()) {
                    if ("rpm".equals(data.getKey())) {
                        breathInfo.setBreath(Float.parseFloat(data.getValue()));
                        isShow = true;
                    }
                    if ("date".equals(data.getKey())) {
                        breathInfo.setCheckDate(data.getValue());
                    }
                    // Set on every pass of the loop, always to the same record time, so the order
                    // of the entries does not matter here.
                    breathInfo.setStartTime(records.getUserMeasurementTime());
                }
                // isShow keeps out records, such as one holding only a date entry, that would
                // otherwise appear with no breath value.
                if (isShow) {
                    watchBreathInfos.add(breathInfo);
                }


            }

        }
        return watchBreathInfos;
    }


    /**
     * Disposes every still-live request recorded by the request methods, so their callbacks stop
     * once the view is destroyed; finished ones are skipped by the isDisposed check.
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
     * 同步历史数据
     *
     * @param op_userIndexId
     */
    public void syncBreath(TextView op_breath_title,String userId, Integer op_userIndexId, String op_sceneID) {
        // Loading is shown before the watch is asked. Each path of the history callback that
        // reaches the UI thread hides it again, including the no-data paths.
        mRootView.showLoading();
        BleManager.prepareSync();
        // prepareSync runs before readHistory. The callback may arrive off the main thread, so it
        // checks that the view and activity still exist before posting to the UI thread.
        BleManager.readHistory(1289,(type, progress, extraInfo) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
                        // Only type 0 with an ArrayList stored under "data" is processed. Any
                        // other type, or a missing or differently typed payload, ends with the
                        // no-breath-data message.
                        if (type == 0) {
                            if (extraInfo != null && extraInfo.containsKey("data") && extraInfo.get("data") instanceof ArrayList) {
                                ArrayList<HashMap> latestSucBreathInfos = (ArrayList) extraInfo.get("data");
                                List<MeatureData> waitUploadMeatureReqs = new ArrayList<>();

                                BatchMeatureData batchMeatureData = new BatchMeatureData();
                                int RpmValue = 0;
                                long breath_startTime = 0;
                                for (HashMap oxyInfo : latestSucBreathInfos) {
                                    // Entries lacking startTime or respiratoryRateValue are
                                    // ignored. The casts below need startTime to be a Long and
                                    // respiratoryRateValue an Integer in each map.
                                    if (oxyInfo.containsKey("startTime") && oxyInfo.containsKey("respiratoryRateValue")) {
                                        // Tracks the reading with the largest startTime for the
                                        // on-screen value; the first entry seeds the pair, and the
                                        // next check then finds equal times and leaves it.
                                        // Example: entries (1000, 15), (3000, 18) and (2000, 16)
                                        // give 1000/15 after the first, 3000/18 after the second,
                                        // and the third is older, so 18 is shown.
                                        if(breath_startTime == 0){
                                            breath_startTime = (long)oxyInfo.get("startTime");
                                            RpmValue = (int) oxyInfo.get("respiratoryRateValue");
                                        }
                                        if (breath_startTime < (long) oxyInfo.get("startTime")) {
                                            breath_startTime = (long) oxyInfo.get("startTime");
                                            RpmValue = (int) oxyInfo.get("respiratoryRateValue");
                                        }
                                        List<WaitUploadMeatureReq.Data> waitUploadMeatureReqsData = new ArrayList<>();
                                        MeatureData meatureData = new MeatureData();
                                        WaitUploadMeatureReq waitUploadMeatureReq = new WaitUploadMeatureReq();
                                        waitUploadMeatureReq.setTitle("呼吸");

                                        // Each Data object is created through a throwaway outer
                                        // WaitUploadMeatureReq, because Data is an inner,
                                        // non-static class.
                                        WaitUploadMeatureReq.Data pData = new WaitUploadMeatureReq().new Data();
                                        pData.setName("呼吸率");
                                        pData.setKey("rpm");
                                        pData.setSort(1);
                                        // The rpm value is stored as text; getWatchBreathData
                                        // later reads it back with Float.parseFloat.
                                        pData.setValue(oxyInfo.get("respiratoryRateValue") + "");
                                        pData.setUnit("次/分钟");

                                        WaitUploadMeatureReq.Data rData = new WaitUploadMeatureReq().new Data();
                                        rData.setName("测量日期");
                                        rData.setKey("date");
                                        rData.setSort(4);
                                        // startTime is treated as epoch milliseconds and formatted
                                        // as yyyy-MM-dd HH:mm:ss. The same text also becomes the
                                        // record's measurement time below.
                                        rData.setValue(DateUtil.format(new Date((long) oxyInfo.get("startTime")), "yyyy-MM-dd HH:mm:ss"));
                                        rData.setUnit("");

                                        waitUploadMeatureReqsData.add(pData);
                                        waitUploadMeatureReqsData.add(rData);

                                        waitUploadMeatureReq.setData(waitUploadMeatureReqsData);
                                        meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(waitUploadMeatureReq));
                                        meatureData.setUserIndexId(op_userIndexId);
                                        meatureData.setSceneId(op_sceneID);

                                        // The key is the MD5 hex of the user index id, the raw
                                        // startTime and the scene id joined as strings, so the
                                        // same reading under the same index and scene yields the
                                        // same key on every sync. Example: index 7, startTime 1000
                                        // and scene "s1" hash the text "71000s1".
                                        meatureData.setKey(MD5.hexdigest(op_userIndexId + oxyInfo.get("startTime").toString() + op_sceneID));
                                        meatureData.setUserMeasurementTime(rData.getValue());
                                        waitUploadMeatureReqs.add(meatureData);
                                    }
                                }
                                // The else branch leaves an empty list rather than null, so the
                                // size check below can run.
                                if (waitUploadMeatureReqs.size() > 0) {
                                    batchMeatureData.setList(waitUploadMeatureReqs);
                                } else {
                                    batchMeatureData.setList(new ArrayList<>());
                                }

                                // The summary depends only on the newest reading. RpmValue stays 0
                                // when no entry qualified, and also when the newest reading itself
                                // is 0; both cases show the no-data message. The batch is still
                                // handed over below whenever it holds records.
                                if (RpmValue == 0) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_breath_data));
                                } else {
                                    mRootView.hideLoading();
                                    mRootView.refreshView(RpmValue, DateUtil.format(new Date(breath_startTime), "yyyy-MM-dd HH:mm:ss"));
                                }

                                // Uploading is left to the view through batchUploadData; nothing
                                // is handed over when no entry qualified.
                                if (batchMeatureData.getList().size() > 0) {
                                    mRootView.batchUploadData(batchMeatureData);
                                }

                            } else {
                                mRootView.hideLoading();
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_breath_data));
                            }
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.no_breath_data));
                        }
                    }
            );


        });
    }

    /**
     * Sends one measurement. The server's message is shown only for a rejected result. A network
     * error shows the generic upload-failure text and, unlike a received response, does not reload
     * the history.
     */
    public void uploadMeatureData(Integer indexId, String sceneId, String userMeasurementDetail) {
        mModel.uploadMeatureData(indexId, sceneId, userMeasurementDetail)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                            reqDisposables.add(disposable);
                            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                        }
                ).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoading();
                        // The history reload runs for every response.
                        if (!baseCodeRespBaseResponse.isSuccess() || baseCodeRespBaseResponse.getErrorCode() != 0) {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                        mRootView.loadHisData();


                    }
                });


    }



    /**
     * Same flow as uploadMeatureData, but for a whole BatchMeatureData, such as the one syncBreath
     * passes to the view.
     */
    public void batchUploadMeatureData(BatchMeatureData batchMeatureData) {
        mModel.batchUploadMeatureData(batchMeatureData)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                            reqDisposables.add(disposable);
                            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                        }
                ).observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoading();
                        // Same rule as a single upload: the history is always reloaded.
                        if (!baseCodeRespBaseResponse.isSuccess() || baseCodeRespBaseResponse.getErrorCode() != 0) {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                        mRootView.loadHisData();


                    }
                });


    }

    /**
     * Deletes a target card. On success, other screens are told through the CardDeleteCallBack
     * notifier from NotificationCenter, which receives the card id. On a rejected result, the
     * server's message is shown and no notifier is called.
     */
    public void delCard(Integer targetCardId) {

        mModel.delCard(targetCardId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                            reqDisposables.add(disposable);
                            mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
                        }
                ).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoading();
                        if (baseCodeRespBaseResponse.isSuccess() && baseCodeRespBaseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            NotificationCenter.INSTANCE
                                    .getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(targetCardId);
                        } else {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                    }
                });


    }

    /**
     * Opens device selection with seven extras copied from the UserIndex, which must not be null;
     * note that the scene id travels under the SCENE_TYPE key.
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
    public void deleteIndexData(Integer userIndexMeasuredDataId) {

        // Deletes one measurement record, retrying up to ApiConfig.MIN_RETRIES rather than the
        // MAX_RETRIES used by the other requests. On success the view reloads through
        // refreshRecord. A rejected result shows text looked up from the error code by
        // BaseCodeResp.getErrMsg instead of the server's message.
        mModel.deleteIndexData(userIndexMeasuredDataId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                            reqDisposables.add(disposable);
                            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
                        }
                ).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {

                    // Here the view is updated before super.onError passes the error on to
                    // RxErrorHandler, the reverse order of the other error handlers.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoading();
                        if (baseCodeRespBaseResponse.isSuccess() && baseCodeRespBaseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        }else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), baseCodeRespBaseResponse.getErrorCode()));
                        }
                    }
                });


    }

    /**
     * Empty ON_CREATE hook; nothing is set up when the lifecycle is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
