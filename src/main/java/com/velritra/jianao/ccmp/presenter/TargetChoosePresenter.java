/*
 * Loads a list of indices for a given user ID from the model and shows them through an injected
 * list and adapter, while the view shows loading state and messages. getDatas runs the request on
 * the io scheduler with delayed retries and records its subscription in reqDisposables. It handles
 * the reply on the main thread, where it either replaces datas or appends to it and tells mAdapter
 * which positions changed. datas, mAdapter and rxErrorHandler must be injected before getDatas
 * runs. goUserChoose opens the next screen for a chosen index, and the ON_DESTROY handler disposes
 * each recorded subscription that is still active.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Index;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.IndexResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.TargetChooseContract;
import com.velritra.jianao.ui.activity.UserChooseActivity;
import com.velritra.jianao.ui.adapter.TargetIndexAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class TargetChoosePresenter extends BasePresenter<PubContract.Model, TargetChooseContract.View> {

    RxErrorHandler rxErrorHandler;
    List<Index> datas;
    TargetIndexAdapter mAdapter;
    /**
     * Gets one entry per getDatas call, added when the request is subscribed and read again in
     * onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Size of datas just before the latest append, used as the first position passed to
     * notifyItemRangeInserted.
     */
    private int preEndIndex;


    public TargetChoosePresenter(PubContract.Model model, TargetChooseContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * When isPullFresh is true the response replaces datas, otherwise it is appended. userId is
     * turned into text by string concatenation, so 42 becomes "42" and a null becomes "null".
     */
    public void getDatas(boolean isPullFresh, final Integer userId) {
        if (isPullFresh) pageIndex = 1;
        // The application's current user ID is sent first and the chosen userId second. The call
        // runs on the io scheduler, retries with the ApiConfig limits, and results are observed on
        // the main thread so the view and adapter are updated there.
        mModel.getIndices(VelritraApplication.getInstance().getUser().getUserId(), ""+userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // This sits below retryWhen, so it runs once per getDatas call rather than
                    // once per retry. The disposable it records cancels the whole chain, including
                    // pending retries.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IndexResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // This is reached only after the retries are used up. super.onError passes
                        // the failure to the RxErrorHandler before the view hides loading with
                        // true and shows the generic req_error text.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }


                    @Override
                    public void onNext(BaseResponse<IndexResp> response) {
                        if (response.isSuccess()) {
                            if(isPullFresh){
                                // Clearing before preEndIndex is read makes preEndIndex 0 on a
                                // refresh.
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // This must be read before addAll. With 20 items held and 10 received,
                            // the adapter is told that positions 20 to 29 were inserted.
                            preEndIndex = datas.size();
                            datas.addAll(response.getResult().getIndices());
                            // A refresh redraws everything because the old rows were removed,
                            // which a single insert notice would not describe.
                            if (isPullFresh)
                                mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().getIndices().size());
                        }else{
                            // A reply that arrives but reports failure leaves datas and pageIndex
                            // unchanged and shows the server's own message.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Passes the index's id and name and the caller's scene type as extras, and launches through
     * the view instead of starting the activity directly.
     */
    public void goUserChoose(Index index, int from) {
        Intent intent = new Intent(mRootView.getActivity(), UserChooseActivity.class);
        intent.putExtra(Constants.INDEX_ID, index.getIndexId());
        intent.putExtra(Constants.INDEX_NAME, index.getIndexName());
        intent.putExtra(Constants.SCENE_TYPE, from);
        mRootView.launchActivity(intent);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        //自动会解绑Lifecycle
        //自行处理部分onDestory
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            // Entries already disposed are skipped. Disposing cancels any request still in flight,
            // so its callbacks do not reach the destroyed view.
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed())
                    disposable.dispose();
            }
        }
    }
}
