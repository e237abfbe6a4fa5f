/*
 * Drives the message screen: it loads the notification list into a shared list and tells the
 * adapter what changed, deletes a notification, and marks one as read, reporting each result to
 * the view. Each request uses the same chain: run on the io scheduler, retry with a delay, record
 * the subscription (showing progress where needed), then handle the response on the main thread
 * through an error-handling subscriber. The messages list, adapter and error handler are assigned
 * after construction by MessagePresenter_MembersInjector, so no method may be called before
 * injection. Subscriptions gathered by requests are disposed when the ON_DESTROY lifecycle event
 * fires.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Notification;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.NotificationResp;
import com.velritra.jianao.ccmp.contract.MessageContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.MessageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class MessagePresenter extends BasePresenter<PubContract.Model, MessageContract.View> {

    /**
     * Each subscription started by the three request methods is added here and never removed;
     * onDestory disposes whichever are still live.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();


    /**
     * Package-private and null until injected; it is passed to each ErrorHandleSubscriber, whose
     * super.onError forwards failures to it.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Must be the same list the adapter displays: getDatas mutates it in place and then only
     * notifies mAdapter, never handing the adapter the new data.
     */
    List<Notification> messages;
    MessageAdapter mAdapter;

    private int pageIndex = 1;
    private int preEndIndex;

    public MessagePresenter(PubContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 删除消息
     */
    public void delNotifiation(final Integer userNotificationId) {
        // A failed delete is retried with a delay up to ApiConfig.MAX_RETRIES times; the progress
        // shown on subscribe is hidden in both onNext and onError.
        mModel.deleteNotification(userNotificationId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showProgress();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideProgress();
                        // The string resource is resolved through the view's activity, so the view
                        // must still have one when an error arrives.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> rsp) {
                        mRootView.hideProgress();
                        // Success needs both the success flag and error code 0; anything else
                        // shows the server message and messageDelSucc is not called.
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            mRootView.messageDelSucc(userNotificationId);
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取消息
     */
    public void getDatas(boolean pullToRefresh) {
        // A refresh restarts the page counter at 1; a load-more keeps the current value.
        if (pullToRefresh) {
            pageIndex = 1;
        }
        mModel.getNotificationList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NotificationResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<NotificationResp> rsp) {
                        // On success a refresh clears the list first, then the new notifications
                        // are appended; preEndIndex records the size before appending so a
                        // load-more can report only the inserted range.
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            if (pullToRefresh) {
                                messages.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = messages.size();
                            messages.addAll(rsp.getResult().getUserFollows());
                            if (pullToRefresh) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Example: with 10 items shown and 5 returned, preEndIndex is 10
                                // and positions 10 to 14 are announced as inserted; a refresh
                                // instead redraws everything, because the cleared rows were never
                                // reported as removed.
                                mAdapter.notifyItemRangeInserted(preEndIndex, rsp.getResult().getUserFollows().size());
                            }
                        } else {
                            // The view gets hideLoading(true) on every failure path, including
                            // onError, and hideLoading(false) only after a successful load.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * 标记消息已读
     */
    public void markNotification(final Integer noticeId) {
        // Marking as read shows no progress UI, so only messageIsRead or an error message reaches
        // the view.
        mModel.markNotification(noticeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> rsp) {
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            mRootView.messageIsRead(noticeId);
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Runs on ON_DESTROY of the lifecycle this presenter observes; disposing stops pending
     * requests from calling back into a destroyed view, and already-disposed entries are skipped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables
            ) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

}
