/*
 * Drives a watch sport screen. It connects a Bluetooth watch, sends sport commands to it and
 * pushes live heart-rate and calorie readings to the view. It also loads measurement history from
 * the server, uploads new measurements and deletes cards or records. History records are parsed
 * into the injected sportInfos list, which feeds both the list adapter and a two-series line chart
 * with 30 slots. Every network request goes through the same chain: io scheduler, retry with
 * delay, loading shown in doOnSubscribe, main thread, view lifecycle binding, then a subscriber
 * backed by rxErrorHandler. Each request's disposable is kept in reqDisposables until ON_DESTROY
 * disposes it.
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
import com.velritra.jianao.api.entity.pojo.WatchSport;
import com.velritra.jianao.api.entity.pojo.WatchSportEnum;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchSportContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchSportAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

import ble.BleManager;

import callback.ConnectCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * <p>
 * 描述：运动
 */
public class FWatchSportPresenter extends BasePresenter<PubContract.Model, FWatchSportContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber, so calling super.onError also routes failures through
     * this shared handler.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * Holds the parsed history rows; the adapter is notified and the chart is rebuilt from this
     * list whenever it changes.
     */
    @Inject
    List<WatchSport> sportInfos;
    /**
     * Notified after each change to sportInfos so the list redraws.
     */
    @Inject
    WatchSportAdapter mAdapter;
    /**
     * Records the size of sportInfos just before a newly loaded page is appended.
     */
    private int preEndIndex;
    /**
     * Each network subscription adds its disposable here in doOnSubscribe; onDestory disposes any
     * that are still live.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Starts at 1, is reset to 1 on refresh and is incremented after each successful history load.
     */
    private int pageIndex;
    /**
     * Shared connection callback for BleManager.connect. It first checks that the view and
     * activity still exist, then switches to the UI thread because the view calls touch widgets.
     * State 0 reports a connection; any other state reports a disconnect. mRootView is checked
     * again inside the runnable because the view can detach before it runs.
     */
    private ConnectCallback bleConnectResponse = state -> {
        if (mRootView == null || mRootView.getFragment().getActivity() == null) {
            return;
        }
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
            Log.e("deviceconnect", "全局监听返回=" + state);
            if (state == 0) {
                if (mRootView != null) {
                    mRootView.connectDeviceSucc(true);
                }
            } else if (mRootView != null) {
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect), true);
            }
        });
    };

    @Inject
    public FWatchSportPresenter(PubContract.Model model, FWatchSportContract.View rootView) {
        super(model, rootView);
        // Paging starts from the first page.
        this.pageIndex = 1;
    }

    /**
     * 连接设备
     */
    public void connectDevice(String mac) {
        // Only one watch may be bound: a non-empty app-wide MAC blocks the call with a message and
        // starts no connection.
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
            return;
        }
        // The MAC is stored before BleManager reports any result, so later calls are blocked from
        // the moment this connect starts.
        VelritraApplication.getInstance().setWatchMac(mac);
        BleManager.connect(mac, bleConnectResponse);
    }

    /**
     * 删除卡片
     */
    public void delCard(Integer userIndexId) {
        // Deletes a card on the server. Success needs both isSuccess() and error code 0; on
        // success, every CardDeleteCallBack listener registered with NotificationCenter gets the
        // id. Any other response shows the server message. A failure after retries shows a generic
        // request error.
        mModel.delCard(userIndexId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull BaseResponse<BaseCodeResp> baseResponse) {
                mRootView.hideLoading();
                if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                    NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                } else {
                    mRootView.showMessage(baseResponse.getMessage());
                }

            }
        });
    }

    /**
     * 断开设备
     */
    public void disConnnetDevice() {
        // Drops the Bluetooth link through BleManager; the shared callback then receives whatever
        // state BleManager reports.
        BleManager.disconnect();
    }

    /**
     * 中心卡片详情
     */
    public void getIndexDetail(boolean isRefresh, boolean isInitEchart, Integer measureDataId, TEChartWebView lineChart) {
        // A refresh restarts paging; without this flag, results append to the list.
        if (isRefresh) {
            pageIndex = 1;
        }
        // Thirty blank x-axis labels, one for each fixed chart slot used by getLinrChartData.
        Object[] xAxisDatas = new Object[]{"", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""};

        // Read before subscribing, so both onNext and onError can use the same title.
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(measureDataId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<TargetCardResp> targetCardRespBaseResponse) {
                        if (targetCardRespBaseResponse.isSuccess() && targetCardRespBaseResponse.getErrorCode() == 0) {
                            // Only a refresh clears the list, so a normal load appends the new
                            // page after the existing rows.
                            if (isRefresh) {
                                // 刷新  清空sportInfos
                                sportInfos.clear();
                            }

                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = sportInfos.size();
                            // Records whose measurement result is empty, or that have neither bpm
                            // nor calories, are dropped by getWatchSportData before they are
                            // appended.
                            sportInfos.addAll(getWatchSportData(targetCardRespBaseResponse.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            // The view decides whether to show its empty state from this count;
                            // zero rows after a refresh means empty.
                            mRootView.showIsEmpty(sportInfos.size());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // A server-side failure keeps the current rows, and the chart below is
                            // still redrawn from them.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(targetCardRespBaseResponse.getMessage());
                        }

                        // Runs on both success and failure, using at most the first 30 rows, in
                        // the same order getLinrChartData plots.
                        List<WatchSport> infoDatas = new ArrayList<>();
                        if (sportInfos.size() >= 30) {
                            infoDatas.addAll(sportInfos.subList(0, 30));
                        } else {
                            infoDatas.addAll(sportInfos);
                        }
                        // Reversed so each label slot lines up with the reversed data order in
                        // getLinrChartData.
                        Collections.reverse(infoDatas);
                        // Each slot backed by a row gets an empty string, and the catch also
                        // writes an empty string, so every label stays blank.
                        for (int i = 0; i < 30; i++) {
                            try {
                                if (infoDatas.size() > i) {
                                    String timeStr = "";
                                    xAxisDatas[i] = timeStr;
                                }
                            } catch (Exception e) {
                                xAxisDatas[i] = "";
                            }
                        }

                        // On first draw the options go in as a supplier for the web chart to read;
                        // later calls push new options straight into the existing chart.
                        if (isInitEchart) {
                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisDatas, getLinrChartData(sportInfos)));
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisDatas, getLinrChartData(sportInfos)));
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if (isInitEchart) {
                            lineChart.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisDatas, getLinrChartData(sportInfos)));
                        } else {
                            lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisDatas, getLinrChartData(sportInfos)));
                        }
                    }
                });
    }

    /**
     * Builds the heart-rate and calorie series for the chart. Each value is rounded to one decimal
     * with HALF_UP; for example 72.25 becomes 72.3. The list is reversed on a copy, so the
     * caller's list keeps its order. Each series is a fixed 30-slot array padded with zeros.
     */
    public List<ChartInfos> getLinrChartData(List<WatchSport> infoDatas) {
        List<WatchSport> sportChartinfos = new ArrayList<>();
        sportChartinfos.addAll(infoDatas);
        Collections.reverse(sportChartinfos);

        Object[] calorieDatas = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0};
        Object[] bpmList = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0};
        List<Float> bpmOneAxis = new ArrayList<>();
        List<Float> calorieOneAxis = new ArrayList<>();
        BigDecimal bigDecimal;
        // The bpm and calorie values of a row go into the same index in their lists, so both
        // series stay aligned.
        for (WatchSport item : sportChartinfos) {
            bigDecimal = new BigDecimal(item.getBpm());
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            bpmOneAxis.add(bigDecimal.floatValue());

            bigDecimal = new BigDecimal(item.getCalories());
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            calorieOneAxis.add(bigDecimal.floatValue());
        }

        // With more than 30 points, the last 30 of the reversed copy are kept, which are the first
        // 30 of the input. For 45 rows the copy starts at index 15. For 10 rows, slots 0 to 9 are
        // filled and slots 10 to 29 stay 0.
        boolean copyFromEnd = bpmOneAxis.size() > 30;
        System.arraycopy(bpmOneAxis.toArray(),
                copyFromEnd ? bpmOneAxis.size() - 30 : 0, bpmList,
                0, copyFromEnd ? 30 : bpmOneAxis.size());

        copyFromEnd = calorieOneAxis.size() > 30;
        System.arraycopy(calorieOneAxis.toArray(),
                copyFromEnd ? calorieOneAxis.size() - 30 : 0, calorieDatas,
                0, copyFromEnd ? 30 : calorieOneAxis.size());
        // Heart rate comes first and calories second, each with a fixed color; the chart options
        // receive them in this order.
        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos chartInfos1 = new ChartInfos();
        chartInfos1.setyAxis(bpmList);
        chartInfos1.setName(mRootView.getFragment().getString(R.string.watch_scene_heart_title));
        chartInfos1.setColorStr("#6E83FF");
        chartInfos.add(chartInfos1);
        chartInfos1 = new ChartInfos();
        chartInfos1.setyAxis(calorieDatas);
        chartInfos1.setName(mRootView.getFragment().getString(R.string.step_calories));
        chartInfos1.setColorStr("#ed363a");
        chartInfos.add(chartInfos1);
        return chartInfos;
    }

    /**
     * Turns server records into list rows. Each record's measurement result is a JSON string
     * parsed into WaitUploadMeatureReq, and its key/value entries are scanned. A row is kept only
     * if it has a bpm or calories entry. For example, entries bpm "88" and calories "12.5" give
     * bpm 88.0 and calories 12.5, while a record holding only a date is dropped. A null or empty
     * record list returns an empty list.
     */
    public List<WatchSport> getWatchSportData(List<UserIndexMeasurementRecords> records) {
        List<WatchSport> watchSports = new ArrayList<>();
        if (records != null && records.size() > 0) {

            WatchSport status;
            WaitUploadMeatureReq data;
            for (UserIndexMeasurementRecords item : records) {
                // Skips records with no result text before the JSON is parsed.
                if (AppContainer.isEmpty(item.getUserMeasurementResult())) {
                    continue;
                }
                data = JsonUtils.JsonToObject(item.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                status = new WatchSport();
                status.setUserIndexMeasuredDataId(item.getUserIndexMeasuredDataId());
                // Every row built here is marked as deletable.
                status.setAllowDelete(true);
                boolean hasData = false;
                for (WaitUploadMeatureReq.Data info : data.getData()) {
                    if ("bpm".equals(info.getKey())) {
                        hasData = true;
                        // Float.parseFloat throws NumberFormatException if the value is not
                        // numeric, and nothing here catches it.
                        status.setBpm(Float.parseFloat(info.getValue()));
                    }
                    if ("calories".equals(info.getKey())) {
                        hasData = true;
                        status.setCalories(Float.parseFloat(info.getValue()));
                    }
                    if ("date".equals(info.getKey())) {
                        status.setCheckDate(info.getValue());
                    }
                    // The start time comes from the record itself, not from the entries, so each
                    // pass writes the same value.
                    status.setStartTime(item.getUserMeasurementTime());
                }
                if (hasData) {
                    // 无数据的测量记录，处理是否筛余掉
                    watchSports.add(status);
                }
            }
        }
        return watchSports;
    }


    /**
     * 跳转设备选择
     */
    public void goDeviceChoose(UserIndex item) {
        // Sends every identifying field of the card to the device chooser as an intent extra; the
        // keys come from Constants.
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

    /**
     * 清空本地数据
     */
    public void localClearData(TEChartWebView lineChart) {
        // Blank labels match the 30-slot layout used by getIndexDetail.
        Object[] xAxisDatas = new Object[]{"", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        // Clears only the local list, with no server call, and redraws the chart with both series
        // padded to zeros.
        sportInfos.clear();
        mRootView.showIsEmpty(sportInfos.size());
        mAdapter.notifyDataSetChanged();
        lineChart.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", xAxisDatas, getLinrChartData(sportInfos)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes every request that is still running, so a late response cannot reach a
        // destroyed view.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable item : reqDisposables) {
                if (!item.isDisposed()) {
                    item.dispose();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 停止运动
     */
    public void stopSport(WatchSportEnum stateEnum) {
        // Sends the stop command for the given state. Whatever code comes back, loading is hidden
        // and the view is asked to upload its data. The callback switches to the UI thread after
        // checking that the view and activity still exist.
        mRootView.showLoading();
        // BleManager.prepareCommand is called before each command is sent, here and in syncSport.
        BleManager.prepareCommand();
        BleManager.sendCommand(stateEnum.getCmd(), (code, ack, bindewer) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            mRootView.hideLoading();
            mRootView.uploadData();
        });
        });
    }

    /**
     * Sends the start command and listens for data pushed by the watch. A reply with code 0 tags
     * the button "STOP" and changes its label; other codes only hide loading.
     */
    public void syncSport(TextView btnStart, WatchSportEnum stateEnum) {
        mRootView.showLoading();
        BleManager.prepareCommand();
        BleManager.sendCommandWithListener(stateEnum.getCmd(), (code, ack, bindewer) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            mRootView.hideLoading();
            if (code == 0) {
                btnStart.setTag("STOP");
                btnStart.setText(mRootView.getFragment().getString(R.string.health_target_device_info_connect_action_selected));
            }
        });
        }, (type, data) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            if (type == 1549 && data != null && data.containsKey("heartRate") && data.containsKey("realCalories")) {
                mRootView.refreshView(Float.parseFloat(data.get("heartRate") + ""), Float.parseFloat(data.get("realCalories") + ""));
            }
        });
        });
    }

    /**
     * 上传数据
     */
    public void uploadMeatureData(Integer indexId, String indexMeasureNo, String uploadReq) {
        // Uploads one measurement. After any server reply, including a rejected one that shows its
        // message, the view reloads its history. A network failure after retries shows only an
        // upload error and reloads nothing.
        mModel.uploadMeatureData(indexId, indexMeasureNo, uploadReq).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<BaseCodeResp> baseResponse) {
                        mRootView.hideLoading();
                        if (!baseResponse.isSuccess() || baseResponse.getErrorCode() != 0) {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                        mRootView.loadHisData();
                    }
                });
    }

    /**
     * 删除数据
     */
    public void deleteIndexData(Integer health_data_id) {
        // Deletes one measurement record. This request uses MIN_RETRIES, not MAX_RETRIES. On
        // success the view refreshes its records. A rejected reply is shown as the text that
        // BaseCodeResp maps from the error code.
        mModel.deleteIndexData(health_data_id).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND)).doOnSubscribe(disposable -> {
            reqDisposables.add(disposable);
            mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // Loading is hidden and the failure message shown before the shared
                        // handler runs.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<BaseCodeResp> baseResponse) {
                        mRootView.hideLoading();
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            mRootView.refreshRecord();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), baseResponse.getErrorCode()));
                        }
                    }
                });
    }
}
