/*
 * Loads a user's blood-oxygen history through the model, turns each record's JSON result into a
 * BloodOxygenInfo, and shows the rows in a list adapter and in an ECharts line chart.
 * getIndexDetail runs the request on an IO thread with retries and handles it on the main thread;
 * on success it merges rows built by getBloodData into the shared infos list, notifies mAdapter,
 * then draws three series built by getLinrChartData. The infos, mAdapter and rxErrorHandler fields
 * are set only after construction, so getIndexDetail must not run before injection.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.BloodOxygenInfo;
import com.velritra.jianao.api.entity.pojo.ChartInfos;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserFollowBloodOxyContract;
import com.velritra.jianao.ui.adapter.BloodOxygenAdapter;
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

public class UserFollowBloodOxyPresenter extends BasePresenter<PubContract.Model, UserFollowBloodOxyContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber; it stays null until the members injector sets it.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Injected list of parsed readings, newest first as received; getIndexDetail mutates it in
     * place (cleared on refresh, appended otherwise) before notifying mAdapter.
     */
    List<BloodOxygenInfo> infos;

    BloodOxygenAdapter mAdapter;

    private int preEndIndex;

    /**
     * Each request's Disposable is added when it is subscribed; this class never removes entries.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int pageIndex = 1;

    public UserFollowBloodOxyPresenter(PubContract.Model model, UserFollowBloodOxyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Records with an empty result string are skipped, and null or empty input gives an empty
     * list; output keeps the input order. Float.parseFloat throws NumberFormatException on a
     * non-numeric value, which fails the whole call.
     */
    public List<BloodOxygenInfo> getBloodData(List<UserIndexMeasurementRecords> items) {
        List<BloodOxygenInfo> infos = new ArrayList<>();
        if (null != items && items.size() > 0) {
            for (UserIndexMeasurementRecords r : items) {
                if (!AppContainer.isEmpty(r.getUserMeasurementResult())) {
                    WaitUploadMeatureReq req = JsonUtils.JsonToObject(r.getUserMeasurementResult(), WaitUploadMeatureReq.class);
                    BloodOxygenInfo bloodOxygenInfo = new BloodOxygenInfo();
                    bloodOxygenInfo.setUserIndexMeasuredDataId(r.getUserIndexMeasuredDataId());
                    // Only the keys "spo", "pi" and "pr" are read; a missing key leaves that field
                    // at the BloodOxygenInfo default.
                    for (WaitUploadMeatureReq.Data d : req.getData()) {
                        if ("spo".equals(d.getKey())) {
                            bloodOxygenInfo.setSpo(Float.parseFloat(d.getValue()));
                        }
                        if ("pi".equals(d.getKey())) {
                            bloodOxygenInfo.setPi(Float.parseFloat(d.getValue()));
                        }
                        if ("pr".equals(d.getKey())) {
                            bloodOxygenInfo.setPr(Float.parseFloat(d.getValue()));
                        }

                        // Set inside the loop, so a record whose data list is empty gets no start
                        // time.
                        bloodOxygenInfo.setStartTime(r.getUserMeasurementTime());
                    }
                    infos.add(bloodOxygenInfo);
                }

            }
        }

        return infos;
    }

    /**
     * refresh clears existing rows before appending; isFirst picks setDataSource for the first
     * draw, otherwise refreshEchartsWithOption. The chart is redrawn on success, on a server-side
     * failure and on a network error, always from the current infos.
     */
    public void getIndexDetail(boolean refresh, boolean isFirst, Integer userId, TEChartWebView lineChat) {
        mRootView.hideLoading(false);
        // Thirty x-axis labels, one per slot of the 30-entry series from getLinrChartData.
        Object[] x = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String title = mRootView.getActivity().getString(R.string.health_record_chart_title);

        mModel.getIndexDetail(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Runs at subscription time, before the IO work, so the loading state shows
                    // even if the request fails at once.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<TargetCardResp> infoResp) {
                        // Success needs both isSuccess() and error code 0; otherwise loading is
                        // hidden with the error flag, the server message shown and infos left as
                        // they were.
                        if (infoResp.isSuccess() && infoResp.getErrorCode() == 0) {
                            if (refresh) {
                                infos.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Size before the append, i.e. the index of the first new row; 20
                            // existing rows plus 10 new ones gives 20.
                            preEndIndex = infos.size();
                            infos.addAll(getBloodData(infoResp.getResult().getUserIndexMeasurementData().getUserIndexMeasurementRecords()));
                            // Receives the merged total, so it gets 0 only when there are no rows
                            // at all.
                            mRootView.showIsEmpty(infos.size());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(infoResp.getMessage());
                        }

                        // Copies at most the first 30 rows, then reverses the copy.
                        List<BloodOxygenInfo> infos_ = new ArrayList<>();
                        if (infos.size() >= 30) {
                            infos_.addAll(infos.subList(0, 30));
                        } else {
                            infos_.addAll(infos);
                        }
                        Collections.reverse(infos_);
                        for (int i = 0; i < 30; i++) {
                            try {
                                if (infos_.size() > i) {
                                    x[i] = "";
                                }
                            } catch (Exception e) {
                                x[i] = "";
                            }
                        }

                        if (isFirst) {
                            // The lambda defers building options until the web view asks for its
                            // data source.
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(infos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(infos)));
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to rxErrorHandler; the chart is then
                        // still drawn from rows already held.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        if (isFirst) {
                            lineChat.setDataSource(() -> EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(infos)));
                        } else {
                            lineChat.refreshEchartsWithOption(EchartOptionUtil.getLineChartOptions(title, "", x, getLinrChartData(infos)));
                        }
                    }
                });
    }

    /**
     * Works on a copy so the caller's list is not reversed. Each value is rounded to one decimal,
     * half-up, and the last 30 of the reversed list (the first 30 of the input) fill the series
     * from slot 0, with unused slots left at 0. With 12 inputs o0..o11, spo becomes o11..o0 then
     * 18 zeros; with 35 inputs, spo holds o29 down to o0.
     */
    public List<ChartInfos> getLinrChartData(List<BloodOxygenInfo> infos_) {
        List<BloodOxygenInfo> infos = new ArrayList<>();
        infos.addAll(infos_);

        Collections.reverse(infos);
        List<ChartInfos> infosList = new ArrayList<>();
        Object[] spo = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        Object[] pi = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        Object[] pr = new Object[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        List<Float> tempSpoList = new ArrayList<>();
        List<Float> tempPiList = new ArrayList<>();
        List<Float> tempPrList = new ArrayList<>();
        for (BloodOxygenInfo record : infos) {
            // The float is widened to double before rounding, so 98.26f (about 98.2600021 as a
            // double) becomes 98.3.
            tempSpoList.add(new BigDecimal((double) record.getSpo()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            tempPiList.add(new BigDecimal((double) record.getPi()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            tempPrList.add(new BigDecimal((double) record.getPr()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        //spo 数组copy
        Object[] listToArraySpo = tempSpoList.toArray();
        // Skip count: 35 values give 5, 30 or fewer give 0.
        int startNumSpo = (listToArraySpo.length > 30 ? listToArraySpo.length - 30 : 0);
        int endNumSpo = (listToArraySpo.length > 30 ? 30 : listToArraySpo.length);
        // At most 30 values are copied, so the copy never overruns the 30-slot target.
        System.arraycopy(listToArraySpo, startNumSpo, spo, 0, endNumSpo);
        //spo 数组copy

        //pi 数组copy
        Object[] listToArrayPi = tempPiList.toArray();
        int startNumPi = (listToArrayPi.length > 30 ? listToArrayPi.length - 30 : 0);
        int endNumPi = (listToArrayPi.length > 30 ? 30 : listToArrayPi.length);
        System.arraycopy(listToArrayPi, startNumPi, pi, 0, endNumPi);
        //pi 数组copy

        //pr 数组copy
        Object[] listToArrayPr = tempPrList.toArray();
        int startNumPr = (listToArrayPr.length > 30 ? listToArrayPr.length - 30 : 0);
        // Same bound as the spo and pi cases, written with the comparison inverted.
        int endNumPr = (listToArrayPr.length <= 30 ? listToArrayPr.length : 30);
        System.arraycopy(listToArrayPr, startNumPr, pr, 0, endNumPr);
        //pr 数组copy

        ChartInfos chartInfos = new ChartInfos();
        // Each series pairs a 30-value array with its legend label and line colour.
        chartInfos.setyAxis(spo);
        chartInfos.setName("SpO₂");
        chartInfos.setColorStr("#6E83FF");
        infosList.add(chartInfos);

        ChartInfos chartInfos1 = new ChartInfos();
        chartInfos1.setyAxis(pi);
        chartInfos1.setName("PI");
        chartInfos1.setColorStr("#ed363a");
        infosList.add(chartInfos1);

        ChartInfos chartInfos2 = new ChartInfos();
        chartInfos2.setyAxis(pr);
        chartInfos2.setName("PR");
        chartInfos2.setColorStr("#4D39C9");
        infosList.add(chartInfos2);

        return infosList;
    }

    /**
     * Lifecycle hook bound to ON_CREATE; its body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

}
