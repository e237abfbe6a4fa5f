/*
 * Loads the current user's shares into a list shown by an injected adapter, and opens the share
 * detail screen. getDatas reads the user id from VelritraApplication and requests the list from
 * the model on an io thread, with retries. On the main thread it either replaces the list on
 * refresh, or appends to it and tells the adapter which rows were added. Each request's Disposable
 * is kept in reqDisposables, and the ON_DESTROY handler disposes any that are still active.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserShare;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserShareResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.MyShareContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.UserShareIndexActivity;
import com.velritra.jianao.ui.adapter.MyShareAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class MySharePresenter extends BasePresenter<PubContract.Model, MyShareContract.View> {
    /**
     * These fields are package-private so MySharePresenter_MembersInjector can assign them after
     * construction. The adapter notifications in getDatas use positions in this list.
     */
    List<UserShare> datas;
    RxErrorHandler rxErrorHandler;
    MyShareAdapter mAdapter;
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int preEndIndex; //上次请求结束index
    private int pageIndex = 1;

    public MySharePresenter(PubContract.Model model, MyShareContract.View rootView) {
        super(model, rootView);
    }

    public void getDatas(boolean pullToRefresh){
        if (pullToRefresh) pageIndex = 1;
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // int, before any request starts.
        mModel.getMyUserShareList(Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserShareResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the error to the injected rxErrorHandler before the
                        // view is updated. Because RetryWithDelay sits upstream, this runs only
                        // after the retries are used up.
                        super.onError(e);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<UserShareResp> resp) {
                        if (resp.isSuccess()) {
                            if (pullToRefresh) datas.clear();
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // The list size before appending is the first inserted position. With
                            // 20 rows held and 10 returned, rows 20 to 29 are reported as
                            // inserted. On refresh the list was just cleared, so this is 0, and
                            // the whole set is redrawn instead.
                            preEndIndex = datas.size();
                            datas.addAll(resp.getResult().getUserShares());
                            if (pullToRefresh) {
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mAdapter.notifyItemRangeInserted(preEndIndex, resp.getResult().getUserShares().size());
                            }
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void goUserShareIndexActivity(UserShare userShare){
        Intent intent = new Intent(mRootView.getActivity(), UserShareIndexActivity.class);
        if (userShare!=null)
            intent.putExtra(Constants.USER_SHARE, userShare);
        mRootView.launchActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory(){
        if (reqDisposables!=null&&!reqDisposables.isEmpty()){
            for (Disposable d:reqDisposables) {
                if (!d.isDisposed()) d.dispose();
            }
        }
    }
}
