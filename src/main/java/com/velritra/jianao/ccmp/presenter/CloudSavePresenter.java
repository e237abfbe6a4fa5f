/*
 * Presenter for the cloud-storage screen: it loads the signed-in user's cloud records into an
 * injected list, deletes the user's cloud data, and opens the purchase-record and products
 * screens. Both requests follow the same chain: the call runs on the io scheduler and is retried
 * with a delay. The Disposable is stored, results are delivered on the main thread, and the stream
 * is bound to the view's lifecycle. Loaded records are written into `datas` and then `mAdapter` is
 * notified. When the owner reaches ON_DESTROY, `onDestory` disposes every stored request that is
 * still active.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserCloud;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserCloudResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.CloudSaveContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.ProductsActivity;
import com.velritra.jianao.ui.activity.PurchaseRecordActivity;
import com.velritra.jianao.ui.adapter.CloudAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class CloudSavePresenter extends BasePresenter<PubContract.Model, CloudSaveContract.View> {

    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * getDatas appends to this list and then notifies mAdapter with positions in it, so the
     * adapter is expected to read from this same list instance.
     */
    @Inject
    List<UserCloud> datas;
    @Inject
    CloudAdapter mAdapter;
    /**
     * Each request adds its Disposable here when subscribed and none are ever removed, so the list
     * grows with every call until onDestory disposes the ones still running.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Reset to 1 on a pull-to-refresh and incremented after each successful load.
     */
    private int pageIndex = 1;
    /**
     * Size of datas just before new items are appended, used as the start position for
     * notifyItemRangeInserted.
     */
    private int preEndIndex;

    @Inject
    public CloudSavePresenter(PubContract.Model model, CloudSaveContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    public void deleteCloudData() {
        // The user id is kept as a string and parsed here, so a non-numeric id throws
        // NumberFormatException before any request is made.
        int id = Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId());
        // doOnSubscribe sits below retryWhen, so showLoad and storing the Disposable happen once
        // per call rather than on every retry. observeOn places onNext and onError on the main
        // thread, where the view can be touched.
        mModel.deleteCloudData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                        // On a failed request, the presenter hides the loader and shows the
                        // generic request-error text before the shared RxErrorHandler handles the
                        // throwable.
                        mRootView.hideLoad();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseResponse) {
                        mRootView.hideLoad();
                        // Success requires both the success flag and an error code of 0. Any other
                        // code is turned into a message by BaseCodeResp.getErrMsg.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            mRootView.
                                    showMessage(AppContainer.getString(mRootView.getActivity(), R.string.common_request_op_success));
                            // After a successful delete, the view is asked to reload, so the list
                            // is refreshed from the server rather than edited locally.
                            mRootView.refreshDatas();
                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(), baseResponse.getErrorCode()));
                        }
                    }
                });
    }


    /**
     * With pullToRefresh true the list is replaced by the response. With false the response is
     * appended after the current items.
     */
    public void getDatas(boolean pullToRefresh) {
        if (pullToRefresh) {
            pageIndex = 1;
        }
        int id = Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId());
        mModel.getCloudList(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserCloudResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<UserCloudResp> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (pullToRefresh) {
                                // Clearing happens only after a successful response, so a failed
                                // refresh leaves the old items on screen.
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Example: with 10 items shown and 5 returned, preEndIndex is 10 and
                            // the adapter is told that 5 items were inserted starting at position
                            // 10.
                            preEndIndex = datas.size();
                            datas.addAll(baseResponse.getResult().getUserCloudStorageTimes());
                            if (pullToRefresh) {
                                // After a clear, the old positions no longer exist, so a full
                                // notifyDataSetChanged is used instead of a range insert.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, baseResponse.getResult().getUserCloudStorageTimes().size());
                            }
                        } else {
                            // hideLoading receives true on both failure paths and false on
                            // success.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Only disposables not yet disposed are disposed; finished requests stay in the list
        // untouched.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    public void toMyShoppingHistory() {
        Intent intent = new Intent(mRootView.getActivity(), PurchaseRecordActivity.class);
        mRootView.launchActivity(intent);
    }

    public void toProducts(int index) {
        Intent intent = new Intent(mRootView.getActivity(), ProductsActivity.class);
        // The caller's index travels to ProductsActivity under Constants.INDEX_ID.
        intent.putExtra(Constants.INDEX_ID, index);
        mRootView.launchActivity(intent);
    }
}
