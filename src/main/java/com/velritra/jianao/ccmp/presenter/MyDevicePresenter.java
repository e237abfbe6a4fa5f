/*
 * Drives the user's device list: it loads the logged-in user's devices into a shared list, unbinds
 * a device, fetches one device's details for a dialog, and opens the guide, binding and scanning
 * screens. Network calls share one chain: io scheduler, delayed retry, subscription recorded in
 * reqDisposables with a loading indicator on subscribe, and results handled on the main thread by
 * an error-handling subscriber. datas, mAdapter and rxErrorHandler are package-private and must be
 * assigned before any request. A successful unbind refreshes the view and broadcasts the removed
 * id through NotificationCenter, and pending subscriptions are disposed on ON_DESTROY.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.DeviceResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceDetailResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.MyDeviceContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.BluetoothActivity;
import com.velritra.jianao.ui.activity.BoundDeviceActivity;
import com.velritra.jianao.ui.activity.DeviceUseGuideActivity;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class MyDevicePresenter extends BasePresenter<PubContract.Model, MyDeviceContract.View> {

    RxErrorHandler rxErrorHandler;
    /**
     * Must be the list mAdapter renders; getDatas changes it in place and only notifies the
     * adapter.
     */
    List<Device> datas;
    MyDeviceAdapter mAdapter;

    private int pageIndex = 1;
    private int preEndIndex;
    /**
     * Collects every request subscription; entries are never removed, only disposed in onDestory.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public MyDevicePresenter(PubContract.Model model, MyDeviceContract.View rootView) {
        super(model, rootView);
    }


    public void getDatas(boolean pullToRefresh) {
        if (pullToRefresh) {
            pageIndex = 1;
        }
        // The id comes from the user held by the application singleton, not from the caller; if
        // getUser() returns null this line throws before any request starts.
        String userId = VelritraApplication.getInstance().getUser().getUserId();
        // The three remaining arguments are passed as empty strings.
        mModel.getDeviceList(userId, "", "", "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DeviceResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceResp> rsp) {
                        // Unlike the other handlers here, success is judged by isSuccess() alone,
                        // without checking the error code.
                        if (rsp.isSuccess()) {
                            if (pullToRefresh) {
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            preEndIndex = datas.size();
                            // Example: 3 devices shown and 2 returned on load-more gives
                            // preEndIndex 3, so positions 3 and 4 are announced as inserted; on
                            // refresh the list was cleared first and the whole set is redrawn
                            // instead.
                            datas.addAll(rsp.getResult().getUserDevices());
                            if (pullToRefresh) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, rsp.getResult().getUserDevices().size());
                            }
                        } else {
                            mRootView.hideLoading(true);
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * 解绑设备
     */
    public void deleteDevice(final String userDeviceId) {
        // Uses ApiConfig.MIN_RETRIES rather than MAX_RETRIES, and the showLoad/hideLoad pair
        // instead of showLoading/hideLoading.
        mModel.deleteDevice(userDeviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // The indicator is hidden and the error text shown before the throwable is
                        // passed to the error handler.
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> rsp) {
                        mRootView.hideLoad();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.health_target_device_info_detail_unbind_request_success));
                            // userDeviceId must be a decimal integer string: it is parsed with
                            // Integer.parseInt for the DelDeviceCallBack notice, which throws
                            // NumberFormatException otherwise, after the success message and
                            // refreshView have already run.
                            mRootView.refreshView();

                            // 发布移除设备通知
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.DelDeviceCallBack.class)
                                    .delDeviceByUserDeviceId(Integer.parseInt(userDeviceId));
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }

                });
    }

    /**
     * 设备详情
     */
    public void getDeviceDetail(final String userDeviceId) {
        mModel.getDeviceDetail(userDeviceId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceDetailResp>>(this.rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoad();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<UserDeviceDetailResp> rsp) {
                        mRootView.hideLoad();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            // On success the detail object is passed straight to showTDialog for
                            // display.
                            mRootView.showTDialog(rsp.getResult().getUserDeviceDetail());
                        } else {
                            // Failure text is looked up from the error code through
                            // BaseCodeResp.getErrMsg, not taken from the server message as in the
                            // other handlers.
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(), rsp.getErrorCode()));
                        }
                    }
                });


    }

    public void goUserGuide(String userDeviceId) {
        Intent intent = new Intent(mRootView.getActivity(), DeviceUseGuideActivity.class);
        // The device id travels as a String extra under Constants.DEVICE_USE_GUIDE.
        intent.putExtra(Constants.DEVICE_USE_GUIDE, userDeviceId);
        mRootView.launchActivity(intent);
    }

    public void goBoundDevice(String userId) {
        Intent intent = new Intent(mRootView.getActivity(), BoundDeviceActivity.class);
        // userId is converted to int before being stored under Constants.USER_ID, so the receiving
        // screen must read an int extra; a non-numeric id throws NumberFormatException before
        // launch.
        intent.putExtra(Constants.USER_ID, Integer.parseInt(userId));
        mRootView.launchActivity(intent);
    }

    public void goScanDevice(String userId) {
        Intent intent = new Intent(mRootView.getActivity(), BluetoothActivity.class);
        // Same int extra as goBoundDevice, but it opens the Bluetooth scanning screen.
        intent.putExtra(Constants.USER_ID, Integer.parseInt(userId));
        mRootView.launchActivity(intent);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Runs on ON_DESTROY of the observed lifecycle; disposing keeps pending requests from reaching
     * a destroyed view, and already-disposed entries are skipped.
     */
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
}
