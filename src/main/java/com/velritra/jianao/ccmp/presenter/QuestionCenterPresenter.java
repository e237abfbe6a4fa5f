/*
 * Fetches the list of FAQ help pages and shows them through an injected list and adapter.
 * getH5Urls() calls the model on an IO thread with retry, shows loading on subscribe, and on the
 * main thread replaces or extends datas before notifying the adapter. goBrowser() opens a chosen
 * page in BrowserActivity with its URL and title. The rxErrorHandler, datas and mAdapter fields
 * are filled by injection after construction.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.adapter.QuestionAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class QuestionCenterPresenter extends
        BasePresenter<PubContract.Model, QuestionCenterContract.View> {

    RxErrorHandler rxErrorHandler;
    List<H5Resp> datas;
    QuestionAdapter mAdapter;

    /**
     * Reset to 1 on a pull and raised after each accepted response.
     */
    private int pageIndex = 1;
    /**
     * Size of datas before the latest append, used as the start position of the inserted range.
     */
    private int preEndIndex;

    public QuestionCenterPresenter(PubContract.Model model, QuestionCenterContract.View view){
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    // 请求faq类型的H5链接列表并渲染给View
    public void getH5Urls(final boolean isPull){
        if (isPull) {
            pageIndex = 1;
        }
        mModel.getH5Urls("faq")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<H5Resp>>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // The failed loading state is shown together with the generic
                        // request-error string taken from the activity's resources.
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<List<H5Resp>> response) {
                        // Success is judged only by a non-null result, so an empty list is
                        // accepted: a pull then clears datas and redraws an empty list.
                        if (response.getResult() != null) {
                            if (isPull) {
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = datas.size();
                            // Example: with 6 pages shown and 3 returned on a non-pull load,
                            // preEndIndex is 6 and the adapter is told of 3 items inserted at
                            // positions 6 to 8.
                            ArrayList<H5Resp> list = new ArrayList<H5Resp>(response.getResult());
                            datas.addAll(list);
                            if (isPull) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().size());
                            }
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }
    /**
     * The URL and title go into the intent under the ApiConfig extra keys, and the view starts the
     * activity, so this needs a view that can still return its activity.
     */
    public void goBrowser(String url, String titleContent) {
        Intent intent = new Intent(mRootView.getActivity(), BrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, url);
        intent.putExtra(ApiConfig.WEB_TITLE, titleContent);
        mRootView.launchActivity(intent);
    }
}
