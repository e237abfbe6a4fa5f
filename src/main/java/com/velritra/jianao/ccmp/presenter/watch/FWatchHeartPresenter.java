/*
 * Presenter for a watch heart-rate screen. It connects to and disconnects from a watch through
 * BleManager, pulls heart-rate samples from it, shows the newest one, and hands every sample to
 * the view as a batch of measurement records for upload. It also loads a card's stored records
 * into the injected heartInfos list that the adapter displays, and draws them as a 30-point line
 * chart. It can delete single records or a whole card. Each request stores its Disposable in
 * reqDisposables, and onDestory disposes them all when the view lifecycle ends.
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
import com.velritra.jianao.api.entity.pojo.WatchHeart;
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
import com.velritra.jianao.ccmp.contract.watch.FWatchHeartContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchHeartAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;
import com.velritra.jianao.utils.MD5;
import com.velritra.jianao.utils.common.DateUtil;

import ble.BleManager;

import callback.ConnectCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * Every network method builds the same chain: run on the IO thread, retry with a delay, register
 * the disposable and show a loading message on subscribe, deliver results on the main thread, and
 * bind to the view lifecycle. The overridden onError handlers call super so that RxErrorHandler
 * still sees the error.
 */
public class FWatchHeartPresenter extends BasePresenter<PubContract.Model, FWatchHeartContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber created here.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * Notified with notifyDataSetChanged after each in-place change to heartInfos.
     */
    @Inject
    WatchHeartAdapter mAdapter;
    /**
     * Changed only in place, by clear and addAll, and never reassigned. Every holder of this
     * injected instance therefore sees the same contents the chart is drawn from.
     */
    @Inject
    List<WatchHeart> heartInfos;


    /**
     * Entries are added in each doOnSubscribe and are only disposed, all together, in onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    @Inject
    public FWatchHeartPresenter(PubContract.Model model, FWatchHeartContract.View rootView) {
        super(model, rootView);
    }

    /*连接状态*/
    private ConnectCallback bleConnectResponse = new ConnectCallback() {
        @Override
        public void onConnectResponse(int code) {
            if (mRootView == null || mRootView.getFragment().getActivity() == null)
                return;
            mRootView.getFragment().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("deviceconnect", "全局监听返回=" + code);
                    if (code == 0) {
                        if (mRootView != null)
                            mRootView.connectDeviceSucc(true);
                    } else {
                        mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect), true);
                    }
                }
            });
        }
    };


    /**
     * 手表数据上传
     */
    public void batchUploadMeatureData(BatchMeatureData batchData) {
        mModel.batchUploadMeatureData(batchData).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Registering the subscription lets onDestory cancel it if the view goes
                        // away mid-request.
                        reqDisposables.add(disposable);
                        mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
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
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        // The history is reloaded in every case.
                        if (!response.isSuccess() || response.getErrorCode() != 0) {
                            mRootView.showMessage(response.getMessage());
                        }
                        mRootView.loadHisData();
                    }
                });
    }

    /**
     * 连接手表
     */
    public void connectDevice(String deviceMac) {
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
        } else {
            VelritraApplication.getInstance().setWatchMac(deviceMac);
            BleManager.connect(deviceMac, bleConnectResponse);
        }
    }

    /**
     * 删除指标信息
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        reqDisposables.add(disposable);
                        mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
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
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class)
                                    .cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 删除测量数据
     */
    public void deleteIndexData(Integer indexId) {
        mModel.deleteIndexData(indexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        reqDisposables.add(disposable);
                        mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Here the UI is updated before super.onError, the reverse of the other
                        // error handlers.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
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
     * 断开手表连接
     */
    public void disConnnetDevice() {
        BleManager.disconnect();
    }

    /**
     * 读取指定指标卡片的测量数据并刷新图表
     */
    public void getIndexDetail(boolean isRefresh, boolean isInit, Integer userIndexId, TEChartWebView lineChart) {
        if (isRefresh) {
            pageIndex = 1;
        }
        // The chart shows at most 30 points. This matches the 30 labels in xValue and the 30 slots
        // filled by getLinrChartData.
        int parts = 30;//用几个点显示30条数据
        // One blank x-axis label per chart point.
        final Object[] xValue = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        final String lineTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(userIndexId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        reqDisposables.add(disposable);
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            //把历史记录添加到集合
                            if (isRefresh) {
                                heartInfos.clear();
                            }
                            // pageIndex advances by one after every successful load and goes back
                            // to 1 on refresh.
                            pageIndex = pageIndex + 1;
                          mRootView.hideLoading(false);
                            // Remembers where the old rows ended, before the new records are
                            // appended.
                            preEndIndex = heartInfos.size();
                            // Records that have no "heart" entry are dropped by getWatchHeartData,
                            // so the list can grow by fewer rows than the server returned.
                            heartInfos.addAll(getWatchHeartData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(heartInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                        List<WatchHeart> historys = new ArrayList<>();
                        if(heartInfos.size()>=parts){
                            historys.addAll(heartInfos.subList(0, parts));
                        }else{
                            historys.addAll(heartInfos);
                        }
                        Collections.reverse(historys);//数组转置
                        for (int i = 0; i < parts; i++) {
                            try {
                                if (historys.size() > i)
                                    xValue[i] = "";
                            } catch (Exception e) {
                                xValue[i] = "";
                            }
                        }
                        // The provider's onSetting calls getLinrChartData when the web view asks
                        // for options. It therefore reads heartInfos at that moment, not at the
                        // moment this line runs.
                        if (isInit) {
                            lineChart.setDataSource(new TEChartWebView.PlotContentProvider() {
                                @Override
                                public GsonOption onSetting() {
                                    return EchartOptionUtil.getLineChartOptions(lineTitle, "", xValue, getLinrChartData((heartInfos)));
                                }
                            });
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(lineTitle, "", xValue, getLinrChartData(heartInfos)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        // The chart is still drawn on error, so it shows the rows already in
                        // heartInfos, or all zeros if the list is empty.
                        if (isInit) {
                            lineChart.setDataSource(new TEChartWebView.PlotContentProvider() {
                                @Override
                                public GsonOption onSetting() {
                                    return EchartOptionUtil.getLineChartOptions(lineTitle, "", xValue, getLinrChartData((heartInfos)));
                                }
                            });
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(lineTitle, "", xValue, getLinrChartData(heartInfos)));
                        }
                    }
                });
    }

    /**
     * 获取图表数据
     */
    public List<ChartInfos> getLinrChartData(List<WatchHeart> records) {
        List<WatchHeart> historys = new ArrayList<>();
        historys.addAll(records);
        Collections.reverse(historys);
        // Pre-filled with zeros, so empty input still yields a flat 30-point line.
        Object[] historyData = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int parts = 30;//用几个点显示30条数据
        List<Float> chartData = new ArrayList<>();
        for (WatchHeart mineHistory : historys) {
            BigDecimal data = new BigDecimal(mineHistory.getHeart());
            float dataFloat = data.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            chartData.add(dataFloat);
        }
        // Source offset is size-30 when there are more than 30 values, otherwise 0. The copy
        // length is min(size, 30), which keeps the copy inside the 30-slot destination.
        System.arraycopy(chartData.toArray(), chartData.size() > parts ? (chartData.size() - parts) : 0, historyData, 0, (chartData.size() > parts) ? parts : chartData.size());
        List<ChartInfos> temperatureInfos = new ArrayList<>();
        ChartInfos chartInfos = new ChartInfos();
        chartInfos.setyAxis(historyData
        );
        chartInfos.setName(mRootView.getFragment().getString(R.string.watch_scene_heart_title));
        chartInfos.setColorStr("#6EC3FF");
        temperatureInfos.add(chartInfos);
        return temperatureInfos;
    }

    /**
     * Reset to 1 by a refresh and incremented on each successful load in getIndexDetail.
     */
    private int pageIndex = 1;

    /**
     * Size of heartInfos just before the latest append in getIndexDetail.
     */
    private int preEndIndex = 0;



    /**
     * 从测量记录中解析心率值
     */
    public List<WatchHeart> getWatchHeartData(List<UserIndexMeasurementRecords> answers) {
        List<WatchHeart> watchHearts = new ArrayList<>();
        if (answers != null && answers.size() > 0) {
            WatchHeart heart = null;
            WaitUploadMeatureReq req;
            for (UserIndexMeasurementRecords record : answers) {
                if (AppContainer.isEmpty(record.getUserMeasurementResult()))
                    continue;
                req = JsonUtils.JsonToObject(record.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                heart = new WatchHeart();
                heart.setUserIndexMeasuredDataId(record.getUserIndexMeasuredDataId());
                heart.setAllowDelete(true);
                // Set only by a "heart" entry. Without one, the record is left out even if it has
                // a date.
                boolean contain = false;
                for (WaitUploadMeatureReq.Data data : req.getData()) {
                    if ("heart".equals(data.getKey())) {
                        heart.setHeart(Float.parseFloat(data.getValue()));
                        contain = true;
                    }
                    if ("date".equals(data.getKey())) {
                        heart.setCheckDate(data.getValue());
                    }
                    heart.setStartTime(record.getUserMeasurementTime());
                }
                if (contain) {
                    watchHearts.add(heart);
                }
            }
        }
        return watchHearts;
    }

    /**
     * 跳转设备选择页面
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
     * 清空本地的图表信息
     */
    public void localClearData(TEChartWebView chart) {
        final Object[] xValue = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String lineTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        heartInfos.clear();
        mRootView.showIsEmpty(heartInfos.size());
        mAdapter.notifyDataSetChanged();
        chart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(lineTitle, "", xValue, getLinrChartData(heartInfos)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Disposes every registered request that is not already disposed, so callbacks stop reaching
     * the view after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {//解除请求对象
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed())
                    disposable.dispose(); //解除订阅
            }
        }
    }

    /**
     * 同步手表数据
     */
    public void syncHeart(TextView mTemperature, String s, final Integer userIndexId, final String mSceneId) {
        mRootView.showLoading();
        BleManager.prepareSync();
        BleManager.requestData(1286, (code, seKey, resultHashMap) -> {
                if (mRootView == null || mRootView.getFragment().getActivity() == null)
                    return;
                mRootView.getFragment().getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            if (resultHashMap != null && resultHashMap.containsKey("data") && resultHashMap.get("data")instanceof ArrayList){
                                //解析心率数据
                                ArrayList<HashMap> dataArray = (ArrayList<HashMap>) resultHashMap.get("data");
                                List<MeatureData> meatureInfos = new ArrayList<>();
                                MeatureData meatureInfo = null;
                                WaitUploadMeatureReq meatureData = null;
                                BatchMeatureData batchMeatureData = new BatchMeatureData();
                                // The loop tracks the sample with the largest heartStartTime. For
                                // samples (1000, 70), (3000, 75) and (2000, 80), endTime ends at
                                // 3000 and lastHeartInfo at 75.
                                long endTime = 0;
                                int lastHeartInfo = 0;
                                for (HashMap temp : dataArray) {
                                    // Maps missing either key are skipped entirely. They neither
                                    // affect the newest-sample tracking nor produce a record.
                                    if (!temp.containsKey("heartStartTime") || !temp.containsKey("heartValue")){
                                        continue;
                                    }
                                    // The first valid sample seeds the newest-sample values; later
                                    // samples replace them only with a strictly larger start time.
                                    if (endTime == 0) {
                                        // These casts require heartStartTime to be a Long and
                                        // heartValue an Integer; other boxed types throw
                                        // ClassCastException here.
                                        endTime =  (long)temp.get("heartStartTime");
                                        lastHeartInfo = (int) temp.get("heartValue");
                                    }
                                    if (endTime < ((long)temp.get("heartStartTime") ) ) {
                                        endTime =  (long)temp.get("heartStartTime");
                                        lastHeartInfo = (int) temp.get("heartValue");
                                    }
                                    List<WaitUploadMeatureReq.Data> datas = new ArrayList<>();
                                    meatureInfo = new MeatureData();
                                    // Each record's result is a JSON WaitUploadMeatureReq with a
                                    // "heart" entry (sort 1, unit Bpm) and a "date" entry (sort
                                    // 4). These are the keys getWatchHeartData looks for when the
                                    // records come back from the server.
                                    meatureData = new WaitUploadMeatureReq();
                                    meatureData.setTitle("心率");
                                    WaitUploadMeatureReq.Data data1 = new WaitUploadMeatureReq().new Data();
                                    data1.setName("心率值");
                                    data1.setKey("heart");
                                    data1.setSort(1);
                                    data1.setValue(temp.get("heartValue") + "");
                                    data1.setUnit("Bpm");
                                    WaitUploadMeatureReq.Data data4 = new WaitUploadMeatureReq().new Data();
                                    data4.setName("测量日期");
                                    data4.setKey("date");
                                    data4.setSort(4);
                                    // Both the stored date entry and the record's measurement time
                                    // use this formatted start time.
                                    data4.setValue(DateUtil.format(new Date((long)temp.get("heartStartTime")),"yyyy-MM-dd HH:mm:ss"));
                                    data4.setUnit("");
                                    datas.add(data1);
                                    datas.add(data4);
                                    meatureData.setData(datas);
                                    meatureInfo.setUserMeasurementResult(JsonUtils.ObjectToJson(meatureData));
                                    meatureInfo.setUserIndexId(userIndexId);
                                    meatureInfo.setSceneId(mSceneId);
                                    // The key is the MD5 of userIndexId, the start time and the
                                    // scene id concatenated as text. For example, 12, 1000 and "3"
                                    // give the MD5 of "1210003". The same sample therefore always
                                    // produces the same key on a later sync.
                                    meatureInfo.setKey(MD5.hexdigest(userIndexId + ((temp.get("heartStartTime")) + "") + mSceneId));
                                    meatureInfo.setUserMeasurementTime(data4.getValue());
                                    meatureInfos.add(meatureInfo);
                                }
                                // Either branch leaves a non-null list, so the size check further
                                // down cannot hit null.
                                if (meatureInfos.size() > 0) {
                                    batchMeatureData.setList(meatureInfos);
                                } else {
                                    batchMeatureData.setList(new ArrayList<MeatureData>());
                                }
                                // lastHeartInfo stays 0 when no sample was usable, and also when
                                // the newest sample's value is 0. Both cases show the no-data
                                // message, but any records built are still uploaded below.
                                if (lastHeartInfo == 0) {
                                    mRootView.hideLoading();
                                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_heart_data));
                                } else {
                                    mRootView.hideLoading();
                                    //取最新一次数据
                                    mRootView.refreshView(lastHeartInfo, DateUtil.format(new Date(endTime),"yyyy-MM-dd HH:mm:ss"));
                                }
                                // No upload is triggered when the batch is empty.
                                if (batchMeatureData.getList().size() > 0)
                                    mRootView.batchUploadData(batchMeatureData);
                            } else {
                                mRootView.hideLoading();
                                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_heart_data));
                            }
                        } else {
                            mRootView.hideLoading();
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.no_heart_data));
                        }
                    }
                });
        });
    }

    /**
     * Uploads a single measurement under the given card id and key, with the third argument passed
     * to the model unchanged. Errors and responses are handled as in batchUploadMeatureData: a
     * server message only on failure, and loadHisData after every response but not after a network
     * error.
     */
    public void uploadMeatureData(Integer userIndexId, String userMeasurementKey, String s) {
            mModel.uploadMeatureData(userIndexId, userMeasurementKey, s).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            reqDisposables.add(disposable);
                            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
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
                        public void onNext(BaseResponse<BaseCodeResp> response) {
                            mRootView.hideLoading();
                            if (!response.isSuccess() || response.getErrorCode() != 0) {
                                mRootView.showMessage(response.getMessage());
                            }
                            mRootView.loadHisData();
                        }
                    });
        }


}
