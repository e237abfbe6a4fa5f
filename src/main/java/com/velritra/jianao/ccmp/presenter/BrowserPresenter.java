/*
 * Loads H5 page addresses from the server, copies them into static fields of ApiConfig, then calls
 * the view's doJob so the screen can continue. The request runs on an IO thread with delayed
 * retries, and loading is shown from subscription until either a result or an error arrives.
 * Because the values go into process-wide statics, every later reader of those ApiConfig fields
 * sees the values from the most recent successful load.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.ccmp.contract.BrowserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class BrowserPresenter extends BasePresenter<PubContract.Model, BrowserContract.View> {
    /**
     * Passed to the ErrorHandleSubscriber in getH5Urls; it is set by
     * BrowserPresenter_MembersInjector after construction.
     */
    RxErrorHandler rxErrorHandler;

    private Disposable reqDisposable;

    public BrowserPresenter(PubContract.Model model, BrowserContract.View rootView) {
        super(model, rootView);
    }

    //获取H5页面地址
    public void getH5Urls() {
        mModel.getH5Urls("all")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<H5Resp>>>(rxErrorHandler) {
                    // On failure loading is hidden and the error goes to rxErrorHandler, which
                    // tells the user (a toast, or login on 401). doJob is not called, so the view
                    // does not continue.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<H5Resp>> response) {
                        mRootView.hideLoading();
                        // A null result list skips the copy but still reaches doJob, so the view
                        // goes on with the ApiConfig values it already had.
                        if (response.getResult() != null) {
                            H5Resp h5Resp;
                            // Each entry is tested against every key in turn, not with else-if. A
                            // key that appears twice in the list ends with the later value, and
                            // keys not listed here are ignored. A null key matches nothing,
                            // because each literal is the receiver of equals.
                            for (int i=0; i<response.getResult().size(); i++) {
                                h5Resp = response.getResult().get(i);
                                if ("WEB_URL_YHSQXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHSQXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_YSZC".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YSZC = h5Resp.getValue();
                                }
                                if ("WEB_URL_YHFWXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHFWXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_YSZCTK".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YSZCTK = h5Resp.getValue();
                                }
                                if ("WEB_URL_FWGMXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_FWGMXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_GYY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_GYY = h5Resp.getValue();
                                }
                                if ("WEB_URL_ZHWT".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_ZHWT = h5Resp.getValue();
                                }
                                if ("WEB_URL_RHTJSB".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_RHTJSB = h5Resp.getValue();
                                }
                                if ("WEB_URL_RHBDQY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHBDQY = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_TWT".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_TWT = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_TWJ".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_TWJ = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_XYJ".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_XYJ = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_XYY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_XYY = h5Resp.getValue();
                                }

                                if ("WEB_URL_WECHAT_REMIND".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_WECHAT_REMIND = h5Resp.getValue();
                                }
                                if ("APP_GUIDE_T31".equals(h5Resp.getKey())) {
                                    ApiConfig.APP_GUIDE_T31 = h5Resp.getValue();
                                }
                            }
                        }

                        // doJob runs after any response, even one with no result list. It never
                        // runs on error.
                        mRootView.doJob();
                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposable != null && !reqDisposable.isDisposed()) {
            reqDisposable.dispose();
        }
    }
}
