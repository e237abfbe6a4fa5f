/*
 * Loads one user's index measurement records, turns their JSON results into temperature entries,
 * and shows them both in a list adapter and in a 30-point line chart. getIndexDetail fetches on an
 * IO thread with retries. On the main thread it replaces or extends the injected tempertureInfos
 * list, notifies the injected adapter and redraws the chart. getTempertureData turns raw records
 * into entries, and getLinrChartData turns entries into a single chart series. tempertureInfos,
 * mAdapter and rxErrorHandler are assigned by the members injector after the constructor runs, so
 * getIndexDetail must not be called before injection completes.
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
import com.velritra.jianao.ccmp.contract.UserFollowThermometerContract;
import com.velritra.jianao.ui.adapter.ThermometerInfoAdapter;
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

/**
 * 管理关注则对象
 */
public class UserFollowThermometerPresenter extends BasePresenter<PubContract.Model, UserFollowThermometerContract.View> {
    
    /**
     * Given to every ErrorHandleSubscriber; assigned only by injection, so it is null until the
     * injector has run.
     */
    RxErrorHandler rxErrorHandler;
    
    private int pageIndex = 1;
    /**
     * Size of tempertureInfos just before the latest append, which is the index of the first newly
     * added entry.
     */
    private int preEndIndex;
    /**
     * Entries shown by the adapter and the chart; kept in received order, and the chart code
     * reverses copies of it rather than the list itself.
     */
    List<Temperture> tempertureInfos;
    ThermometerInfoAdapter mAdapter;
    /**
     * Requests still in flight; each Disposable is added when its request subscribes and removed
     * when it finishes.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    
    public UserFollowThermometerPresenter(PubContract.Model model, UserFollowThermometerContract.View rootView) {
        super(model, rootView);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
    
    /**
     * isClear replaces the held entries instead of appending to them; isFirstLoad chooses
     * setDataSource for the initial chart and refreshEchartsWithOption for later updates.
     */
    public void getIndexDetail(boolean isClear, boolean isFirstLoad, Integer userId, TEChartWebView lineChat) {
        
        mRootView.hideLoading(false);
        
        // Thirty X-axis labels, one per chart slot, matching the thirty data slots built in
        // getLinrChartData.
        Object [] sugarHistoryArr = {"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};
        
        final String SUGAR_TITLE =
            mRootView.getActivity().getString(R.string.health_record_chart_title);
        // A one-element array lets both lambdas reach the same Disposable, because a captured
        // local must be effectively final; doFinally then removes exactly this request's entry.
        final Disposable[] reqDisposable = new Disposable[1];
        mModel.getIndexDetail(userId)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
            .doOnSubscribe(disposable -> {
                // Stored before the request runs, so the doFinally step always has a value to
                // remove.
                reqDisposable[0] = disposable;
                reqDisposables.add(disposable);
                mRootView.showLoading();
            }).observeOn(AndroidSchedulers.mainThread()).doFinally(
            () -> {
                // Runs on completion, error or disposal, so reqDisposables only holds live
                // requests.
                reqDisposables.remove(reqDisposable[0]);
                
            }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                
                @Override
                public void onNext(BaseResponse<TargetCardResp> targetCardRespBaseResponse) {
                    // Needs both the success flag and an error code of 0; otherwise the server
                    // message is shown and the held entries stay unchanged.
                    if (targetCardRespBaseResponse.isSuccess() && targetCardRespBaseResponse.getErrorCode() == 0) {
                        if (isClear) {
                            tempertureInfos.clear();
                        }
                        pageIndex++;
                        mRootView.hideLoading(false);
                        // Taken before the append, e.g. 20 held entries plus 10 new ones leave
                        // preEndIndex at 20.
                        preEndIndex = tempertureInfos.size();
                        tempertureInfos.addAll(getTempertureData(targetCardRespBaseResponse.getResult().getUserIndexMeasurementData()
                            .getUserIndexMeasurementRecords()));
                        mRootView.showIsEmpty(tempertureInfos.size());
                        // A full refresh is used even when entries were only appended.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mRootView.hideLoading(true);
                        mRootView.showMessage(targetCardRespBaseResponse.getMessage());
                    }
                    
                    // Copies at most the first 30 entries and reverses them, matching the slice
                    // that getLinrChartData plots, e.g. 40 entries give entries 29 down to 0.
                    List<Temperture> _list = new ArrayList<>();
                    if (tempertureInfos.size() >= 30) {
                        _list.addAll(tempertureInfos.subList(0, 30));
                    } else {
                        _list.addAll(tempertureInfos);
                    }
                    
                    Collections.reverse(_list);
                    
                    // X 轴标签，目前均为空字符串
                    for (int i = 0; i < 30; i++) {
                        String timeStr = "";
                        // Only slots that have a matching entry are written; the other slots keep
                        // their initial value.
                        if (_list.size() > i) {
                            try {
                                sugarHistoryArr[i] = timeStr;
                            } catch (Exception e) {
                                sugarHistoryArr[i] = timeStr;
                            }
                        }
                    }
                    // On the first load the chart receives a lambda that builds the options when
                    // the chart calls it; on later loads the options are built and pushed right
                    // away.
                    if (isFirstLoad)
                        lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(SUGAR_TITLE,
                                    mRootView.getActivity().getString(R.string.temp_unit_c),
                                    sugarHistoryArr,
                                    getLinrChartData(tempertureInfos)));
                    else
                        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(SUGAR_TITLE,
                            mRootView.getActivity().getString(R.string.temp_unit_c),
                            sugarHistoryArr,
                            getLinrChartData(tempertureInfos)));
                }
                
                @Override
                public void onError(Throwable t) {
                    // The RxErrorHandler handles the error first; the chart is then still drawn
                    // from whatever entries are already held.
                    super.onError(t);
                    
                    mRootView.hideLoading(true);
                    mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    
                    if (isFirstLoad)
                        lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(SUGAR_TITLE,
                            mRootView.getActivity().getString(R.string.temp_unit_c),
                            sugarHistoryArr,
                            getLinrChartData(tempertureInfos)));
                    else
                        lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(SUGAR_TITLE,
                            mRootView.getActivity().getString(R.string.temp_unit_c),
                            sugarHistoryArr,
                            getLinrChartData(tempertureInfos)));
                }
            });
        
    }
    
    /**
     * Builds one series of exactly 30 Y values from the entries. It reverses a copy, so the
     * caller's list keeps its order, and it keeps the same slice of entries that the X-axis label
     * code in getIndexDetail uses.
     */
    public List<ChartInfos> getLinrChartData(List<Temperture> temperturesRecordInfo) {
        int pointCnt = 30;
        
        List<Temperture> tempures = new ArrayList<>();
        tempures.addAll(temperturesRecordInfo);
        Collections.reverse(tempures);
        ///数组初始化
        Integer []y = { 0};
        // All thirty slots start at 0, so slots without data plot as 0, e.g. 5 entries fill slots
        // 0 to 4 and leave 25 zeros.
        Object [] oiSugarDataY = {y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0],
            y[0]};
        
        List<Object> _list = new ArrayList<>();
        for (Temperture data : tempures) {
            BigDecimal b = new BigDecimal(data.getAverVal());
            // Rounds half-up to two decimals, e.g. 36.567 becomes 36.57, and the result is stored
            // as a Float.
            double value = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            _list.add(Float.valueOf((float) value));
        }
        
        // Keeps the last 30 values of the reversed copy, e.g. 40 values give startIndex 10 and
        // copy 30; 12 values copy all 12 from index 0.
        int startIndex = _list.size() > pointCnt ? _list.size() - pointCnt : 0;
        System.arraycopy(_list.toArray(),
            startIndex,
            oiSugarDataY,
            0,
            _list.size() > pointCnt ? pointCnt : _list.size());
        
        List<ChartInfos> seriesBeans = new ArrayList<>();
        ChartInfos seriesBean1 = new ChartInfos();
        seriesBean1.setyAxis(oiSugarDataY);
        seriesBean1.setName(mRootView.getActivity().getString(R.string.health_target_sphygmomanometer_temperature));
        seriesBean1.setColorStr("#6E83FF");
        seriesBeans.add(seriesBean1);
        return seriesBeans;
    }
    
    /**
     * Turns each measurement record's JSON result into one temperature entry that carries the
     * record id, the temperature value and the measurement time.
     */
    public List<Temperture> getTempertureData(List<UserIndexMeasurementRecords> temperturesRecordInfo) {
        
        List<Temperture> temperturesInfoList = new ArrayList<>();
        
        // Null or empty input returns an empty list.
        if (temperturesRecordInfo != null && temperturesRecordInfo.size() > 0) {
            for (UserIndexMeasurementRecords siteDateInfo : temperturesRecordInfo) {
                
                // Records with an empty result are skipped, so the output can be shorter than the
                // input.
                if (!AppContainer.isEmpty(siteDateInfo.getUserMeasurementResult())) {
                    
                    WaitUploadMeatureReq _infos =
                        JsonUtils.JsonToObject(siteDateInfo.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    
                    Temperture temperture = new Temperture();
                    temperture.setUserIndexMeasuredDataId(siteDateInfo.getUserIndexMeasuredDataId());
                    // Only the "temp" key sets the value; a result without that key still produces
                    // an entry, and this loop never sets its value.
                    for (WaitUploadMeatureReq.Data item : _infos.getData()) {
                        if ("temp".equals(item.getKey())) {
                            temperture.setAverVal(Float.parseFloat(item.getValue()));
                        }
                        
                        // Set again on each pass with the same record time, so the entry gets a
                        // start time whenever the parsed data has at least one item.
                        temperture.setStartTime(siteDateInfo.getUserMeasurementTime());
                        
                    }
                    
                    temperturesInfoList.add(temperture);
                }
            }
            
        }
        
        return temperturesInfoList;
    }
}
