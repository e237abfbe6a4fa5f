/*
 * Loads the signed-in user's purchase records and keeps an injected list and its adapter in step
 * with them. getDatas() runs the model call on an IO thread with retry, shows loading on
 * subscribe, and on the main thread either replaces or appends the records before notifying the
 * adapter. The datas, mAdapter and rxErrorHandler fields are set by injection after construction
 * and must be set before getDatas() runs. Each subscription is remembered so the ON_DESTROY
 * handler can dispose any that are still active.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PurchaseRecord;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.PurchaseRecordResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.PurchaseRecordContract;
import com.velritra.jianao.ui.adapter.PurchaseRecordAdapter;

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

public class PurchaseRecordPresenter extends
        BasePresenter<PubContract.Model, PurchaseRecordContract.View> {

    RxErrorHandler rxErrorHandler;
    List<PurchaseRecord> datas;
    PurchaseRecordAdapter mAdapter;

    /**
     * This list gains one entry for each getDatas() call and is never trimmed. onDestory() walks
     * it to cancel requests that have not finished.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Reset to 1 on a pull and raised by one after each successful response.
     */
    private int pageIndex = 1;
    /**
     * Holds the size of datas just before the latest append, and serves as the insert position
     * reported to the adapter.
     */
    private int preEndIndex;

    public PurchaseRecordPresenter(PubContract.Model model, PurchaseRecordContract.View view){
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    // 以当前登录用户的userId请求购买记录列表并渲染给View，userId取自ZmoseApplication
    public void getDatas(final boolean isPull){
        if (isPull) {
            pageIndex = 1;
        }
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // integer, and that happens before any request starts.
        String userId = VelritraApplication.getInstance().getUser().getUserId();
        mModel.getPurchaseRecord(Integer.parseInt(userId))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // The disposable is recorded at subscribe time so the destroy handler can
                    // cancel it even when no response has arrived yet.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PurchaseRecordResp>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler first.
                        // The view is then taken out of loading in its failed state and shows the
                        // generic request-error text.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<PurchaseRecordResp> response) {
                        // A response that is not a success leaves datas and the adapter untouched
                        // and shows the server's message instead.
                        if (response.isSuccess()) {
                            if (isPull) {
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Example: with 10 records shown and 4 returned on a non-pull load,
                            // preEndIndex is 10 and the adapter is told that 4 items were inserted
                            // at positions 10 to 13. On a pull, datas was cleared first, so the
                            // whole list is redrawn instead.
                            preEndIndex = datas.size();
                            datas.addAll(response.getResult().getPurchaseOrders());
                            if (isPull) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().getPurchaseOrders().size());
                            }
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // This only disposes the subscriptions; the list itself is not cleared, so
        // already-disposed entries are skipped by the isDisposed check.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
