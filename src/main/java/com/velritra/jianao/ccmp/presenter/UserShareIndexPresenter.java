/*
 * Loads, updates and cancels a user's share permissions for one screen, feeding the results into
 * an injected list and adapter and reporting through the view. Each of the three requests runs on
 * an io thread with delayed retries, delivers on the Android main thread and is bound to the
 * view's lifecycle. Each request also records its Disposable in reqDisposables so the ON_DESTROY
 * handler can dispose any still running. getDatas replaces or extends datas,
 * setUserShareIndexPermission edits matching items in place, and cancelShare notifies other
 * screens and closes the activity.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserSharePermission;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserSharePermissionResp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserShareIndexContract;
import com.velritra.jianao.ui.adapter.UserShareIndexAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class UserShareIndexPresenter extends BasePresenter<PubContract.Model, UserShareIndexContract.View> {
    /**
     * Set by injection, not by the constructor; getDatas clears and appends to it and
     * setUserShareIndexPermission edits its items, each time followed by an mAdapter notification.
     */
    List<UserSharePermission> datas;
    UserShareIndexAdapter mAdapter;
    RxErrorHandler rxErrorHandler;

    /**
     * Every request adds its Disposable here when subscribed and entries are not removed, so
     * onDestory walks the whole list and skips ones already disposed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Starts at 1, is reset to 1 by a pull-to-refresh and rises by one after each successful
     * getDatas response.
     */
    private int pageIndex = 1;

    /**
     * Size of datas just before new items are appended, which is the first inserted position: with
     * 10 rows and 5 new ones, the adapter is told about 5 rows inserted at position 10.
     */
    private int preEndIndex;

    public UserShareIndexPresenter(PubContract.Model model, UserShareIndexContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * pullToRefresh true means the current rows are discarded when the response arrives, and false
     * appends to them; bindingId is passed unchanged to whichever model call is chosen.
     */
    public void getDatas(final boolean pullToRefresh, Integer bindingId) {
        if (pullToRefresh) pageIndex = 1;

        Observable<BaseResponse<UserSharePermissionResp>> pubLoad;
        // The application-wide useCompose flag picks between two model calls that yield the same
        // response type, so everything after this point is shared.
        if (VelritraApplication.getInstance().useCompose()) {
            pubLoad = mModel.getUserShareIndexListNew(bindingId);
        } else {
            pubLoad = mModel.getUserShareIndexList(bindingId);
        }
        // doOnSubscribe sits below retryWhen, so the Disposable is recorded and the loading view
        // shown once per call, not once per retry. It runs on the thread that called getDatas, not
        // on the io thread.
        pubLoad.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserSharePermissionResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Lets rxErrorHandler process the failure first, then closes loading with
                        // true, the same flag used for an unsuccessful response, and shows a
                        // generic request error string.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<UserSharePermissionResp> response) {
                        if (response.isSuccess()) {
                            if (pullToRefresh) {
                                // Rows are cleared only once the new page has arrived, so a failed
                                // refresh keeps the old rows.
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Read after any clear, so on a refresh this is 0 and on a load-more
                            // it is the old row count.
                            preEndIndex = datas.size();
                            datas.addAll(response.getResult().getUserSharePermissions());
                            if (pullToRefresh) {
                                // A refresh may remove rows as well as add them, so the whole list
                                // is redrawn; a load-more only appended, so only the new range is
                                // announced.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().getUserSharePermissions().size());
                            }
                        } else {
                            // A response flagged unsuccessful leaves datas and pageIndex untouched
                            // and shows the server's message.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the new status for one permission id; the local item changes only after the server
     * confirms, so a failure leaves the list as it was.
     */
    public void setUserShareIndexPermission(Integer userSharePermissionId, Integer status) {
        mModel.setUserShareIndexPermission(userSharePermissionId, status).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        // Redraws the rows from datas, which is unchanged on failure, so each row
                        // again reflects the stored status.
                        mAdapter.notifyDataSetChanged();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoad();
                        // Needs both the response flag and an error code of 0; anything else shows
                        // the server message and keeps the local state.
                        if (baseCodeRespBaseResponse.isSuccess() && baseCodeRespBaseResponse.getErrorCode() == 0) {//判断是否请求成功
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_op_success));
                            // Every item with a matching id gets the new status, so duplicate
                            // entries for one id are all updated.
                            for (UserSharePermission item : datas) {
                                if (item.getUserSharePermissionId() == userSharePermissionId) {
                                    item.setStatus(status);
                                }
                            }
                        } else {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                        // Runs on both branches, so the list is redrawn even when the server
                        // refused the change.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Disposes every recorded request still running, so no callback reaches the view after
     * destruction; the checks make this a no-op when nothing was requested.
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

    /**
     * Cancels one share without touching datas; on success it tells subscribers of
     * MyShareChooseCallBack to refresh their users and then finishes the current activity.
     */
    public void cancelShare(Integer userSharePermissionId) {
        mModel.cancelShare(userSharePermissionId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseCodeRespBaseResponse) {
                        mRootView.hideLoad();
                        if (baseCodeRespBaseResponse.isSuccess() && baseCodeRespBaseResponse.getErrorCode() == 0) {//判断是否请求成功
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_op_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.MyShareChooseCallBack.class).refreshUser();
                            // finish comes after the notification, so the listening screen is told
                            // to refresh before this one closes.
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(baseCodeRespBaseResponse.getMessage());
                        }
                    }
                });
    }

}
