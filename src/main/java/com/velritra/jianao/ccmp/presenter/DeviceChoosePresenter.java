/*
 * Presenter for choosing a device for a scene. It loads the device list into an injected list and
 * adapter. It can also create or update a target card. After a card is created, the response is
 * turned into a GatherInfo and handed to the scene-device-choose notifier. After an update, the
 * rebind-card notifier is called. Both paths close the activity. Requests run on the io scheduler,
 * retry up to MAX_RETRIES, deliver on the main thread and store their Disposable. All stored
 * requests still active are disposed when the owner reaches ON_DESTROY.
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
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.DeviceResp;
import com.velritra.jianao.api.entity.rsp.UserIndexResp;
import com.velritra.jianao.app.Constants;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.ccmp.contract.DeviceChooseContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.activity.BluetoothActivity;
import com.velritra.jianao.ui.activity.BoundDeviceActivity;
import com.velritra.jianao.ui.adapter.MyDeviceAdapter;
import com.velritra.jianao.utils.common.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class DeviceChoosePresenter extends BasePresenter<PubContract.Model, DeviceChooseContract.View> {

    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * getDatas writes into this list and then notifies mAdapter with positions in it, so the
     * adapter is expected to read from this same list.
     */
    @Inject
    List<Device> datas;
    @Inject
    MyDeviceAdapter mAdapter;
    /**
     * Every request adds its subscription here and none are removed; onDestory disposes those
     * still active.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Size of datas before an append, used as the insertion start for the adapter.
     */
    private int preEndIndex;

    @Inject
    public DeviceChoosePresenter(PubContract.Model model, DeviceChooseContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    //添加 移动卡信息
    public void addTargetCard(String userName, String mobile, String email, String userReportCareerId, int sceneId, String age) {
        // sceneId is sent as a string by concatenating it with "", for example 3 becomes "3".
        mModel.addTargetCard(userName, mobile, email, userReportCareerId, sceneId + "", age)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoad();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserIndexResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // The presenter only hides the loader here and shows no message of its
                        // own; reporting is left to the shared RxErrorHandler.
                        mRootView.hideLoad();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<UserIndexResp> baseResponse) {
                        mRootView.hideLoad();
                        // A card counts as created only when the success flag is set and the error
                        // code is 0.
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            UserIndex userIndex = baseResponse.getResult().getUserIndex();
                            GatherInfo gatherInfo = new GatherInfo();
                            gatherInfo.setSceneId(sceneId);
                            // The response's createTime string is converted to epoch milliseconds
                            // through DateUtil.parseDate, whose result must be non-null for
                            // getTime to succeed.
                            gatherInfo.setCreateTimeStamp(DateUtil.parseDate(userIndex.getCreateTime()).getTime());
                            // Only the username, measurement id and user id are copied from the
                            // response into the measurement object.
                            UserMeasurement userMeasurement = new UserMeasurement();
                            userMeasurement.setUsername(userIndex.getUsername());
                            userMeasurement.setUserMeasurementId(userIndex.getUserMeasurementId());
                            userMeasurement.setUserId(userIndex.getUserId());
                            gatherInfo.setUserMeasurement(userMeasurement);
                            // The device attached to the result carries only the MAC address from
                            // the response.
                            Device tempDevice = new Device();
                            tempDevice.setMac(userIndex.getMac());
                            gatherInfo.setDevice(tempDevice);
                            gatherInfo.setUserIndex(userIndex);
                            // Hands the assembled result straight to deviceSelect, which also
                            // closes this screen.
                            deviceSelect(gatherInfo, sceneId);
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    //选择设备
    public void deviceSelect(GatherInfo gatherInfo, int sceneId) {
        // Obtains the notifier registered for SceneDeviceChooseCallBack from NotificationCenter
        // and passes it the scene id and the chosen GatherInfo. The activity is then finished, so
        // the choice ends this screen.
        NoticeCallBack.SceneDeviceChooseCallBack sceneDeviceChooseCallBack = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.SceneDeviceChooseCallBack.class);
        sceneDeviceChooseCallBack.deviceSelect(sceneId, gatherInfo);
        mRootView.getActivity().finish();
    }


    /**
     * sceneId is sent as a string. pullToRefresh decides whether the response replaces or extends
     * the current list.
     */
    public void getDatas(boolean pullToRefresh, int sceneId, String webCacheUserId, String language, String webId) {
        if (pullToRefresh) {
            pageIndex = 1;
        }
        mModel.getDeviceList(sceneId + "", webCacheUserId, language, webId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DeviceResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading(true);
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceResp> baseResponse) {
                        // On success the old items are cleared only when refreshing, so a failed
                        // refresh keeps the previous list.
                        if (baseResponse.isSuccess()) {
                            if (pullToRefresh) {
                                datas.clear();
                            }
                            pageIndex++;
                            mRootView.hideLoading(false);
                            // Example: with 4 devices listed and 2 returned, preEndIndex is 4 and
                            // positions 4 and 5 are reported as inserted.
                            preEndIndex = datas.size();
                            datas.addAll(baseResponse.getResult().getUserDevices());
                            if (pullToRefresh) {
                                // The list was cleared, so positions cannot be mapped and a full
                                // data-set change is reported instead.
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyItemRangeInserted(preEndIndex, baseResponse.getResult().getUserDevices().size());
                            }
                        } else {
                            // Failure paths pass true to hideLoading, while success passes false.
                            mRootView.hideLoading(true);
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes only the subscriptions that are still live; completed ones are skipped.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    public void goScanDevice(Integer userId) {
        // The user id travels to BluetoothActivity as an extra under Constants.USER_ID.
        Intent intent = new Intent(mRootView.getActivity(), BluetoothActivity.class);
        intent.putExtra(Constants.USER_ID, userId);
        mRootView.launchActivity(intent);
    }

    public void goBoundDevice(Integer userId) {
        // Same extra key as goScanDevice, but the target is BoundDeviceActivity.
        Intent intent = new Intent(mRootView.getActivity(), BoundDeviceActivity.class);
        intent.putExtra(Constants.USER_ID, userId);
        mRootView.launchActivity(intent);
    }


    /**
     * 通知重新绑定卡并关闭页面
     */
    public void rebindCard(String id, Device anotherCardDevice) {
        // Sends the card id and replacement device to the notifier registered for
        // RebindCardCallBack, then finishes the activity.
        NoticeCallBack.RebindCardCallBack rebindCardCallBack = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.RebindCardCallBack.class);
        rebindCardCallBack.rebindCard(id, anotherCardDevice);
        mRootView.getActivity().finish();
    }

    //修改移动卡信息
    public void updateTargetCard(String userIndexId, String sceneId, Device anotherCardDevice) {
        // The third argument of the update call is always null here.
        mModel.updateTargetCard(userIndexId, sceneId, null)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                        mRootView.hideLoad();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> baseResponse) {
                        mRootView.hideLoad();
                        if (baseResponse.isSuccess() && baseResponse.getErrorCode() == 0) {
                            // rebindCard finishes the activity first, and the success message is
                            // then shown through that finishing activity's view.
                            rebindCard(userIndexId, anotherCardDevice);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_change_success));
                        } else {
                            // On failure the server's own message is shown and the screen stays
                            // open.
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }

                });
    }
}
