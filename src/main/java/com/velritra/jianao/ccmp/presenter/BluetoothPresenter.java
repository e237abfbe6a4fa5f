/*
 * Scans for nearby Bluetooth devices, looks up each found address with the server, lists the
 * devices the server knows, and binds a chosen one to a group. scanDevice clears the shared lists
 * and the task queue, then starts a search whose onDeviceFounded hands each address to addQueue.
 * Each lookup runs as a SyncExecutor task, and every outcome inside that task calls finish so the
 * next queued task can proceed. bindDevice stops the scan, asks the server again for the device
 * id, and passes it to boundDevice, which reports success to listeners and closes the activity.
 * The Disposable of every request is kept so that cancelRequest and onDestory can dispose whatever
 * is still running.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.provider.Settings;
import android.util.ArraySet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserDeviceIdResp;
import com.velritra.jianao.api.entity.rsp.UserDeviceResp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.BluetoothContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.BluetoothAdapter;
import com.velritra.jianao.ui.widget.dialog.SimpleDialog;
import com.velritra.jianao.utils.task.BaseSyncTask;
import com.velritra.jianao.utils.task.SyncExecutor;

import com.inuker.bluetooth.library.search.response.SearchResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

/**
 * <p> 备注： 蓝牙连接
 */
public class BluetoothPresenter extends BasePresenter<PubContract.Model, BluetoothContract.View> {

    /**
     * Each entry added here is followed by notifyItemInserted on mAdapter at the new last index,
     * so the list and the adapter positions must change together.
     */
    List<GatherInfo> GatherInfos;
    /**
     * Holds the mac of each device already listed, as given by the server's device record; it is
     * checked both in onDeviceFounded and when a queued lookup runs.
     */
    List<String> macList;
    BluetoothAdapter mAdapter;
    /**
     * Passed to every ErrorHandleSubscriber below; each onError override does its local cleanup
     * first and then hands the error on through super.onError.
     */
    RxErrorHandler rxErrorHandler;

    /**
     * Entries are added on each subscribe and are never removed, so the list keeps growing;
     * cancelRequest and onDestory dispose only those not yet disposed.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    /**
     * Holds scanned addresses whose lookup failed or found no usable device; scanDevice does not
     * clear it, so these addresses are skipped in every later scan by this presenter.
     */
    private Set<String> errorMacList = new ArraySet<>();

