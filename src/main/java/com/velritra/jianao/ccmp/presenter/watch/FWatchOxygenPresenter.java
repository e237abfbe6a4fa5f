/*
 * Presenter for a watch blood-oxygen screen. It connects a watch over BLE, reads its stored oxygen
 * readings, shows the latest one and hands every reading to the view as one upload batch. It also
 * loads history records from the server into a list and a 30-point line chart, and can delete
 * single records or the whole card. The history list oxygenInfos and mAdapter are shared by
 * getIndexDetail, localClearData and the chart builder, so both must be assigned before those
 * calls. Every network request adds its Disposable to reqDisposables, and onDestory disposes them
 * all when the view is destroyed.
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
import com.velritra.jianao.api.entity.pojo.WatchOxygen;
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
import com.velritra.jianao.ccmp.contract.watch.FWatchOxygenContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchOxygenAdapter;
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

public class FWatchOxygenPresenter extends BasePresenter<PubContract.Model, FWatchOxygenContract.View> {

    /**
     * Given to each ErrorHandleSubscriber; the super.onError calls in the subscribers pass
     * failures to it.
     */
    RxErrorHandler rxErrorHandler;
    WatchOxygenAdapter mAdapter;
    /**
     * History entries built by getWatchOxygenData; it backs mAdapter and is the source of the
     * chart series.
     */
    List<WatchOxygen> oxygenInfos;
    /**
     * Size of oxygenInfos just before a page is appended, which is the index where the newly
     * appended entries begin.
     */
    private int preEndIndex;
    /**
     * Starts at 1, is reset to 1 when getIndexDetail is called with isRefresh, and is incremented
     * after each successful load.
     */
    private int pageIndex;
    /**
     * Collects the Disposable of every request subscribed in this presenter so onDestory can
     * cancel them together.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public FWatchOxygenPresenter(PubContract.Model model, FWatchOxygenContract.View rootView) {
        super(model, rootView);
        pageIndex = 1;
    }

    //上传数据
    public void batchUploadMeatureData(BatchMeatureData data) {
        // Retries up to ApiConfig.MAX_RETRIES times, waiting RETRY_DELAY_SECOND between tries.
        // Results are delivered on the main thread and bound to the view lifecycle, so callbacks
        // stop once the view ends.
        mModel.batchUploadMeatureData(data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//失败后的重试设置
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);// 将所有 disposable 放入容器集中管理
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the error handler sees the failure before
                        // the loading indicator is hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        if (!resp.isSuccess() || resp.getErrorCode() != 0) {
                            mRootView.showMessage(resp.getMessage());
                        }
                        // History is reloaded whether the upload succeeded or not, so the list
                        // always reflects what the server holds.
                        mRootView.loadHisData();
                    }
                });

    }

    //连接设备
    public void connectDevice(String mac) {
        // Only one watch may be bound at a time. If the application already holds a watch MAC, the
        // request is refused and nothing is connected.
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
            return;
        }
        // The MAC is stored before connecting, so a second call made while this connection is
        // still pending is also refused.
        VelritraApplication.getInstance().setWatchMac(mac);
        BleManager.connect(mac, bleConnectResponse);
    }

    /**
     * BLE result callback. It can arrive off the main thread and after the screen is gone, so it
     * returns early when there is no view or activity and otherwise switches to the UI thread.
     */
    private ConnectCallback bleConnectResponse = (status) -> {
        if (mRootView == null || mRootView.getFragment().getActivity() == null) {
            return;
        }
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
            Log.e("deviceconnect", "全局监听返回=" + status);
            // Status 0 means connected; any other status is reported as disconnected.
            if (status == 0) {
                //蓝牙连接成功
                if (mRootView != null) {
                    mRootView.connectDeviceSucc(true);
                }
            } else if (mRootView != null && mRootView.getFragment().isAdded()) {
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect), true);
            }
        });
    };

    /**
     * Reads the stored oxygen records from the watch and builds one upload item per record. It
     * shows the newest value in the view and passes the non-empty batch to the view's
     * batchUploadData. Only userIndexId and sceneId go into the upload items.
     */
    public void syncOxygen(TextView view, String deviceIndexName, Integer userIndexId, String sceneId) {
        mRootView.showLoading();
        // prepareSync is called before the command is sent; the records arrive later in the
        // callback below.
        BleManager.prepareSync();
        BleManager.sendCommand(1289, (status, mHexCommand, mData) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            if (status == 0) { //成功获取数据
                // A usable reply needs status 0 and a "data" entry that is an ArrayList. Any other
                // reply shows the no-data message.
                if (mData != null && mData.containsKey("data") && (mData.get("data") instanceof ArrayList)) {
                    ArrayList mIndexData = (ArrayList) mData.get("data");
                    List<MeatureData> meatureDataList = new ArrayList<>();
                    int value = 0;
                    long maxTimes = 0;
                    BatchMeatureData param = new BatchMeatureData();
                    for (Object indexData : mIndexData) {
                        // Entries missing either key are skipped. Each entry must be a HashMap
                        // whose startTime is a Long and whose OOValue is an Integer, otherwise the
                        // casts throw.
                        if (((HashMap) indexData).containsKey("startTime") && ((HashMap) indexData).containsKey("OOValue")) {
                            // Keeps the newest reading. For entries (t=100,v=97), (t=300,v=95),
                            // (t=200,v=98), the first sets 100/97, the second replaces it with
                            // 300/95, and the third is older, so 95 at time 300 is shown.
                            if (maxTimes == 0) {
                                maxTimes = Long.valueOf((Long) ((HashMap) indexData).get("startTime"));// 取最近一条数据
                                value = (int) ((HashMap) indexData).get("OOValue");
                            }
                            if (maxTimes < Long.valueOf((Long) ((HashMap) indexData).get("startTime"))) {
                                maxTimes = Long.valueOf((Long) ((HashMap) indexData).get("startTime"));// 取最近一条数据
                                value = (int) ((HashMap) indexData).get("OOValue");
                            }
                            List<WaitUploadMeatureReq.Data> waitUploadBeanList = new ArrayList<>();
                            MeatureData mMeatureData = new MeatureData();
                            WaitUploadMeatureReq mWaitUploadMeatureReq = new WaitUploadMeatureReq();
                            // Builds the same JSON shape that getWatchOxygenData later parses: an
                            // "oxygen" item (sort 1, unit %) and a "date" item (sort 4) holding
                            // the formatted start time.
                            mWaitUploadMeatureReq.setTitle("血氧");
                            WaitUploadMeatureReq.Data mData1 = new WaitUploadMeatureReq().new Data();
                            mData1.setName("血氧值");
                            mData1.setKey("oxygen");
                            mData1.setSort(1);
                            mData1.setValue(((HashMap) indexData).get("OOValue") + "");
                            mData1.setUnit("%");

                            WaitUploadMeatureReq.Data mData2 = new WaitUploadMeatureReq().new Data();
                            mData2.setName("测量日期");
                            mData2.setKey("date");
                            mData2.setSort(4);
                            mData2.setValue(DateUtil.format(new Date(Long.valueOf((Long) ((HashMap) indexData).get("startTime"))), "yyyy-MM-dd HH:mm:ss"));
                            mData2.setUnit("");
                            waitUploadBeanList.add(mData1);
                            waitUploadBeanList.add(mData2);
                            mWaitUploadMeatureReq.setData(waitUploadBeanList);
                            mMeatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(mWaitUploadMeatureReq));
                            mMeatureData.setUserIndexId(userIndexId);
                            mMeatureData.setSceneId(sceneId);
                            // The key is an MD5 of userIndexId, startTime and sceneId. The same
                            // reading for the same index and scene therefore always gets the same
                            // key.
                            mMeatureData.setKey(MD5.hexdigest(userIndexId + ((HashMap) indexData).get("startTime").toString() + sceneId));
                            // The measurement time is the same formatted string stored in the
                            // "date" item.
                            mMeatureData.setUserMeasurementTime(mData2.getValue());
                            meatureDataList.add(mMeatureData);
                        }
                    }
                    // Sets an empty list when nothing was collected, so the later getList().size()
                    // call has a list to read.
                    if (meatureDataList.size() > 0) {
                        param.setList(meatureDataList);
                    } else {
                        param.setList(new ArrayList<>());
                    }
                    // A value of 0, including the case where no entry had both keys, is reported
                    // as no data instead of being shown.
                    if (value == 0) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.no_oxygen_data));
                    } else {
                        mRootView.hideLoading();
                        mRootView.refreshView(value, DateUtil.format(new Date(maxTimes), "yyyy-MM-dd HH:mm:ss"));
                    }
                    // The batch is handed to the view only when at least one record was built.
                    if (param.getList().size() > 0) {
                        mRootView.batchUploadData(param);
                    }
                } else {
                    mRootView.hideLoading();
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_oxygen_data));
                }
            } else {
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_oxygen_data));
            }
        });
        });
    }

    // 断开连接
    public void disConnnetDevice() {
        BleManager.disconnect();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    //跳转到指标对应的设备选择界面
    public void goDeviceChoose(UserIndex item) {
        // Copies the card's user, index, scene, name, user-index, measurement and device-type ids
        // into extras under the Constants keys.
        Intent intent = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID, item.getUserId());
        intent.putExtra(Constants.INDEX_ID, item.getIndexId());
        intent.putExtra(Constants.SCENE_TYPE, item.getSceneId());
        intent.putExtra(Constants.INDEX_NAME, item.getIndexName());
        intent.putExtra(Constants.USER_INDEX_ID, item.getUserIndexId());
        intent.putExtra(Constants.USER_MEASUREMENT_ID, item.getUserMeasurementId());
        intent.putExtra(Constants.DEVICE_TYPE, item.getDeviceType());
        mRootView.launchActivity(intent);
    }

    //删除数据
    public void deleteIndexData(Integer userMeasurementDataId) {
        // Deletion retries only ApiConfig.MIN_RETRIES times, fewer than the other requests.
        mModel.deleteIndexData(userMeasurementDataId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);// 将所有 disposable 放入容器集中管理
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Here the message is shown before super.onError, the reverse of the order
                        // used in the other subscribers.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        // Success requires both isSuccess and error code 0. Otherwise the message
                        // is looked up from the error code through BaseCodeResp.getErrMsg.
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), resp.getErrorCode()));
                        }
                    }
                });
    }

    //删除卡片
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//失败后的重试设置
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);// 将所有 disposable 放入容器集中管理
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
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // On success the deletion is broadcast to every CardDeleteCallBack
                            // registered with NotificationCenter, with the deleted userIndexId as
                            // argument.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    //获取数据
    public void getIndexDetail(boolean isRefresh, boolean first, Integer userIndexId, TEChartWebView lineChart) {
        // A refresh resets paging at once, but the list itself is cleared only after a successful
        // response, so a failed refresh keeps the old entries.
        if (isRefresh) {
            pageIndex = 1;
        }
        // Thirty blank x-axis labels, matching the 30 y-values that getLinrChartData always
        // returns.
        Object[] xAxisData = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);// 将所有 disposable 放入容器集中管理
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> resp) {
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            if (isRefresh) {
                                oxygenInfos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Records where the new page starts before the converted records are
                            // appended.
                            preEndIndex = oxygenInfos.size();
                            oxygenInfos.addAll(getWatchOxygenData(resp.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            // The view gets the new size so it can toggle its empty state.
                            mRootView.showIsEmpty(oxygenInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(resp.getMessage());
                        }
                        List<WatchOxygen> temInfos = new ArrayList<>();
                        if (oxygenInfos.size() >= 30) {
                            temInfos.addAll(oxygenInfos.subList(0, 30));
                        } else {
                            temInfos.addAll(oxygenInfos);
                        }
                        Collections.reverse(temInfos);
                        for (int i = 0; i < 30; i++) {
                            if (temInfos.size() > i) {
                                try {
                                    xAxisData[i] = "";
                                } catch (Exception e) {
                                    xAxisData[i] = "";
                                }
                            }

                        }
                        // The chart is built on success and on failure, so it always shows the
                        // current list. The first load installs a lazy data source; later loads
                        // push a new option to the already loaded chart.
                        if (first) {
                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisData, getLinrChartData(oxygenInfos)));
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisData, getLinrChartData(oxygenInfos)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (first) {
                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisData, getLinrChartData(oxygenInfos)));
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisData, getLinrChartData(oxygenInfos)));
                        }
                    }
                });
    }

    //生成折线图数据
    public List<ChartInfos> getLinrChartData(List<WatchOxygen> oxygens) {
        List<WatchOxygen> lastOxygens = new ArrayList<>();
        lastOxygens.addAll(oxygens);
        // After reversing, the last 30 items are copied. These are the first 30 items of the input
        // in reverse order. With 45 inputs, start1 is 15 and reversed[15..44] is copied, which is
        // input[29] down to input[0].
        Collections.reverse(lastOxygens);//倒序
        Object[] y1Values = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0};
        List<Float> oxygens1 = new ArrayList<>();
        for (WatchOxygen oxygenItem : lastOxygens) {
            // Rounds each reading to one decimal, half up. For example 97.25 becomes 97.3.
            BigDecimal b = new BigDecimal(oxygenItem.getOxygen());
            float oxygen = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            oxygens1.add(oxygen);
        }
        Object[] sourceObj1 = oxygens1.toArray();
        int start1 = 0;
        if (oxygens1.size() > 30) {
            start1 = oxygens1.size() - 30;
        }
        // With 12 readings, only slots 0 to 11 are filled and slots 12 to 29 keep their initial 0.
        System.arraycopy(sourceObj1, start1, y1Values, 0, oxygens1.size() <= 30 ? oxygens1.size() : 30);
        //血氧
        List<ChartInfos> chartInfosList = new ArrayList<>();
        ChartInfos temperatureInfo = new ChartInfos();
        temperatureInfo.setyAxis(y1Values);
        String temperatureStr = mRootView.getFragment().getString(R.string.watch_scene_oxygen_title);
        temperatureInfo.setName(temperatureStr);
        // Fixed series colour; the name comes from the watch_scene_oxygen_title string.
        temperatureInfo.setColorStr("#6EC3FF");
        chartInfosList.add(temperatureInfo);
        return chartInfosList;
    }

    //整合血氧历史数据
    public List<WatchOxygen> getWatchOxygenData(List<UserIndexMeasurementRecords> dataList) {
        List<WatchOxygen> oxygenData = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (UserIndexMeasurementRecords item : dataList) {
                if (!AppContainer.isEmpty(item.getUserMeasurementResult())) {
                    // Parses the JSON shape written by syncOxygen: a list of key/value items.
                    WaitUploadMeatureReq param = JsonUtils.JsonToObject(item.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    WatchOxygen oxygen = new WatchOxygen();
                    oxygen.setUserIndexMeasuredDataId(item.getUserIndexMeasuredDataId());
                    // Every entry built from history is marked as deletable.
                    oxygen.setAllowDelete(true);
                    boolean isVaild = false;
                    for (WaitUploadMeatureReq.Data data : param.getData()) {
                        if ("oxygen".equals(data.getKey())) {
                            isVaild = true;
                            // The value is parsed with Float.parseFloat, so a non-numeric string
                            // throws NumberFormatException.
                            oxygen.setOxygen(Float.parseFloat(data.getValue()));
                        }
                        if ("date".equals(data.getKey())) {
                            oxygen.setCheckDate(data.getValue());
                        }
                        // Runs once per item, but always stores the same record-level measurement
                        // time.
                        oxygen.setStartTime(item.getUserMeasurementTime());
                    }
                    // A record is kept only if it contains an "oxygen" item; a record with only a
                    // date is dropped.
                    if (isVaild) {
                        oxygenData.add(oxygen);
                    }
                }
            }
        }
        return oxygenData;
    }

    //清空手机端的数据
    public void localClearData(TEChartWebView lineChart) {
        Object[] xAxisData = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        oxygenInfos.clear();
        mRootView.showIsEmpty(oxygenInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisData, getLinrChartData(oxygenInfos)));
    }

    //上传测量数据
    public void uploadMeatureData(Integer userIndexId, String sceneId, String data) {
        // Uploads a single measurement given as a ready-made data string. It uses the same retry,
        // loading and lifecycle handling as batchUploadMeatureData, and reloads history on either
        // outcome.
        mModel.uploadMeatureData(userIndexId, sceneId, data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//失败后的重试设置
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);// 将所有 disposable 放入容器集中管理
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
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        if (!resp.isSuccess() || resp.getErrorCode() != 0) {
                            mRootView.showMessage(resp.getMessage());
                        }
                        mRootView.loadHisData();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {// 集中管理 disposable.dispose
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

}
