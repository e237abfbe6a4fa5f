/*
 * Loads products into an injected list and adapter and opens the payment screen for a chosen
 * product. getDatas either replaces the list on a pull to refresh or appends to it, then tells
 * ProductsAdapter which range changed. datas and mAdapter are injected fields that must be set
 * before getDatas runs. Each request's Disposable is kept in reqDisposables so the ON_DESTROY
 * handler can cancel them all.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Product;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.ProductsResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.ccmp.contract.ProductsContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.PaymentActivity;
import com.velritra.jianao.ui.adapter.ProductsAdapter;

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

public class ProductsPresenter extends BasePresenter<PubContract.Model, ProductsContract.View> {
    RxErrorHandler rxErrorHandler;
    List<Product> datas;

    ProductsAdapter mAdapter;

    /**
     * Gains one entry per getDatas call and nothing removes entries, so onDestory walks every
     * request made, skipping those already disposed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Reset to 1 by a refresh and advanced after each successful load.
     */
    private int pageIndex = 1;
    /**
     * Size of datas just before the newest batch is appended; it is the start position passed to
     * notifyItemRangeInserted.
     */
    private int preEndIndex;

    public ProductsPresenter(PubContract.Model model, ProductsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Example: with 20 items and a 10-item response, a plain load sets preEndIndex to 20 and
     * reports 10 items inserted at 20. A refresh clears first, so preEndIndex is 0 and the whole
     * list is redrawn instead.
     */
    public void getDatas(final boolean pullToRefresh) {
        if (pullToRefresh) pageIndex = 1;
        mModel.getProduces()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();//显示上拉刷新的进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ProductsResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both failure paths call hideLoading(true), and only a successful load
                        // calls hideLoading(false).
                        mRootView.hideLoading(true);//隐藏上拉刷新的进度条
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<ProductsResp> response) {
                        if (response.isSuccess()) {
                            // Clearing has to happen before preEndIndex is read, so that a refresh
                            // records 0.
                            if (pullToRefresh) datas.clear();
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = datas.size();
                            datas.addAll(response.getResult().getProducts());
                            if (pullToRefresh) mAdapter.notifyDataSetChanged();//如果是下拉刷新则重置列表
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().getProducts().size());//如果是上拉加载则向列表尾添加数据
                        } else {
                            mRootView.hideLoading(true);//隐藏上拉刷新的进度条
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    /**
     * Sends the product and its list position to PaymentActivity under Constants.PRODUCT_INFO and
     * INDEX_ID; putExtra with a Product compiles only if Product is Parcelable or Serializable.
     */
    public void toPayMent(final Product entity, final int index) {
        Intent intent = new Intent(mRootView.getActivity(), PaymentActivity.class);
        intent.putExtra(Constants.PRODUCT_INFO, entity);
        intent.putExtra(Constants.INDEX_ID, index);
        mRootView.launchActivity(intent);
    }
}
