/*
 * Connects to a watch over BLE, pulls a temperature reading from it, uploads readings and shows
 * the measurement history as a list and a 30-point line chart for one health-index card. RxJava
 * requests run on the io scheduler and report back on the main thread. BLE callbacks are moved
 * onto the UI thread before they touch the view. The shared list tempertureInfos backs both the
 * adapter and the chart, and every request subscription is kept in reqDisposables so the destroy
 * hook can dispose of it. After a reading is synced the view is asked to upload it, and each
 * server response to an upload asks the view to reload the history.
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
import com.velritra.jianao.api.entity.pojo.WatchTempture;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.watch.FWatchTemptureContract;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
import com.velritra.jianao.ui.adapter.WatchTemptureAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

import ble.BleManager;

import callback.ConnectCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * 手表体温Presenter
 */
 public class FWatchTempturePresenter extends BasePresenter<PubContract.Model, FWatchTemptureContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber below, so the shared handler also sees request
     * failures alongside each call's own onError steps.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Adapter over the history list; it is told to redraw with notifyDataSetChanged after each
     * change to that list.
     */
    WatchTemptureAdapter mAdapter;
    /**
     * Each request adds its Disposable here in doOnSubscribe, and onDestory disposes any that are
     * still active; entries are never removed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Set to 1 here and on pull-to-refresh, and raised by one after each successful history load;
     * the model call in getIndexDetail takes only the card id, not this value.
     */
    private int pageIndex;
    /**
     * The chart code treats the front of this list as the latest entries: both chart paths keep
     * only the first 30 stored items and plot them in reverse order.
     */
    List<WatchTempture> tempertureInfos;
    /**
     * The list size just before the latest page was appended, which is the index where the new
     * records begin.
     */
    private int preEndIndex;
    /**
     * Built once in the constructor and reused by every connectDevice call.
     */
    private ConnectCallback bleConnectResponse;

    public FWatchTempturePresenter(PubContract.Model model, FWatchTemptureContract.View rootView) {
        super(model, rootView);
        // The BLE status may arrive off the main thread, so the work is posted to the UI thread;
        // the view and activity are checked again after posting because the fragment can detach in
        // between.
        bleConnectResponse = sta -> {
            if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                return;
            }
            mRootView.getFragment().getActivity().runOnUiThread(() -> {
                Log.e("deviceconnect","全局监听返回=" + sta);
                if (mRootView == null || mRootView.getFragment().getActivity() == null) {
                    return;
                }
                // Status 0 means connected; any other status is shown as a disconnect with the
                // flag set to true.
                if(sta == 0) {
                    if (mRootView != null)
                        mRootView.connectDeviceSucc(true);
                } else {
                    mRootView.connectDeviceError(mRootView.getFragment().getString(R.string.device_status_disconnect),true);
                }
            });
        };
        this.pageIndex = 1;
    }

    public void connectDevice(String deviceName) {
        // A second connection is refused while a watch MAC is stored app-wide; the MAC is stored
        // before BleManager.connect runs, so it is already set when the connection result comes
        // back.
        if(!TextUtils.isEmpty(VelritraApplication.getInstance().getWatchMac())){
            mRootView.showMessage(mRootView.getFragment().getString(R.string.connect_watch_forbit));
            return;
        }
        VelritraApplication.getInstance().setWatchMac(deviceName);
        BleManager.connect(deviceName,bleConnectResponse);
    }

    public void delCard(Integer userIndexId) {
        // Deletes the whole card, retrying failed requests up to MAX_RETRIES times with a delay,
        // and shows a loading text while the request runs.
        mModel.delCard(userIndexId)
                .subscribeOn(Schedulers.io())
                //失败后的重试设置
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        // A response counts as success only when isSuccess is true and the error
                        // code is 0.
                        if(response.isSuccess() && response.getErrorCode() == 0){
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // Listeners registered for card deletion receive the deleted id so
                            // other screens can drop the card.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.CardDeleteCallBack.class).cardDelete(userIndexId);
                        }else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void deleteIndexData(Integer userMeasuredDataId) {
        // Deletes a single measurement record; it uses MIN_RETRIES where the other requests use
        // MAX_RETRIES.
        mModel.deleteIndexData(userMeasuredDataId)
                .subscribeOn(Schedulers.io())
                //失败后的重试设置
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
                        // The loading text is hidden and the failure shown before the shared
                        // handler runs, the reverse of the order in the other requests.
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if(response.isSuccess() && response.getErrorCode() == 0){
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.common_request_delete_success));
                            // The view reloads the records itself, so the local list is not edited
                            // here.
                            mRootView.refreshRecord();
                        }else {
                            // The message comes from the error code lookup, not from the server's
                            // message text.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getFragment().getActivity(),response.getErrorCode()));
                        }
                    }
                });
    }

    public void disConnnetDevice(){
        // Only the BLE link is closed; the watch MAC stored by connectDevice is left as it is.
        BleManager.disconnect();
    }

    public void getIndexDetail(boolean isPullToRefresh, boolean isRefresh,Integer userIndexId,TEChartWebView mEchartView){
        // Pull-to-refresh restarts paging here, and a successful response also clears the list
        // before the new page is appended.
        if(isPullToRefresh){
            pageIndex = 1;
        }
        // Thirty blank x-axis labels, one for each chart point.
        Object[] currentDays = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
        // The title is read now because the callbacks may run after the fragment changes state.
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(userIndexId)
                .subscribeOn(Schedulers.io())
                //失败后的重试设置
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
                        // Even when the request fails, the chart is drawn again from whatever the
                        // list still holds. isRefresh picks setDataSource, which hands over a
                        // supplier, or refreshEchartsWithOption, which pushes the options right
                        // away.
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        if(isRefresh){
                            mEchartView.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle,"", currentDays, getLinrChartData(tempertureInfos)));
                        }else {
                            mEchartView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle,"", currentDays, getLinrChartData(tempertureInfos)));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            if(isPullToRefresh){
                                tempertureInfos.clear();
                            }
                            pageIndex = pageIndex + 1;
                            mRootView.hideLoading(false);
                            // For example, with 12 stored items and a page of 8 records,
                            // preEndIndex becomes 12 and the list grows to 20.
                            preEndIndex = tempertureInfos.size();
                            // Only records that have a temperature value are turned into list
                            // items; the rest are dropped by getWatchTemptureData.
                            tempertureInfos.addAll(getWatchTemptureData(response.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }

                        // This block and the chart redraw below run for both success and error
                        // responses, so the chart is redrawn even when the server reports an
                        // error.
                        List<WatchTempture> tmp = new ArrayList<>();
                        if(tempertureInfos.size() >= 30){
                            tmp.addAll(tempertureInfos.subList(0,30));
                        }else{
                            tmp.addAll(tempertureInfos);
                        }
                        Collections.reverse(tmp);
                        for (int i = 0; i < 30; i++) {
                            if (tmp.size() > i) {
                                try {
                                    currentDays[i] = "";
                                }catch (Exception e){
                                    currentDays[i] = "";
                                }
                            }
                        }
                        // Same choice as in onError: a supplier for a first load, or a direct
                        // option refresh otherwise.
                        if(isRefresh){
                            mEchartView.setDataSource(() -> EchartOptionUtil.getLineChartOptions(chartTitle,"", currentDays, getLinrChartData(tempertureInfos)));
                        }else {
                            mEchartView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle,"", currentDays, getLinrChartData(tempertureInfos)));
                        }
                    }
                });
    }

    /**
     * Builds the single temperature series for the chart. With 45 stored items, the reversed copy
     * is indexed 0 to 44 and copying starts at 15, so values[0] holds stored item 29 and
     * values[29] holds stored item 0. With 10 items, values[0..9] hold stored items 9 down to 0
     * and the remaining slots stay 0.
     */
    public List<ChartInfos> getLinrChartData(List<WatchTempture> tempertureInfos) {
        List<WatchTempture> tmp = new ArrayList<>();
        tmp.addAll(tempertureInfos);
        Collections.reverse(tmp);
        Object[] values = new Object[30];
        // Slots with no data are plotted as 0 rather than left empty.
        Arrays.fill(values, 0);
        List<Float> dataList = new ArrayList<>();
        for (WatchTempture pressure : tmp) {
            BigDecimal temp = new BigDecimal(pressure.getTemp());
            // Rounds half-up to two decimals, so 36.456 becomes 36.46.
            dataList.add(temp.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        System.arraycopy(dataList.toArray(), dataList.size() > 30 ? dataList.size() - 30 : 0, values, 0, dataList.size() > 30 ? 30 : dataList.size());
        List<ChartInfos> subjects = new ArrayList<>();
        ChartInfos sbp = new ChartInfos();
        sbp.setyAxis(values);
        sbp.setName(mRootView.getFragment().getString(R.string.health_target_sphygmomanometer_temperature));
        // The series name and colour are fixed; only the y values change from call to call.
        sbp.setColorStr("#6EC3FF");
        subjects.add(sbp);
        return subjects;
    }

    /**
     * Turns server records into list items: each record's result JSON is parsed and its "temp"
     * entry becomes the temperature. A null or empty input gives an empty list.
     */
    public List<WatchTempture> getWatchTemptureData(List<UserIndexMeasurementRecords> userIndexMeasurementHistoryRecords) {
        List<WatchTempture> result = new ArrayList<>();
        if (null != userIndexMeasurementHistoryRecords && userIndexMeasurementHistoryRecords.size() > 0) {
            for (UserIndexMeasurementRecords record : userIndexMeasurementHistoryRecords) {
                // Records with an empty result string are skipped before any JSON parsing is
                // tried.
                if (AppContainer.isEmpty(record.getUserMeasurementResult())) {
                    continue;
                }
                WaitUploadMeatureReq userMeasurementResult = JsonUtils.JsonToObject(record.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                WatchTempture targetData = new WatchTempture();
                targetData.setUserIndexMeasuredDataId(record.getUserIndexMeasuredDataId());
                // Every parsed record is marked deletable and keeps its server id, which
                // deleteIndexData later receives.
                targetData.setAllowDelete(true);
                boolean isNormalData = false;
                for (WaitUploadMeatureReq.Data d : userMeasurementResult.getData()) {
                    if("temp".equals(d.getKey())){
                        // Float.parseFloat throws NumberFormatException on a non-numeric value,
                        // and that exception leaves this method.
                        targetData.setTemp(Float.parseFloat(d.getValue()));
                        isNormalData = true;
                    }
                    "date".equals(d.getKey());
                    // The start time comes from the record's measurement time, not from any data
                    // entry.
                    targetData.setStartTime(record.getUserMeasurementTime());
                }
                //只显示正常数据
                if(isNormalData){
                    result.add(targetData);
                }
            }
        }
        return result;
    }

    public void goDeviceChoose(UserIndex userIndex){
        // Copies the card's user, index, scene, name, measurement and device-type values into
        // extras so the device chooser knows which card it serves.
        Intent intent = new Intent(mRootView.getFragment().getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID,userIndex.getUserId());
        intent.putExtra(Constants.INDEX_ID,userIndex.getIndexId());
        intent.putExtra(Constants.SCENE_TYPE,userIndex.getSceneId());
        intent.putExtra(Constants.INDEX_NAME,userIndex.getIndexName());
        intent.putExtra(Constants.USER_INDEX_ID,userIndex.getUserIndexId());
        intent.putExtra(Constants.USER_MEASUREMENT_ID,userIndex.getUserMeasurementId());
        intent.putExtra(Constants.DEVICE_TYPE,userIndex.getDeviceType());
        mRootView.launchActivity(intent);
    }

    /**
     * Clears the history without a network call and redraws the chart with 30 zero points and
     * blank labels.
     */
    public void localClearData(TEChartWebView mEchartView) {
        Object[] currentDays = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""};
        String chartTitle = mRootView.getFragment().getString(R.string.health_record_chart_title);
        tempertureInfos.clear();
        mRootView.showIsEmpty(tempertureInfos.size());
        mAdapter.notifyDataSetChanged();
        mEchartView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(chartTitle, "", currentDays, getLinrChartData(tempertureInfos)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if(reqDisposables != null && !reqDisposables.isEmpty()){
            for (Disposable s : reqDisposables) {
                if(!s.isDisposed()){
                    s.dispose();
                }
            }
        }
    }

    public void syncTempture(TextView tvTemperatureResult,String syncResult) {
        mRootView.showLoading();
        // The sync is started before the callback is set, and each call replaces the previous
        // measure callback.
        BleManager.startSync();
  		BleManager.setMeasureCallback((sta, res, map) -> {
			// The result is dropped if the view or its activity is gone, so the loading state is
			// not cleared in that case.
			if (mRootView == null || mRootView.getFragment().getActivity() == null) {
				return;
			}
				mRootView.getFragment().getActivity().runOnUiThread(() ->{
					 if(sta == 0) {
					 	// The reading is expected under "tempValue" as a String; the cast fails if
					 	// it has another type, and parseFloat fails if the text is not a number.
					 	if(null != map && map.containsKey("tempValue")){
							String tempValue = (String) map.get("tempValue");
							mRootView.hideLoading();
							mRootView.refreshView(Float.parseFloat(tempValue));
							// After the view shows the value it is asked to upload it, which leads
							// to uploadMeatureData and then to a history reload.
							mRootView.uploadData();
                        }else{
                            mRootView.hideLoading();
                            mRootView.showMessage(mRootView.getFragment().getString(R.string.no_temp_data));
                        }
					 }else{
					    mRootView.hideLoading();
						mRootView.showMessage(mRootView.getFragment().getString(R.string.no_temp_data));
					 }
				});
		});
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void uploadMeatureData(Integer userIndexId, String arrayStr, String testTime) {
        // Uploads one reading for the card, retrying up to MAX_RETRIES times with a delay.
        mModel.uploadMeatureData(userIndexId,arrayStr,testTime)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        // A failed response only shows the server's message; the history is still
                        // reloaded afterwards.
                        if (!response.isSuccess() || response.getErrorCode() != 0) {
                            mRootView.showMessage(response.getMessage());
                        }
                        // Reached on every response, successful or not, but not when the request
                        // itself errors.
                        mRootView.loadHisData();
                    }
                });
    }
}
