/*
 * Loads a measurement list from the model and shows it through an injected list and adapter, while
 * the view shows loading state and messages. getDatas runs the request on the io scheduler with
 * delayed retries, records its subscription in reqDisposables, and handles the reply on the main
 * thread. datas, mAdapter and rxErrorHandler must be injected before it is called. Two navigation
 * methods build intents for adding a user and for choosing a device. The ON_DESTROY handler
 * disposes each recorded subscription that is still active.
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
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.UserChooseContract;
import com.velritra.jianao.ui.activity.AddUserActivity;
import com.velritra.jianao.ui.activity.DeviceChooseActivity;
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

public class UserChoosePresenter extends BasePresenter<PubContract.Model, UserChooseContract.View> {

    RxErrorHandler rxErrorHandler;
    List<UserMeasurement> datas;
    UserMeasureAdapter mAdapter;
    /**
     * Gets one entry per getDatas call, added on subscribe and read again in onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Size of datas just before the latest append, used as the start position for
     * notifyItemRangeInserted.
     */
    private int preEndIndex;


    public UserChoosePresenter(PubContract.Model model, UserChooseContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * When isPullFresh is true the response replaces datas, otherwise it is appended. Unlike the
     * index list, this request takes no arguments.
     */
    public void getDatas(boolean isPullFresh) {
        if (isPullFresh) pageIndex = 1;
        // Runs on the io scheduler, retries with the ApiConfig limits, and delivers results on the
        // main thread so the view and adapter are updated there.
        mModel.getMeasurementList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Being below retryWhen, this runs once per getDatas call, and the stored
                    // disposable cancels the whole chain, including any pending retry.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserMeasurementResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Reached only once the retries are exhausted. The RxErrorHandler sees the
                        // failure first, then the view hides loading with true and shows the
                        // req_error text.
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }


                    @Override
                    public void onNext(BaseResponse<UserMeasurementResp> response) {
                        if (response.isSuccess()) {
                            if(isPullFresh){
                                // Clearing first makes preEndIndex 0 on a refresh.
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // This must be read before addAll. With 15 entries held and 5
                            // received, positions 15 to 19 are reported as inserted.
                            preEndIndex = datas.size();
                            datas.addAll(response.getResult().getUserMeasurements());
                            // A refresh needs a full redraw because the old rows were removed, not
                            // just added to.
                            if (isPullFresh)
                                mAdapter.notifyDataSetChanged();
                            else
                                mAdapter.notifyItemRangeInserted(preEndIndex, response.getResult().getUserMeasurements().size());
                        }else{
                            // A reply that reports failure keeps datas and pageIndex unchanged and
                            // shows the server's message.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Given a measurement, the intent carries it under USER_MEASUREMENT, which compiles only
     * because UserMeasurement is Parcelable or Serializable. Given null, the key is absent, and
     * the receiving screen can test for that.
     */
    public void goAddUserActivity(UserMeasurement userMeasurement) {
        Intent intent = new Intent(mRootView.getActivity(), AddUserActivity.class);
        if(userMeasurement != null){
            intent.putExtra(Constants.USER_MEASUREMENT, userMeasurement);
        }
        mRootView.launchActivity(intent);
    }

    /**
     * The Integer arguments match the Serializable putExtra overload, so a null id is stored as
     * null rather than failing. indexChineseName goes under INDEX_NAME and from goes under
     * SCENE_TYPE.
     */
    public void goDeviceChoose(Integer userId, Integer userMeasurementId, Integer indexId, String indexChineseName, int from) {
        Intent intent = new Intent(mRootView.getActivity(), DeviceChooseActivity.class);
        intent.putExtra(Constants.USER_ID, userId);
        intent.putExtra(Constants.INDEX_ID, indexId);
        intent.putExtra(Constants.SCENE_TYPE, from);
        intent.putExtra(Constants.INDEX_NAME, indexChineseName);
        intent.putExtra(Constants.USER_MEASUREMENT_ID, userMeasurementId);
        mRootView.launchActivity(intent);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        //自动会解绑Lifecycle
        //自行处理部分onDestory
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            // Skips entries already disposed. Disposing the rest stops any request in flight from
            // reaching the destroyed view.
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed())
                    disposable.dispose();
            }
        }
    }
}
