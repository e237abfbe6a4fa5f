/*
 * Loads the list of measured users into the injected datas list and adapter, and opens the screen
 * for adding or editing a user. getDatas fetches on an IO thread with retries and updates datas
 * and the adapter on the main thread. Each request's Disposable is recorded in reqDisposables, and
 * onDestory disposes every one that is still active when the lifecycle owner is destroyed. datas,
 * mAdapter and rxErrorHandler are set by injection after construction, so getDatas must not be
 * called before then.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserMeasurementResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserMeasureContract;
import com.velritra.jianao.compose.activity.MeasurementUserActivity;
import com.velritra.jianao.ui.activity.AddUserActivity;
import com.velritra.jianao.ui.adapter.UserMeasureAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * #用户测量对象
 */
public class UserMeasurePresenter extends BasePresenter<PubContract.Model, UserMeasureContract.View> {
    /**
     * Given to every ErrorHandleSubscriber; null until injection.
     */
    RxErrorHandler rxErrorHandler;
    
    /**
     * Reset to 1 when isClear is set and incremented after each successful load.
     */
    private int pageIndex = 1;
    private int preEndIndex;
    /**
     * Every subscription started by getDatas; entries are never removed, so onDestory checks
     * isDisposed before disposing.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    
    List<UserMeasurement> datas;
    UserMeasureAdapter mAdapter;
    
    public UserMeasurePresenter(PubContract.Model model, UserMeasureContract.View rootView) {
        super(model, rootView);
    }
    
    /**
     * Disposes all still-active requests so their callbacks do not reach a destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        if (reqDisposables == null || reqDisposables.isEmpty()) {
            return;
        }
        for (Disposable disposable : reqDisposables) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        
    }
    
    /**
     * isClear replaces the list and redraws it fully; otherwise the new users are appended and
     * only the inserted range is announced.
     */
    public void getDatas(boolean isClear) {
        if (isClear) {
            pageIndex = 1;
        }
        
        // Retries up to ApiConfig.MIN_RETRIES times, waiting RETRY_DELAY_SECOND between tries,
        // before an error reaches onError.
        mModel.getMeasurementList()
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
            .doOnSubscribe(disposable -> {
                // Recorded at subscription time so onDestory can cancel a request that is still
                // pending.
                reqDisposables.add(disposable);
                mRootView.showLoading();
            }).observeOn(AndroidSchedulers.mainThread()).doFinally(
            () -> {
                
            }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<BaseResponse<UserMeasurementResp>>(rxErrorHandler) {
                
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    
                    mRootView.hideLoading(true);
                    mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                }
                
                @Override
                public void onNext(BaseResponse<UserMeasurementResp> userMeasurementRespBaseResponse) {
                    // Only the success flag is checked here; the error code is not.
                    if (userMeasurementRespBaseResponse.isSuccess()) {
                        if (isClear) {
                            datas.clear();
                        }
                        pageIndex++;
                        mRootView.hideLoading(false);
                        // Taken before the append, so it is the position of the first new item.
                        preEndIndex = datas.size();
                        datas.addAll(userMeasurementRespBaseResponse.getResult().getUserMeasurements());
                        // After a clear the old positions are gone, so only a full refresh keeps
                        // the adapter consistent.
                        if (isClear) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Announces exactly the appended range, e.g. 10 held users plus 5 new
                            // ones insert positions 10 to 14.
                            mAdapter.notifyItemRangeInserted(preEndIndex,
                                userMeasurementRespBaseResponse.getResult().getUserMeasurements().size());
                        }
                        
                    } else {
                        mRootView.hideLoading(true);
                        mRootView.showMessage(userMeasurementRespBaseResponse.getMessage());
                    }
                }
            });
    }
    
    /**
     * #go  AddUserActivity / MeasurementUserActivity
     */
    public void goAddUserActivity(UserMeasurement userMeasurement) {
        // The useCompose flag picks the screen family: with it, an existing user opens
        // MeasurementUserActivity and null opens AddUserActivity; without it, AddUserActivity
        // handles both cases.
        if (VelritraApplication.getInstance().useCompose()) {
            if (userMeasurement != null) {
                Intent intent = new Intent(mRootView.getActivity(),
                    MeasurementUserActivity.class);
                // The Compose screen reads the literal key "user_measurement", while the other
                // branch uses Constants.USER_MEASUREMENT.
                intent.putExtra("user_measurement",
                    userMeasurement);
                mRootView.launchActivity(intent);
            } else {
                Intent intent = new Intent(mRootView.getActivity(),
                    AddUserActivity.class);
                mRootView.launchActivity(intent);
            }
        } else {
            // With a null userMeasurement no extra is added, so the started activity receives no
            // user.
            Intent intent = new Intent(mRootView.getActivity(),
                AddUserActivity.class);
            if (userMeasurement != null) {
                intent.putExtra(Constants.USER_MEASUREMENT,
                    userMeasurement);
            }
            mRootView.launchActivity(intent);
        }
    }
}
