/*
 * Loads one user's blood-pressure and pulse records for a measurement type and shows them as a
 * list and as a three-line chart. getIndexDetail requests the data on an IO thread with retries
 * and handles the reply on the main thread. It turns each record's JSON result into a BloodInfo
 * through getBloodInfoData and appends the results to the shared infos list behind mAdapter. It
 * then passes getLinrChartData's 30-point series to the chart view. infos, mAdapter and
 * rxErrorHandler are assigned after construction, so they must be injected before getIndexDetail
 * runs.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.BloodInfo;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodContract;
import com.velritra.jianao.ui.adapter.BloodInfoAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.JsonUtils;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class UserFollowBloodPresenter extends BasePresenter<PubContract.Model, UserFollowBloodContract.View> {
    /**
     * Shared with mAdapter, so appending here and calling notifyDataSetChanged updates the list on
     * screen; it grows page by page and is emptied only when a refresh succeeds.
     */
    List<BloodInfo> infos;
    BloodInfoAdapter mAdapter;
    RxErrorHandler rxErrorHandler;
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Size of infos just before the latest page was appended, which is the index where the newly
     * added items start.
     */
    private int preEndIndex;
    /**
     * Starts at 1 and goes up by one for each successful response.
     */
    private int pageIndex = 1;

    public UserFollowBloodPresenter(PubContract.Model model, UserFollowBloodContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取index下的血压、脉搏数据
     */
    public List<BloodInfo> getBloodInfoData(List<UserIndexMeasurementRecords> infos) {
        // Builds a fresh list and never changes the input; null or empty input gives an empty
        // result.
        List<BloodInfo> bloodInfos = new ArrayList<>();
        BloodInfo bloodInfo;
        if (infos != null && infos.size() > 0) {
            for (UserIndexMeasurementRecords userIndexMeasurementRecords : infos) {
                // Records whose result string is empty are skipped, so the output can be shorter
                // than the input.
                if (AppContainer.isEmpty(userIndexMeasurementRecords.getUserMeasurementResult())) {
                    continue;
                }
                WaitUploadMeatureReq waitUploadMeatureReq = JsonUtils.JsonToObject(userIndexMeasurementRecords.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                bloodInfo = new BloodInfo();
                bloodInfo.setUserIndexMeasuredDataId(userIndexMeasurementRecords.getUserIndexMeasuredDataId());
                // Only the keys pulse, sbp and dbp are read and other keys are ignored; a value
                // that is not numeric makes Float.parseFloat throw NumberFormatException, which
                // ends the whole conversion.
                for (WaitUploadMeatureReq.Data data : waitUploadMeatureReq.getData()) {
                    if ("pulse".equals(data.getKey())) {
                        bloodInfo.setPULSE(Float.parseFloat(data.getValue()));
                    }
                    if ("sbp".equals(data.getKey())) {
                        bloodInfo.setSBP(Float.parseFloat(data.getValue()));
                    }
                    if ("dbp".equals(data.getKey())) {
                        bloodInfo.setDBP(Float.parseFloat(data.getValue()));
                    }
                    // Set inside the entry loop, so a record whose data array is empty gets no
                    // start time.
                    bloodInfo.setStartTime(userIndexMeasurementRecords.getUserMeasurementTime());
                }
                bloodInfos.add(bloodInfo);
            }
        }
        return bloodInfos;
    }

    /**
     * isRefresh replaces the loaded list instead of appending to it; canClearHistory picks between
     * handing the chart a fresh data source and refreshing its existing option; measureType is
     * passed unchanged to the model request.
     */
    public void getIndexDetail(boolean isRefresh, boolean canClearHistory, Integer measureType, TEChartWebView mTEChartWebView) {
        mRootView.hideLoading(false);
        // Thirty x-axis labels, one for each of the 30 y-values that getLinrChartData puts in
        // every series; all of them stay empty strings.
        Object[] chartXSting = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        //折线图标题
        String heartTitle = mRootView.getActivity().getString(R.string.health_record_chart_title);
        // The request runs on Schedulers.io and is retried up to ApiConfig.MAX_RETRIES times with
        // a delay between attempts. Its Disposable is kept in reqDisposables, and callbacks run on
        // the main thread only while the view's lifecycle binding allows.
        mModel.getIndexDetail(measureType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                //页面加载请求框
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
                    public void onNext(BaseResponse<TargetCardResp> baseResponse) {
                        // A reply counts as good only if isSuccess is true and the error code is
                        // 0; otherwise the view gets the server message and infos stays as it was.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                        // 清除缓存
                            if (isRefresh) infos.clear();
                        // 成功回调
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Taken before addAll, so with 20 items already loaded and 15 new ones
                            // it is 20, the index of the first new item.
                            preEndIndex = infos.size();
                            infos.addAll(getBloodInfoData(baseResponse.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            mRootView.showIsEmpty(infos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                        List<BloodInfo> bloodInfoList = new ArrayList<>();
                        if (infos.size() >= 30) {
                            bloodInfoList.addAll(infos.subList(0, 30));
                        } else {
                            bloodInfoList.addAll(infos);
                        }
                        Collections.reverse(bloodInfoList);
                        for (int i = 0; i < 30; i++) {
                            if (bloodInfoList.size() <= i) {
                                continue;
                            }
                            try {
                                chartXSting[i] = "";
                            } catch (Exception e) {
                                chartXSting[i] = "";
                            }
                        }
                        // The chart is redrawn after both good and failed replies, always from the
                        // whole current infos list.
                        if (canClearHistory) {
                            mTEChartWebView.setDataSource(() -> EchartOptionUtil.getLineChartOptions(heartTitle, "", chartXSting, getLinrChartData(infos)));
                        } else {
                            mTEChartWebView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(heartTitle, "", chartXSting, getLinrChartData(infos)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to rxErrorHandler first. The chart is then
                        // redrawn from the items already loaded, so earlier pages stay visible.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        if (canClearHistory) {
                            mTEChartWebView.setDataSource(() -> EchartOptionUtil.getLineChartOptions(heartTitle, "", chartXSting, getLinrChartData(infos)));
                        } else {
                            mTEChartWebView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(heartTitle, "", chartXSting, getLinrChartData(infos)));
                        }
                    }
                });
    }

    //构造折线图数据
    public List<ChartInfos> getLinrChartData(List<BloodInfo> bloodInfoList) {
        // Reverses a copy so that the caller's list, which backs the adapter, keeps its order.
        List<BloodInfo> bloodInfos = new ArrayList<>();
        bloodInfos.addAll(bloodInfoList);
        Collections.reverse(bloodInfos);
        //数据个数标准
        int sepcialCount = 30;
        // Each series has exactly 30 slots, preset to 0, so slots with no data plot as 0.
        Object[] temperatureArrays = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] pulseArrays = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] sbpArrays = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<Float> temperatureList = new ArrayList<>();
        List<Float> pulseList = new ArrayList<>();
        List<Float> sbpList = new ArrayList<>();
        //填充舒张压、脉搏、收缩压的数据
        for (BloodInfo bloodInfo : bloodInfos) {
            BigDecimal dbpTemp = new BigDecimal(bloodInfo.getDBP());
            // Rounds the float's exact binary value to one decimal place, half up; for example
            // 120.25f becomes 120.3.
            dbpTemp = dbpTemp.setScale(1, BigDecimal.ROUND_HALF_UP);
            temperatureList.add(dbpTemp.floatValue());

            BigDecimal pulseTemp = new BigDecimal(bloodInfo.getPULSE());
            pulseTemp = pulseTemp.setScale(1, BigDecimal.ROUND_HALF_UP);
            pulseList.add(pulseTemp.floatValue());

            BigDecimal sbpTemp = new BigDecimal(bloodInfo.getSBP());
            sbpTemp = sbpTemp.setScale(1, BigDecimal.ROUND_HALF_UP);
            sbpList.add(sbpTemp.floatValue());
        }
        //生成数据y坐标,当数据大于规定标准时候取规定标准的数据
        System.arraycopy(temperatureList.toArray(), temperatureList.size() > sepcialCount ? temperatureList.size() - sepcialCount : 0, temperatureArrays, 0, temperatureList.size() > sepcialCount ? sepcialCount : temperatureList.size());
        System.arraycopy(pulseList.toArray(), pulseList.size() > sepcialCount ? pulseList.size() - sepcialCount : 0, pulseArrays, 0, pulseList.size() > sepcialCount ? sepcialCount : pulseList.size());
        System.arraycopy(sbpList.toArray(), sbpList.size() > sepcialCount ? sbpList.size() - sepcialCount : 0, sbpArrays, 0, sbpList.size() > sepcialCount ? sepcialCount : sbpList.size());
        //构造折线图数据线实体
        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos chartInfo;
        chartInfo = new ChartInfos();
        chartInfo.setyAxis(temperatureArrays);
        chartInfo.setName(mRootView.getActivity().getString(R.string.health_target_sphygmomanometer_info_diastolic));
        chartInfo.setColorStr("#6E83FF");
        chartInfos.add(chartInfo);
        chartInfo = new ChartInfos();
        chartInfo.setyAxis(pulseArrays);
        chartInfo.setName(mRootView.getActivity().getString(R.string.health_target_sphygmomanometer_info_heart));
        chartInfo.setColorStr("#ed363a");
        chartInfos.add(chartInfo);
        chartInfo = new ChartInfos();
        chartInfo.setyAxis(sbpArrays);
        chartInfo.setName(mRootView.getActivity().getString(R.string.health_target_sphygmomanometer_info_systolic));
        chartInfo.setColorStr("#4D39C9");
        chartInfos.add(chartInfo);
        return chartInfos;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}
