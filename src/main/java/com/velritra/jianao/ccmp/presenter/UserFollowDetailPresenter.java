/*
 * Loads one follow-up's measurement records and turns each record's JSON result into a temperature
 * entry. It shows the entries in a list and as an average/high line chart of 30 points.
 * getIndexDetail fetches off the main thread, updates the injected tempertureInfos list and
 * notifies mAdapter, then passes that list to getLinrChartData to build the chart series;
 * getTempertureData converts records to entries. The list is kept between calls: a successful
 * refresh clears it, otherwise new entries are appended. The chart is rebuilt after a successful
 * response, a failed response and an error, each time from whatever the list holds then.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.Temperture;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowDetailContract;
import com.velritra.jianao.ui.adapter.TempertureInfoAdapter;
import com.velritra.jianao.ui.widget.echart.EchartOptionUtil;
import com.velritra.jianao.ui.widget.echart.TEChartWebView;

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

public class UserFollowDetailPresenter extends BasePresenter<PubContract.Model, UserFollowDetailContract.View> {
    @Inject
    List<Temperture> tempertureInfos;
    @Inject
    TempertureInfoAdapter mAdapter;
    @Inject
    RxErrorHandler rxErrorHandler;

    /**
     * Every subscription started by getIndexDetail is added here when it is subscribed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Starts at 1 and goes up by one per successful response; getIndexDetail does not send it with
     * the request.
     */
    private int pageIndex = 1;
    /**
     * List size just before the latest successful append, i.e. the index where the newest page
     * begins.
     */
    private int preEndIndex;

    @Inject
    public UserFollowDetailPresenter(PubContract.Model model, UserFollowDetailContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * isRefresh clears old entries before the new page is appended; isInit chooses between giving
     * the chart web view a data source and pushing a new option into an already loaded chart.
     * followId picks whose records are fetched.
     */
    public void getIndexDetail(boolean isRefresh, boolean isInit, Integer followId, TEChartWebView fragmentTeWebView) {
        // Thirty axis labels, one per slot of the 30-value series built by getLinrChartData.
        final String[] xAxis = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

        String title = mRootView.getActivity().getString(R.string.health_record_chart_title);
        mModel.getIndexDetail(followId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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

                        // Both checks must pass: a response with isSuccess true but error code 3
                        // goes to the else branch, which ends loading with true and shows the
                        // server message.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            if (isRefresh){
                                tempertureInfos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);


                            preEndIndex = tempertureInfos.size();

                            List<UserIndexMeasurementRecords> userIndexMeasurementRecords = baseResponse.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords();
                            tempertureInfos.addAll(getTempertureData(userIndexMeasurementRecords));
                            // Gets the total count after the append, not just the size of this
                            // page.
                            mRootView.showIsEmpty(tempertureInfos.size());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(baseResponse.getMessage());
                        }

                        // The chart part runs after either branch, so a failed response still
                        // redraws from the entries already held.
                        List<Temperture> tempertures = new ArrayList<>();
                        // Keeps at most the first 30 entries, then reverses their order.
                        if (tempertureInfos.size() >= 30){
                            tempertures.addAll(tempertureInfos.subList(0,30));
                        } else {
                            tempertures.addAll(tempertureInfos);
                        }

                        Collections.reverse(tempertures);
                        for (int i = 0; i < 30; i++) {
                            if (tempertures.size() > i) {
                                try {
                                    xAxis[i] = "";
                                } catch (Exception e) {
                                    xAxis[i] = "";
                                }
                            }
                        }

                        // With isInit the supplier is stored and the options are built only when
                        // it is invoked, so they read tempertureInfos at that later time.
                        if (isInit){
                            fragmentTeWebView.setDataSource(() -> {
                                String unit = mRootView.getActivity().getString(R.string.temp_unit_c);
                                return EchartOptionUtil.getLineChartOptions(title, unit, xAxis, getLinrChartData(tempertureInfos));
                            });
                        }else {
                            String unit = mRootView.getActivity().getString(R.string.temp_unit_c);
                            fragmentTeWebView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, unit, xAxis, getLinrChartData(tempertureInfos)));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));

                        if (isInit){
                            fragmentTeWebView.setDataSource(() -> {
                                String unit = mRootView.getActivity().getString(R.string.temp_unit_c);
                                return EchartOptionUtil.getLineChartOptions(title, unit, xAxis, getLinrChartData(tempertureInfos));
                            });
                        }else {
                            String unit = mRootView.getActivity().getString(R.string.temp_unit_c);
                            fragmentTeWebView.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, unit, xAxis, getLinrChartData(tempertureInfos)));
                        }
                    }
                });
    }


    /**
     * Builds an average and a high series, each exactly 30 values long. The input is copied and
     * reversed, so the caller's list keeps its order. Each value is rounded to two decimals half
     * up, and the last 30 values of the reversed copy go into the slots from 0. Example: 45
     * entries put original items 29 down to 0 into the slots. With 10 entries, slots 0 to 9 are
     * filled and slots 10 to 29 keep Integer 0.
     */
    public List<ChartInfos> getLinrChartData(List<Temperture> list) {

        List<Temperture> tempertures = new ArrayList<>();
        tempertures.addAll(list);
        Collections.reverse(tempertures);

        // Object arrays, so unfilled slots hold Integer 0 while filled ones hold Float values.
        Object[] aver = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] max = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> averfloat = new ArrayList<>();
        List<Float> maxfloat = new ArrayList<>();
        for (Temperture temp :
                tempertures) {
            // new BigDecimal(float) uses the exact binary value; 36.125 is exact and rounds half
            // up to 36.13.
            averfloat.add(new BigDecimal(temp.getAverVal()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
            maxfloat.add(new BigDecimal(temp.getMaxVal()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        // The source offset is size minus 30 when there are more than 30 values, else 0, and the
        // length is capped at 30, so the copy always fits the 30-slot target.
        System.arraycopy(averfloat.toArray(), averfloat.size() > 30 ? averfloat.size() - 30 : 0, aver, 0, averfloat.size() > 30 ? 30 : averfloat.size());
        System.arraycopy(maxfloat.toArray(), maxfloat.size() > 30 ? maxfloat.size() - 30 : 0, max, 0, maxfloat.size() > 30 ? 30 : maxfloat.size());


        List<ChartInfos> chartInfos = new ArrayList<>();
        ChartInfos totalUserInfo = new ChartInfos();
        totalUserInfo.setyAxis(aver);
        totalUserInfo.setName(mRootView.getActivity().getString(R.string.temp_avg));
        totalUserInfo.setColorStr("#6E83FF");
        chartInfos.add(totalUserInfo);

        ChartInfos totalUserInfo1 = new ChartInfos();
        totalUserInfo1.setyAxis(max);
        totalUserInfo1.setName(mRootView.getActivity().getString(R.string.temp_high));
        totalUserInfo1.setColorStr("#FC7A7E");
        chartInfos.add(totalUserInfo1);

        return chartInfos;
    }


    /**
     * Makes one entry per record whose measurement result string is not empty; a null or empty
     * input list gives an empty list. Only the keys avg, max and min are read from the parsed
     * pairs, each value parsed as a float. Example: pairs avg=36.4 and max=37.1 set averVal 36.4
     * and maxVal 37.1, and setMinVal is not called.
     */
    public List<Temperture> getTempertureData(List<UserIndexMeasurementRecords> recordsList) {
        // Local list that shadows the injected field; this method does not touch the field.
        List<Temperture> tempertureInfos = new ArrayList<>();
        if (recordsList != null && recordsList.size() > 0) {
            for (UserIndexMeasurementRecords temp : recordsList) {
                if (!AppContainer.isEmpty(temp.getUserMeasurementResult())) {
                    WaitUploadMeatureReq waitUploadMeatureReq = JsonUtils.JsonToObject(temp.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    Temperture temperture = new Temperture();
                    List<WaitUploadMeatureReq.Data> datas = waitUploadMeatureReq.getData();
                    for (WaitUploadMeatureReq.Data data : datas) {
                        if ("avg".equals(data.getKey())) {
                            temperture.setAverVal(Float.parseFloat(data.getValue()));
                        }
                        if ("max".equals(data.getKey())) {
                            temperture.setMaxVal(Float.parseFloat(data.getValue()));
                        }
                        if ("min".equals(data.getKey())) {
                            temperture.setMinVal(Float.parseFloat(data.getValue()));
                        }
                        // Runs once per pair, each time with the same record time, so an entry
                        // whose data has no pairs gets no start time.
                        temperture.setStartTime(temp.getUserMeasurementTime());
                    }

                    tempertureInfos.add(temperture);
                }
            }
        }
        return tempertureInfos;
    }

}
