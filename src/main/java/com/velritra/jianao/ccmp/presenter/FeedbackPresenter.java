/*
 * Checks feedback text and sends it through the model, with a loading state while the request runs
 * and a message when it ends. addFeedback runs the call on the io scheduler, retries it with a
 * delay, and delivers the result on the main thread, bound to the view's lifecycle. Each
 * subscription's Disposable goes into reqDisposables, and the ON_DESTROY handler walks that list
 * to dispose any request still running. rxErrorHandler is set after construction by
 * FeedbackPresenter_MembersInjector, so it must be in place before addFeedback subscribes.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.ccmp.contract.FeedbackContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class FeedbackPresenter extends BasePresenter<PubContract.Model, FeedbackContract.View> {

    /**
     * Set after construction by FeedbackPresenter_MembersInjector and passed to
     * ErrorHandleSubscriber, so failures that reach onError also go to the shared handler.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Gets one entry per addFeedback request that passes the length check; entries are never
     * removed, only disposed in onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public FeedbackPresenter(PubContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void addFeedback(String content) {
        // A string of 9 characters fails the length check, so it gets the check message and no
        // request is sent; exactly 10 characters passes.
        if(AppContainer.isEmpty(content) || content.length() < 10) {
            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.feedback_content_check));
            return;
        }

        mModel.addFeedback(content)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Recorded at subscribe time so onDestory can cancel the request if the screen
                    // is destroyed first.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The loading state is hidden on both the error path and the success path
                        // before any message is shown.
                        mRootView.hideLoading();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                        // The super call passes the error on to rxErrorHandler after the local
                        // message.
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();

                        // Both checks must hold, so a response with isSuccess true but a non-zero
                        // error code still shows the server message and keeps the screen open.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.feedback_succ));
                            // Closing the activity ends the feedback screen after a successful
                            // submit.
                            mRootView.getActivity().finish();
                            return;
                        }

                        mRootView.showMessage(response.getMessage());
                    }
                });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Requests that already finished are skipped, so only requests still in flight are
        // disposed.
        if(reqDisposables != null && !reqDisposables.isEmpty()) {
            for(Disposable disposable : reqDisposables) {
                if(!disposable.isDisposed())
                    disposable.dispose();
            }
        }
    }

}
