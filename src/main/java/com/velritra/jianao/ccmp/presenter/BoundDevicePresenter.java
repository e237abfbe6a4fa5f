/*
 * Drives the device binding screen: each public method sends one request through the model on an
 * IO thread, retries it with a delay set in ApiConfig, shows a loading message while it runs, and
 * reports the result to the view on the main thread. Both binding methods end the same way on
 * success: a success toast, a BoundDeviceCallBack notification, RESULT_OK, and finishing the
 * activity. searchDevice instead hands the found device to the view. Every subscription is stored
 * in reqDisposables so the ON_DESTROY handler can dispose the ones still running, and
 * rxErrorHandler must be injected before any request method runs, since every subscriber is built
 * with it.
 */
package com.velritra.jianao.ccmp.presenter;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserDeviceIdResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceResp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.BoundDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;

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

public class BoundDevicePresenter extends BasePresenter<PubContract.Model, BoundDeviceContract.View> {
    /**
     * Shared by every ErrorHandleSubscriber below; it is package-private so
     * BoundDevicePresenter_MembersInjector can assign it after construction.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Each request adds its disposable here when it is subscribed. The list is only appended to
     * and is read once, in onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();


    public BoundDevicePresenter(PubContract.Model model, BoundDeviceContract.View rootView) {
        super(model, rootView);
    }

    //绑定设备
    public void boundDevice(String userId, String userDeviceId, String userDeviceName, String userDeviceLocation, String userDeviceCredential) {
        // retryWhen resubscribes only the part of the chain above it. doOnSubscribe sits below it,
        // so the disposable is stored and loading is shown once per call, not once per retry.
        // Because subscribeOn is above doOnSubscribe, that callback runs on the thread that called
        // this method.
        mModel.boundDevice(userId, userDeviceId, userDeviceName, userDeviceLocation, userDeviceCredential)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading(mRootView.getActivity().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceIdResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<UserDeviceIdResp> baseResponse) {
                        mRootView.hideLoading();
                        // Success needs both the isSuccess flag and errorCode 0. In any other case
                        // the server's own message is shown and the screen stays open.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_device_add_search_by_serial_add_request_success));
                            // Listeners are notified through NotificationCenter before the
                            // activity closes.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BoundDeviceCallBack.class).succ();
                            // RESULT_OK is set before finish(), so the screen that started this
                            // activity for a result receives it.
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Normalises the MAC before sending it: separators are removed and letters are upper-cased, so
     * "a1:b2:c3:d4:e5:f6" becomes "A1B2C3D4E5F6". type is sent as its decimal string. A null mac
     * or type throws here, before any request is made.
     */
    public void newBoundDevice(String userId, String mac, String name, Integer type) {
        mModel.addDevice(userId, mac.replace(":","").toUpperCase(), name, type.toString())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading(mRootView.getActivity().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseResponse) {
                        mRootView.hideLoading();
                        // Same success rule and exit path as boundDevice, so changes to one
                        // usually belong in both.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_device_add_search_by_serial_add_request_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BoundDeviceCallBack.class).succ();
                            mRootView.getActivity().setResult(Activity.RESULT_OK);
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Only disposables that are still live are disposed; finished requests are skipped.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    //搜索设备
    public void searchDevice(String userDeviceSerial) {
        // When AppContainer.isEmpty returns true for the serial, the instruction text is shown and
        // no request is sent.
        if (AppContainer.isEmpty(userDeviceSerial)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_device_add_search_by_serial_correct_instruction));
            return;
        }
        // Uses a different loading text from the binding calls but the same retry and lifecycle
        // binding.
        mModel.searchDevice(userDeviceSerial)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading(mRootView.getActivity().getString(R.string.common_request_loading));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> { })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<UserDeviceResp> baseResponse) {
                        mRootView.hideLoading();
                        // A successful response whose device is null shows the search-failure
                        // text, so setView only ever receives a non-null device.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            if (baseResponse.getResult().getUserDevice() == null) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_device_add_search_by_serial_failure));
                            } else {
                                mRootView.setView(baseResponse.getResult().getUserDevice());
                            }
                        } else {
                            // Any unsuccessful response shows a fixed text rather than the server
                            // message, unlike the two binding methods.
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.req_base_code_5));
                        }
                    }
                });
    }
}
