/*
 * Drives a blood-pressure record screen: it loads a card's measurement history from the server
 * into a shared list, and uploads or deletes readings and cards. It also connects a watch over
 * Bluetooth and pulls blood readings from it. Each network call runs on the io scheduler with
 * retries, shows progress when subscribed, and delivers results on the main thread. Every
 * subscription is recorded so the ON_DESTROY hook can dispose of it. The list `tempertureInfos`
 * feeds both the adapter and the line chart, so every method that changes it also notifies the
 * adapter and redraws the chart.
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
import com.velritra.jianao.api.entity.pojo.WatchBlood;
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
import com.velritra.jianao.ccmp.contract.watch.FWatchBloodContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchBloodAdapter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class FWatchBloodPresenter extends BasePresenter<PubContract.Model, FWatchBloodContract.View> {
    /**
     * The three package-private fields are never assigned in this class. `tempertureInfos` and
     * `mAdapter` must be set before `getIndexDetail` or `localClearData` runs, because both
     * dereference them without a null check.
     */
    RxErrorHandler rxErrorHandler;
    WatchBloodAdapter mAdapter;
    List<WatchBlood> tempertureInfos;

    /**
     * Grows by one entry per request subscription and is never trimmed; `onDestory` walks it to
     * cancel anything still running.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Reset to 1 on a pull-to-refresh and advanced by one after each successful history response.
     */
    private int pageIndex = 1;
    /**
     * Holds the list size just before new records are appended, marking where the newly loaded
     * page starts.
     */
    private int preEndIndex;

    public FWatchBloodPresenter(PubContract.Model model, FWatchBloodContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * 获取血压指标详情并刷新列表和折线图
     *
     * @param pullToRefresh 是否下拉刷新
     */
    public void getIndexDetail(boolean pullToRefresh, boolean isFirst, Integer userIndexId, TEChartWebView lineChat) {

        if (pullToRefresh) pageIndex = 1;//下拉刷新时重置页码

        // Thirty slots, matching the 30-point window used for both chart series.
        final Object[] xAxise = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        final String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        // Fetches the card detail by `userIndexId`; the success branch, the failure branch and
        // `onError` all end by redrawing the chart, so the chart stays in sync with the list on
        // every outcome.
        mModel.getIndexDetail(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))//将当前页面的生命周期与请求进行绑定, 在对应的生命周期取消请求
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {
                        // A response counts as good only when its success flag is set and its
                        // error code is exactly 0; any other code goes to the message branch.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // A pull-to-refresh replaces the list, while any other load appends
                            // after the existing entries.
                            if (pullToRefresh) tempertureInfos.clear();
                            pageIndex++;

                            mRootView.hideLoading(false);//隐藏下拉刷新的进度条

                            preEndIndex = tempertureInfos.size();

                            // Records with no parsable sbp or dbp value are dropped during
                            // conversion, so the list can grow by fewer items than the server
                            // returned.
                            tempertureInfos.addAll(getWatchBloodData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));

                            // Passes the total count, so 0 lets the view show its empty state.
                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // On a failed response the existing list is left untouched, and the
                            // chart below is still redrawn from it.
                            mRootView.hideLoading(true);//隐藏下拉刷新的进度条
                            mRootView.showMessage(response.getMessage());
                        }

                        // 折线图表
                        List<WatchBlood> tempera = new ArrayList<>();
                        // Takes at most the first 30 entries and then reverses them. With 45
                        // entries, items 0..29 are kept and item 29 comes first after the reverse.
                        if (tempertureInfos.size() >= 30) {
                            tempera.addAll(tempertureInfos.subList(0, 30));
                        } else {
                            tempera.addAll(tempertureInfos);
                        }
                        java.util.Collections.reverse(tempera);//反序

                        // Only the first `tempera.size()` label slots are written, each with an
                        // empty string; the rest keep their initial empty value.
                        for (int i = 0; i < 30; i++) {
                            if (tempera.size() > i) {
                                try {
                                    xAxise[i] = "";
                                } catch (Exception e) {
                                    xAxise[i] = "";
                                }
                            }
                        }

                        // On the first load the chart gets a supplier to build its options from;
                        // later loads push a rebuilt option object straight into it.
                        if (isFirst) {
                            // The full list is passed, not `tempera`, because `getLinrChartData`
                            // does its own reversing and 30-point windowing.
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xAxise, getLinrChartData(tempertureInfos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxise, getLinrChartData(tempertureInfos)));//刷新图表
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass call lets the `RxErrorHandler` process the error before
                        // the view is updated.
                        super.onError(t);
                        mRootView.hideLoading(true);//隐藏下拉刷新的进度条

                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));

                        // 折线图表
                        if (isFirst) {
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", xAxise, getLinrChartData(tempertureInfos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxise, getLinrChartData(tempertureInfos)));//刷新图表
                        }
                    }
                });
    }

    /**
     * Sends a batch of readings in one request, showing an uploading dialog while it runs. An
     * error after the retries are used up only shows the upload-error text and does not reload
     * history.
     */
    public void batchUploadMeatureData(BatchMeatureData meatureData) {
        mModel.batchUploadMeatureData(meatureData)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))//将当前页面的生命周期与请求进行绑定, 在对应的生命周期取消请求
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();//隐藏
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseRsp) {
                        mRootView.hideLoading();//隐藏
                        // History is reloaded after every response, but not on a network error.
                        if (!baseRsp.isSuccess() || baseRsp.getErrorCode() != 0) {
                            mRootView.showMessage(baseRsp.getMessage());
                        }

                        mRootView.loadHisData();
                    }
                });
    }

    /**
     * Uploads one serialized reading for a card and scene, with the same progress, error and
     * reload handling as the batch upload.
     */
    public void uploadMeatureData(Integer userIndexID, String sceneId, String resultJson) {
        mModel.uploadMeatureData(userIndexID, sceneId, resultJson)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_uploading));//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))//将当前页面的生命周期与请求进行绑定, 在对应的生命周期取消请求
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();//隐藏
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.data_uploading_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseRsp) {
                        mRootView.hideLoading();//隐藏
                        // This follows the same rule as the batch upload.
                        if (!baseRsp.isSuccess() || baseRsp.getErrorCode() != 0) {
                            mRootView.showMessage(baseRsp.getMessage());
                        }

                        mRootView.loadHisData();
                    }
                });
    }

    /**
     * Deletes one measured entry by its id. It retries with `ApiConfig.MIN_RETRIES` rather than
     * the `MAX_RETRIES` used by the other requests.
     */
    public void deleteIndexData(Integer userIndexMeasuredDataId) {
        mModel.deleteIndexData(userIndexMeasuredDataId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.data_deleting));//显示删除中的进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))//将当前页面的生命周期与请求进行绑定, 在对应的生命周期取消请求
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();//隐藏进度条

                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));

                            // The view reloads its records only after a confirmed delete; a failed
                            // delete leaves the list as it was.
                            mRootView.refreshRecord();//刷新记录
                        } else {
                            // The message is looked up from the error code through
                            // `BaseCodeResp.getErrMsg` rather than taken from the server's text.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(), response.getErrorCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other handlers, this one hides the dialog and shows its
                        // message before passing the error to the superclass.
                        mRootView.hideLoading();//隐藏进度条
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }
                });
    }

    /**
     * Deletes the whole card identified by `userIndexId`. On success it does not touch this
     * screen's list; it only announces the deletion.
     */
    public void delCard(Integer userIndexId) {
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad(mRootView.getFragment().getString(R.string.doing));//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))//将当前页面的生命周期与请求进行绑定, 在对应的生命周期取消请求
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();//隐藏
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();//隐藏
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            //通知其他页面卡片已删除
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class)
                                    .cardDelete(userIndexId);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the two chart series, systolic and diastolic, from a copy of the given list, so the
     * caller's list order is never changed by the reverse.
     */
    public List<ChartInfos> getLinrChartData(List<WatchBlood> skinInfos) {
        List<WatchBlood> chartData = new ArrayList<>();
        chartData.addAll(skinInfos);

        java.util.Collections.reverse(chartData);//反序

        // Slots with no reading stay at 0, so a short history is drawn as a run of zeros after the
        // real points.
        Integer defaultVal = 0;
        Object[] data1 = {defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal,
                defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal};
        Object[] data2 = {defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal,
                defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal, defaultVal};

        List<Float> sSystolic = new ArrayList<>();
        List<Float> sDiastolic = new ArrayList<>();

        for (WatchBlood w : chartData) {
            // Systolic values are rounded half-up to one decimal and diastolic values to two. For
            // example, an sbp of 120.46 becomes 120.5.
            sSystolic.add((new BigDecimal(w.getSbp())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());//显示一位小数

            sDiastolic.add((new BigDecimal(w.getDbp())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());//显示两位小数
        }

        // Copies the last 30 values of the reversed list, which are the first 30 of the input.
        // With 45 values the copy starts at offset 15 and takes 30; with 12 it starts at 0 and
        // takes 12, leaving slots 12..29 at 0.
        System.arraycopy(sSystolic.toArray(), sSystolic.size() > 30 ? sSystolic.size() - 30 : 0, data1, 0, sSystolic.size() > 30 ? 30 : sSystolic.size());
        System.arraycopy(sDiastolic.toArray(), sDiastolic.size() > 30 ? sDiastolic.size() - 30 : 0, data2, 0, sDiastolic.size() > 30 ? 30 : sDiastolic.size());

        // The list order is fixed: systolic first, then diastolic, each with its name from
        // resources and a fixed colour string.
        List<ChartInfos> infos = new ArrayList<>();
        ChartInfos chartInfos1 = new ChartInfos();
        chartInfos1.setyAxis(data1);
        chartInfos1.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_systolic));
        chartInfos1.setColorStr("#6EC3FF");
        infos.add(chartInfos1);

        ChartInfos chartInfos2 = new ChartInfos();
        chartInfos2.setyAxis(data2);
        chartInfos2.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_info_diastolic));
        chartInfos2.setColorStr("#6E83FF");
        infos.add(chartInfos2);

        return infos;
    }

    /**
     * Turns server records into `WatchBlood` rows by parsing each record's JSON result, whose
     * key/value entries match the ones `syncBlood` writes. A null or empty input returns an empty
     * list.
     */
    public List<WatchBlood> getWatchBloodData(List<UserIndexMeasurementRecords> list) {
        List<WatchBlood> watchBloodList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (UserIndexMeasurementRecords measurementRecord : list) {
                // Records with an empty result string are skipped before any JSON parsing.
                if (!AppContainer.isEmpty(measurementRecord.getUserMeasurementResult())) {
                    WaitUploadMeatureReq req = JsonUtils.JsonToObject(measurementRecord.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    WatchBlood w = new WatchBlood();
                    w.setUserIndexMeasuredDataId(measurementRecord.getUserIndexMeasuredDataId());
                    w.setAllowDelete(true);
                    // A row is kept if at least one of the sbp or dbp keys is present; a missing
                    // value keeps the row's default.
                    boolean isAdd = false;

                    for (WaitUploadMeatureReq.Data data : req.getData()) {
                        if ("sbp".equals(data.getKey())) {
                            w.setSbp(Float.parseFloat(data.getValue()));
                            isAdd = true;
                        }
                        if ("dbp".equals(data.getKey())) {
                            w.setDbp(Float.parseFloat(data.getValue()));
                            isAdd = true;
                        }
                        if ("date".equals(data.getKey())) {
                            w.setCheckDate(data.getValue());
                        }
                        // The start time comes from the record's measurement time, not from the
                        // "date" entry, which is stored separately as the check date.
                        w.setStartTime(measurementRecord.getUserMeasurementTime());
                    }
                    if (isAdd) {
                        watchBloodList.add(w);
                    }
                }
            }
        }
        return watchBloodList;
    }

    /**
     * Only one watch may be connected at a time: a stored MAC blocks new attempts. The MAC is
     * stored before connecting, so a second call made while the first connection is pending is
     * also refused.
     */
    public void connectDevice(String mac) {
        if (!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())) {
            //已有手表连接时禁止连接
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
        } else {
            VelritraApplication.getInstance().setWatchMac(mac);
            BleManager.connect(mac, bleConnectResponse);
        }
    }

    /**
     * Disconnects through the BLE manager only; the stored watch MAC is not cleared here.
     */
    public void disConnnetDevice() {
        BleManager.disconnect();
    }

    /**
     * The BLE layer may call this off the main thread, so the result is posted to the UI thread.
     * The view is checked again after posting because it may have been detached in between. Status
     * 0 means connected; any other value is reported as disconnected.
     */
    private ConnectCallback bleConnectResponse = i -> {
        if (mRootView == null || mRootView.getFragment().getActivity() == null)
            return;
        mRootView.getFragment().getActivity().runOnUiThread(() -> {
            Log.e("deviceconnect", "全局监听返回=" + i);
            if (mRootView == null)
                return;
            if (i == 0) {
                //连接成功
                if (mRootView != null)
                    mRootView.connectDeviceSucc(true);
            } else {
                //连接失败或设备断开
                mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect), true);
            }
        });

    };

    /**
     * 点击跳转到设备选择页面
     *
     * @param userIndexInfo 用户当前 指标信息
     */
    public void goDeviceChoose(UserIndex userIndexInfo) {
        // Passes the card's user, index, scene, name, user index, measurement and device type to
        // the device chooser, each under its `Constants` key.
        Intent i = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        i.putExtra(Constants.USER_ID, userIndexInfo.getUserId());
        i.putExtra(Constants.INDEX_ID, userIndexInfo.getIndexId());
        i.putExtra(Constants.SCENE_TYPE, userIndexInfo.getSceneId());
        i.putExtra(Constants.INDEX_NAME, userIndexInfo.getIndexName());
        i.putExtra(Constants.USER_INDEX_ID, userIndexInfo.getUserIndexId());
        i.putExtra(Constants.USER_MEASUREMENT_ID, userIndexInfo.getUserMeasurementId());
        i.putExtra(Constants.DEVICE_TYPE, userIndexInfo.getDeviceType());

        mRootView.launchActivity(i);
    }

    /**
     * Disposes every tracked subscription that is still live. The list itself is not cleared, so
     * later requests would add to the same list.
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
     * Asks the watch for its stored blood readings. The newest reading goes to the view for
     * display, and every complete reading is wrapped as a `MeatureData` for a batch upload. Each
     * path that ends without readings hides the loading view and shows the no-data message.
     */
    public void syncBlood(TextView dataSourceTextView, String sourceName, Integer userIndexId, String sceneId) {
        mRootView.showLoading();

        int commandId = 0x508;

        BleManager.reset();

        // The callback gives a status code and a result map. Status 0 with a "data" entry that is
        // an `ArrayList` is the only path that produces readings.
        BleManager.sendCommand(commandId, (i, s, v) -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null)
                return;
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
            if (i == 0) {
                if (v != null && v.containsKey("data") && v.get("data") instanceof ArrayList) {
                    ArrayList<HashMap> bloodList = (ArrayList<HashMap>) v.get("data");

                    List<MeatureData> measureList = new ArrayList<>();
                    BatchMeatureData batchData = new BatchMeatureData();

                    // 取时间最新的一条记录显示在界面上
                    int sbp = 0, dbp = 0;
                    long startTime = 0;

                    for (HashMap blood : bloodList) {
                        // Entries missing any of the start time, DBP or SBP keys are skipped for
                        // both display and upload. The casts below require the map to hold a
                        // `Long` time and `Integer` pressures.
                        if (blood.containsKey("bloodStartTime") && blood.containsKey("bloodDBP") && blood.containsKey("bloodSBP")) {
                            // The first complete entry seeds the newest reading, and later entries
                            // replace it only when their start time is strictly greater. For times
                            // 100, 300, 200 the reading at 300 is shown. A start time of 0 counts
                            // as unseeded.
                            if (startTime == 0) {
                                startTime = (long) blood.get("bloodStartTime");

                                dbp = (int) blood.get("bloodDBP");
                                sbp = (int) blood.get("bloodSBP");
                            }

                            if (startTime < (long) blood.get("bloodStartTime")) {
                                startTime = (long) blood.get("bloodStartTime");

                                dbp = (int) blood.get("bloodDBP");
                                sbp = (int) blood.get("bloodSBP");
                            }

                            List<WaitUploadMeatureReq.Data> dataList = new ArrayList<>();

                            MeatureData meatureData = new MeatureData();

                            // The JSON written here uses the keys sbp, dbp and date, which are
                            // what `getWatchBloodData` looks for when history comes back from the
                            // server.
                            WaitUploadMeatureReq req = new WaitUploadMeatureReq();
                            req.setTitle("血压");

                            WaitUploadMeatureReq.Data sbpData = new WaitUploadMeatureReq().new Data();
                            sbpData.setName("收缩压");
                            sbpData.setKey("sbp");
                            sbpData.setSort(1);
                            sbpData.setValue(blood.get("bloodSBP") + "");
                            sbpData.setUnit("mmHg");

                            WaitUploadMeatureReq.Data dbpData = new WaitUploadMeatureReq().new Data();
                            dbpData.setName("舒张压");
                            dbpData.setKey("dbp");
                            dbpData.setSort(2);
                            dbpData.setValue(blood.get("bloodDBP") + "");
                            dbpData.setUnit("mmHg");

                            WaitUploadMeatureReq.Data dateData = new WaitUploadMeatureReq().new Data();
                            dateData.setName("测量日期");
                            dateData.setKey("date");
                            dateData.setSort(4);
                            // The formatted date string is reused below as the reading's
                            // measurement time.
                            dateData.setValue(DateUtil.format(new Date((long) blood.get("bloodStartTime")), "yyyy-MM-dd HH:mm:ss"));
                            dateData.setUnit("");

                            dataList.add(sbpData);
                            dataList.add(dbpData);
                            dataList.add(dateData);

                            req.setData(dataList);

                            meatureData.setUserMeasurementResult(JsonUtils.ObjectToJson(req));
                            meatureData.setUserIndexId(userIndexId);
                            meatureData.setSceneId(sceneId);
                            // The key is the MD5 hex digest of the card id, start time and scene
                            // id joined as text. For id 7, time 1000 and scene "s", the input is
                            // "71000s", so the same reading always produces the same key.
                            meatureData.setKey(MD5.hexdigest(userIndexId + blood.get("bloodStartTime").toString() + sceneId));
                            meatureData.setUserMeasurementTime(dateData.getValue());

                            measureList.add(meatureData);
                        }
                    }


                    // Both branches leave a non-null list, so the size check below never
                    // dereferences null.
                    if (measureList.size() > 0) {
                        batchData.setList(measureList);
                    } else {
                        batchData.setList(new ArrayList<>());
                    }

                    // A zero in either displayed value is treated as no data for the screen. The
                    // upload below still runs if any complete entries were collected.
                    if (dbp == 0 || sbp == 0) {

                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.no_blood_data));
                    } else {
                        mRootView.hideLoading();

                        mRootView.refreshView(sbp + "", dbp + "", DateUtil.format(new Date(startTime), "yyyy-MM-dd HH:mm:ss"));
                    }

                    //保存到服务端
                    if (batchData.getList().size() > 0) {
                        mRootView.batchUploadData(batchData);
                    }
                } else {
                    mRootView.hideLoading();
                    mRootView.showMessage(mRootView.getFragment().getString(R.string.no_blood_data));
                }
            } else {
                mRootView.hideLoading();
                mRootView.showMessage(mRootView.getFragment().getString(R.string.no_blood_data));
            }
        });
        });
    }

    /**
     * Clears the shared list without a server call, shows the empty state and redraws the chart
     * with all-zero series. It always uses `refreshEchartsWithOption`, unlike the first-load
     * branch in `getIndexDetail`.
     */
    public void localClearData(TEChartWebView lineChat) {
        final Object[] xAxise = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        final String title = mRootView.getFragment().getString(R.string.health_record_chart_title);

        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();

        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", xAxise, getLinrChartData(tempertureInfos)));//刷新图表
    }
}