    //同步任务队列
    private void addQueue(String mac) {
        //加入到队列
        //同步队列便于解决并发
        BaseSyncTask baseSyncTask = new BaseSyncTask() {
            // Runs when SyncExecutor reaches this task; each branch below, success, failure or
            // skip, ends with SyncExecutor finish.
            @Override
            public void doTask() {
                // The check runs when the task executes, not when it is queued, so the same
                // address queued twice before its first lookup ends is filtered on its second run.
                if (!macList.contains(mac) && !errorMacList.contains(mac)){ //过滤已添加的设备和查询出错的设备
                    // The lookup key is the address with its colons removed, e.g.
                    // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                    mModel.searchDevice(mac.replaceAll(":", ""))
                            .subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                            .doOnSubscribe(disposable1 -> reqDisposables.add(disposable1))
                            .observeOn(AndroidSchedulers.mainThread()).doFinally(() ->{

                    })
                            .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                            .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceResp>>(rxErrorHandler) {

                                // Reached once RetryWithDelay stops retrying; the address is
                                // marked bad and the queue is released before the error goes to
                                // the shared handler.
                                @Override
                                public void onError(Throwable t) {
                                    //过滤的错误设备
                                    errorMacList.add(mac);
                                    SyncExecutor.getInstance().finish();
                                    super.onError(t);
                                }


                                @Override
                                public void onNext(BaseResponse<UserDeviceResp> baseResponse) {
                                    // An entry is added only when the success flag is set, the
                                    // error code is 0 and a device is present; every other case
                                    // marks the scanned address as bad.
                                    if (baseResponse.isSuccess()) {
                                        if (baseResponse.getErrorCode() == 0) {
                                            if (baseResponse.getResult().getUserDevice() != null) {
                                                GatherInfo GatherInfo = new GatherInfo();
                                                GatherInfo.setDevice(baseResponse.getResult().getUserDevice());
                                                // Stores the mac from the server's device record,
                                                // not the scanned address.
                                                macList.add(baseResponse.getResult().getUserDevice().getMac());
                                                GatherInfos.add(GatherInfo);
                                                // The index is computed after the add, so a third
                                                // entry is inserted at position 2.
                                                mAdapter.notifyItemInserted(GatherInfos.size() - 1);
                                            }else {
                                                errorMacList.add(mac);
                                            }
                                        } else {
                                            errorMacList.add(mac);
                                        }

                                    } else {
                                        errorMacList.add(mac);
                                    }
                                    // Releases the queue after every onNext outcome.
                                    SyncExecutor.getInstance().finish();

                                }
                            });
                }else {
                    // Skipped addresses release the queue at once, without a request.
                    SyncExecutor.getInstance().finish();
                }
            }
        };
        // All lookups share the one SyncExecutor instance, whose pending tasks scanDevice drops
        // with cleanQueue.
        SyncExecutor.getInstance().enqueue(baseSyncTask);
    }

    /**
     * Only the model and view arrive here; rxErrorHandler, GatherInfos, macList and mAdapter are
     * set afterwards by member injection, so they are still null inside the constructor.
     */
    public BluetoothPresenter(PubContract.Model model, BluetoothContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 绑定设备
     */
    public void bindDevice(String groupId, GatherInfo GatherInfo) {
        // The scan is stopped first so that discovery callbacks stop queuing new lookups while the
        // bind runs.
        VelritraApplication.getInstance().getBleClient(mRootView.getActivity()).stopSearch();
        // Hides the scan indicator; the progress dialog is shown on subscribe instead.
        mRootView.hideLoading(false);
        // Queries the server again with the stripped mac to get the device id, rather than using
        // the id held in the listed entry.
        mModel.searchDevice(GatherInfo.getDevice().getMac().replaceAll(":", ""))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    // The progress dialog is shown when the request starts; each failure branch
                    // below hides it, while on success it stays up until boundDevice's reply.
                    mRootView.showProLoad(mRootView.getActivity().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() ->{

        })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceResp>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // Hides the progress dialog and shows a generic request-failure message
                        // before the shared handler runs.
                        mRootView.hideProLoad();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }


                    @Override
                    public void onNext(BaseResponse<UserDeviceResp> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getErrorCode() == 0) {
                                if (baseResponse.getResult().getUserDevice() != null) {
                                    // The numeric device id becomes a string by concatenation, the
                                    // mac is stripped of colons, and ccid is passed as an empty
                                    // string.
                                    boundDevice(groupId, baseResponse.getResult().getUserDevice().getDeviceId() + "", GatherInfo.getDevice().getMac().replaceAll(":", ""),"");
                                } else {
                                    mRootView.hideProLoad();
                                    // The server returned no device for this mac, so the message
                                    // points the user to adding the device by local scan.
                                    mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_device_add_search_by_local_scan));
                                }
                            } else {
                                mRootView.hideProLoad();
                                // The success flag is set but the code is nonzero; the message is
                                // looked up by that code.
                                mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(),baseResponse.getErrorCode()));
                            }

                        } else {
                            mRootView.hideProLoad();
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(),baseResponse.getErrorCode()));
                        }

                    }
                });
    }

    /**
     * 根据mac 绑定设备
     */
    public void boundDevice(String groupId, String deviceId, String mac, String ccid) {
        // The fourth argument is always an empty string, and ccid is passed on as given;
        // bindDevice gives "".
        mModel.boundDevice(groupId, deviceId, mac, "",ccid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> reqDisposables.add(disposable))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() ->{
        })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserDeviceIdResp>>(rxErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideProLoad();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        super.onError(t);
                    }


                    @Override
                    public void onNext(BaseResponse<UserDeviceIdResp> baseResponse) {
                        // The dialog is hidden before branching, so all three outcomes clear it.
                        mRootView.hideProLoad();
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getErrorCode() == 0) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_add_success));
                                // BoundDeviceCallBack listeners are told of success before the
                                // activity is finished.
                                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.BoundDeviceCallBack.class).succ();
                                mRootView.getActivity().finish();
                            } else {
                                mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(),baseResponse.getErrorCode()));
                            }

                        } else {
                            mRootView.showMessage(BaseCodeResp.getErrMsg(mRootView.getActivity(),baseResponse.getErrorCode()));
                        }
                    }
                });
    }


    //取消请求
    public void cancelRequest() {
        // Disposes only the live requests; the list itself is kept, so later requests append to
        // it.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable rDisposable : reqDisposables) {
                if (!rDisposable.isDisposed()) {
                    rDisposable.dispose();
                }
            }
        }
        //如果正在扫描也进行停止
        VelritraApplication.getInstance().getBleClient(mRootView.getActivity()).stopSearch();
        // Clears the scan indicator, since stopping the search may end it without a stopped
        // callback.
        mRootView.hideLoading(false);
    }


    /**
     * Empty hook; there is no set-up on create.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Does the same disposal as cancelRequest and stops the search, but does not touch the loading
     * views.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Any request still running when the owner is destroyed is disposed here, so its callbacks
        // no longer run against the closing view.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable rDisposable : reqDisposables) {
                if (!rDisposable.isDisposed()) {
                    rDisposable.dispose();
                }
            }
        }
        VelritraApplication.getInstance().getBleClient(mRootView.getActivity()).stopSearch();
    }

    //扫描设备
    public void scanDevice() {
        // Resets the listed devices and their macs before a new scan; errorMacList is kept.
        GatherInfos.clear();
        macList.clear();
        // Drops lookups still queued from an earlier scan so that they do not add stale entries.
        SyncExecutor.getInstance().cleanQueue();
        // Does a full refresh because every position was removed at once.
        mAdapter.notifyDataSetChanged();
        //检查GPS是否打开
        boolean isLocationOpen = VelritraApplication.getInstance().isOpenLocService(mRootView.getActivity());
        // When location is off, a message and a dialog are shown, but the scan below still starts.
        if (!isLocationOpen) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_open_gps));
            //定义一个SimpleDialog.Builder对象
            SimpleDialog.Builder builder = new SimpleDialog.Builder()
                    .setTitle(AppContainer.getString(mRootView.getActivity(), R.string.common_alert_tips_title))
                    .setMessage(mRootView.getActivity().getString(R.string.please_open_gps))
                    .setMessageTopLogo(R.mipmap.ic_warn)
                    .setPositiveText(AppContainer.getString(mRootView.getActivity(), R.string.common_action_ok))
                    .setNegativeText(AppContainer.getString(mRootView.getActivity(), R.string.common_action_cancel))
                    .setDialogListener(new SimpleDialog.Builder.SimpleDialogListener() {
                        @Override
                        public void onPositiveButtonClicked(int requestCode) {
                            // The positive button opens the system location settings screen.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mRootView.getActivity().startActivity(intent);
                        }

                        @Override
                        public void onNegativeButtonClicked(int requestCode) {
                            // The negative button only repeats the message, and the dialog closes.
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.please_open_gps));
                        }
                    });
            SimpleDialog simpleDialog = builder.build();
            simpleDialog.show(mRootView.getActivity());
        }

        // Asks for one BLE phase and one classic phase, each lasting 5000 ms.
        SearchRequest request =  new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000)
                .searchBluetoothClassicDevice(5000)
                .build();

        VelritraApplication.getInstance().getBleClient(mRootView.getActivity()).search(request, new SearchResponse() {

                    @Override
                    public void onDeviceFounded(SearchResult result) {
                        int RSSI = result.rssi;
                        // An RSSI of 0 is treated as a bad reading and ignored; the macList check
                        // is a cheap early filter, and the queued task checks again when it runs.
                        if (!macList.contains(result.getAddress()) && RSSI != 0) {  //过滤重复设备，过滤扫描错误设备
                            addQueue(result.getAddress());
                        }
                    }

                    @Override
                    public void onSearchStarted() {
                        // The loading indicator covers the whole search.
                        mRootView.showLoading();
                    }

                    @Override
                    public void onSearchStopped() {
                        // Hides the indicator and refreshes the list when the search ends on its
                        // own.
                        mRootView.hideLoading(false);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSearchCanceled() {
                        // A cancelled search only refreshes the list; the indicator is cleared by
                        // cancelRequest or bindDevice instead.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


}
