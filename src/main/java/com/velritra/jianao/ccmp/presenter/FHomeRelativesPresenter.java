/*
 * Presents the home screen's list of followed relatives. It loads the follow list of the logged-in
 * user into an injected list and adapter, and sends unfollow, follow and remark/relation updates,
 * after which it asks the view to refresh. Every request has the same RxJava shape: it runs on the
 * io scheduler with retry, records its Disposable in reqDisposables on subscribe, delivers results
 * on the main thread, drops the Disposable in doFinally and binds to the view's lifecycle. The go*
 * methods only build an Intent carrying a UserIndex and hand it to the view to launch.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserFollows;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserFollowsResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FHomeRelativesContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.UserFollowBloodActivity;
import com.velritra.jianao.ui.activity.UserFollowBloodOxyActivity;
import com.velritra.jianao.ui.activity.UserFollowDetailActivity;
import com.velritra.jianao.ui.activity.UserFollowThermometerActivity;
import com.velritra.jianao.ui.adapter.HomeRelativesAdapter;
import com.velritra.jianao.ui.fragment.HomeRelativesFragment;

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

/**
 * The Dagger factory sets relatives, mAdapter and rxErrorHandler only after construction, so none
 * of them can be used inside the constructor.
 */
public class FHomeRelativesPresenter extends BasePresenter<PubContract.Model, FHomeRelativesContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber. The onError overrides call super.onError, so errors
     * also reach this handler.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * List of the loaded follows. It is cleared on a successful pull-to-refresh and appended to on
     * every successful load. The insert positions given to mAdapter come from its size, so they
     * only line up if the adapter shows this same list.
     */
    List<UserFollows> relatives;
    /**
     * Notified after each successful load: a full change on pull-to-refresh and a range insert
     * otherwise.
     */
    HomeRelativesAdapter mAdapter;

    /**
     * Size of relatives just before the newest page was appended, used as the start position for
     * notifyItemRangeInserted.
     */
    private int preEndIndex;

    /**
     * Holds the Disposable of every request started here until it ends, so onDestory can cancel
     * any that are still running.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Only hands the model and view to BasePresenter; the injected fields are still unset at this
     * point.
     */
    public FHomeRelativesPresenter(PubContract.Model model, FHomeRelativesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Opens UserFollowDetailActivity from the fragment's host activity, with item attached under
     * Constants.USER_FOLLOW. The three go* methods below differ only in the activity they target.
     */
    public void goUserFollowDetail(UserIndex item) {
        Intent intent = new Intent(mRootView.getFragment().getActivity(), UserFollowDetailActivity.class);
        intent.putExtra(Constants.USER_FOLLOW, item);
        mRootView.launchActivity(intent);
    }

    public void goUserFollowBlood(UserIndex item) {
        Intent intent = new Intent(mRootView.getFragment().getActivity(), UserFollowBloodActivity.class);
        intent.putExtra(Constants.USER_FOLLOW, item);
        mRootView.launchActivity(intent);
    }

    public void goUserFollowBloodOxy(UserIndex item) {
        Intent intent = new Intent(mRootView.getFragment().getActivity(), UserFollowBloodOxyActivity.class);
        intent.putExtra(Constants.USER_FOLLOW, item);
        mRootView.launchActivity(intent);
    }

    public void goUserFollowThermometer(UserIndex item) {
        Intent intent = new Intent(mRootView.getFragment().getActivity(), UserFollowThermometerActivity.class);
        intent.putExtra(Constants.USER_FOLLOW, item);
        mRootView.launchActivity(intent);
    }

    /**
     * Reset to 1 when a pull-to-refresh load starts and raised by one after each successful load.
     */
    private int pageIndex = 1;

    //获取家庭成员
    public void getRelativesDatas(boolean pullToRefresh) {
        // A refresh restarts at 1 before the request is built; a load-more call keeps the current
        // value.
        if (pullToRefresh) pageIndex = 1;

        // One-slot array so that the lambdas can share the Disposable. doOnSubscribe fills it, and
        // doFinally removes that same instance from reqDisposables.
        final Disposable[] reqHolder = new Disposable[1];
        // Integer.parseInt throws NumberFormatException here, before anything is subscribed, if
        // the stored user id is not a plain integer. doOnSubscribe sits below retryWhen, so
        // retries resubscribe only the upstream request and showLoading runs once per call.
        mModel.getUserFollowList(Integer.parseInt(VelritraApplication.getInstance().getUser().getUserId()))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqHolder[0] = disposable;
                    reqDisposables.add(disposable);
                    mRootView.showLoading();//显示上拉刷新的进度条
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so a finished request no longer
                        // stays in reqDisposables.
                        reqDisposables.remove(reqHolder[0]);
                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserFollowsResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Lets ErrorHandleSubscriber pass the error to rxErrorHandler first, then
                        // hides loading and shows the generic request-error text. An error reaches
                        // this point only after retryWhen stops retrying.
                        super.onError(t);
                        mRootView.hideLoading(true);//隐藏上拉刷新的进度条
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<UserFollowsResp> listBaseResponse) {
                        // A response counts as good only when isSuccess() is true and the error
                        // code is 0; any other response shows the server's message.
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            if (pullToRefresh)
                                relatives.clear();//如果是上拉刷新则清空列表

                            pageIndex++;//如果请求成功则更新当前请求的页面
                            mRootView.hideLoading(false);//隐藏下拉刷新的进度条

                            // Example: with 10 rows shown, a load-more page of 5 gives preEndIndex
                            // 10 and inserts positions 10 to 14. After a refresh the list was just
                            // cleared, so preEndIndex is 0.
                            preEndIndex = relatives.size();//更新之前列表总长度,用于确定加载更多的起始位置

                            relatives.addAll(listBaseResponse.getResult().getUserFollows());
                            // A refresh replaced the whole list, so only a full change
                            // notification fits. A load-more only appended rows, so a range insert
                            // leaves the existing rows in place.
                            if (pullToRefresh) mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, listBaseResponse.getResult().getUserFollows().size());
                        } else {
                            // A failed response passes true to hideLoading, while the success
                            // branch passes false.
                            mRootView.hideLoading(true);//隐藏上拉刷新的进度条
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    //取消关注
    public void unfocusUser(Integer uid) {
        final Disposable[] reqHolder = new Disposable[1];
        // Same request pattern as getRelativesDatas, but with MIN_RETRIES and the
        // showLoad/hideLoad pair. On success it asks the view to refreshData instead of changing
        // the list here.
        mModel.cancelFollow(uid).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqHolder[0] = disposable;
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        reqDisposables.remove(reqHolder[0]);
                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden and the message shown before super.onError, which is
                        // the reverse of the order in getRelativesDatas.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {
                        // hideLoad runs for good and failed responses alike, before the result is
                        // checked.
                        mRootView.hideLoad();
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            mRootView.refreshData();
                        } else {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    //添加关注
    public void addFollow(Integer uid, Integer userId, Integer hiddenData, Integer hiddenTire) {
        final Disposable[] reqHolder = new Disposable[1];
        // Same flow as unfocusUser; the four arguments go to the model unchanged.
        mModel.addFollow(uid, userId, hiddenData, hiddenTire)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqHolder[0] = disposable;
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        reqDisposables.remove(reqHolder[0]);
                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {
                        mRootView.hideLoad();
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            mRootView.refreshData();
                        } else {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    public void updateFollow(Integer id, String remark, String relation, HomeRelativesFragment.EditRemarkCallback editRemarkCallback) {
        // Both checks run before any request, with remark checked first. An empty value shows its
        // prompt and returns without calling editRemarkCallback.
        if (AppContainer.isEmpty(remark)) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.mine_device_add_search_by_serial_device_remark_placeholder));
            return;
        }

        if (AppContainer.isEmpty(relation)) {
            mRootView.showMessage(mRootView.getFragment().getString(R.string.mine_measure_user_add_relation_placeholder));
            return;
        }

        final Disposable[] reqHolder = new Disposable[1];
        mModel.updateFollow(id, remark, relation)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqHolder[0] = disposable;
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        reqDisposables.remove(reqHolder[0]);
                    }
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getFragment().getString(R.string.req_error));
                        // The callback gets onFail both here and for a failed response, so the
                        // caller hears back whenever the request ends with an error or a response.
                        editRemarkCallback.onFail();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> listBaseResponse) {
                        mRootView.hideLoad();
                        if (listBaseResponse.isSuccess() && listBaseResponse.getErrorCode() == 0) {
                            // onSucc runs before refreshData asks the view to reload.
                            editRemarkCallback.onSucc();
                            mRootView.refreshData();
                        } else {
                            mRootView.showMessage(listBaseResponse.getMessage());
                            editRemarkCallback.onFail();
                        }
                    }
                });
    }

    /**
     * Has no body, so nothing happens on ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * When the view reaches ON_DESTROY, disposes each request still held in reqDisposables and
     * skips entries that are already disposed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable dispose :
                    reqDisposables) {
                if (!dispose.isDisposed()) {
                    dispose.dispose();
                }
            }
        }
    }
}
