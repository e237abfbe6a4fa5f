/*
 * Requests every index the logged-in user has for one scene through the model and forwards each
 * returned index to the scene-device notifier as a GatherInfo. getAllIndices and its subscriber
 * share the isAllowShow flag. It is set true before each request and false on the first onNext, so
 * a stream that completes without any item is still reported to the view as a scene-data error.
 * Each subscription is kept in reqDisposables, and the ON_DESTROY hook disposes whichever ones are
 * still active.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.Device;
import com.velritra.jianao.api.entity.pojo.GatherInfo;
import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.TargetCardResp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.FSceneContentContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.utils.common.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.LifecycleTransformers;

public class FSceneContentPresenter extends BasePresenter<PubContract.Model, FSceneContentContract.View> {
    /**
     * Package-private so the members injector in this package can assign it after construction; it
     * is still null while the constructor runs.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Holds the subscription of every getAllIndices call so onDestory can cancel requests that are
     * still running.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * True until a response item arrives; onComplete reads it to tell an empty completion from a
     * delivered result.
     */
    private boolean isAllowShow = true;

    public FSceneContentPresenter(PubContract.Model model, FSceneContentContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
    }

    public void getAllIndices(String sceneId) {
        // Without a logged-in user no request is made, no loading is shown and the view gets no
        // callback.
        if (VelritraApplication.getInstance().getUser() == null) {
            return;
        }
        // Reset before each request, because a previous response leaves it false and would
        // otherwise hide the error for an empty result.
        isAllowShow = true;
        // Runs the request on the io scheduler and resubscribes on failure up to
        // ApiConfig.MAX_RETRIES times, waiting ApiConfig.RETRY_DELAY_SECOND between tries. It then
        // delivers results on the main thread while bound to the view's lifecycle.
        mModel.getAllIndices(VelritraApplication.getInstance().getUser().getUserId(), sceneId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                  // Recorded at subscribe time, so the disposable is held even if the request
                  // never finishes.
                  reqDisposables.add(disposable);
                  mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TargetCardResp>>(rxErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Reached only when completion came without any onNext, which the view is
                        // told as a data error.
                        if (isAllowShow) {
                            mRootView.getSceneDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the RxErrorHandler path, so the view is told of a failure
                        // that outlasted the retries.
                        mRootView.getSceneDataError();
                    }

                    @Override
                    public void onNext(BaseResponse<TargetCardResp> response) {
                        // Cleared before the success check, so even a failed response stops
                        // onComplete from reporting a second error.
                        isAllowShow = false;
                        // Both the success flag and an error code of 0 are needed; any other
                        // response goes to getSceneDataError.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            for (UserIndex userIndex : response.getResult().getUserIndices()) {
                                GatherInfo gatherInfo = new GatherInfo();
                                // The scene id on each GatherInfo comes from the view's getType,
                                // not from the sceneId argument.
                                gatherInfo.setSceneId(mRootView.getType());
                                gatherInfo.setCreateTimeStamp(DateUtil.parseDate(userIndex.getCreateTime()).getTime());
                                //setup measurement
                                UserMeasurement um = new UserMeasurement();
                                um.setUsername(userIndex.getUsername());
                                um.setUserMeasurementId(userIndex.getUserMeasurementId());
                                um.setUserId(userIndex.getUserId());
                                gatherInfo.setUserMeasurement(um);
                                //setup device
                                Device device = new Device();
                                device.setMac(userIndex.getMac());
                                device.setDeviceId(userIndex.getIndexId());
                                gatherInfo.setDevice(device);
                                //setup index
                                gatherInfo.setUserIndex(userIndex);
                                NoticeCallBack.SceneDeviceChooseCallBack sd = NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.SceneDeviceChooseCallBack.class);
                                // sceneId is parsed here once per index, so it must be a decimal
                                // integer string; with an empty index list it is never parsed.
                                sd.deviceSelect(Integer.parseInt(sceneId), gatherInfo);
                            }
                            // Loading is hidden only on this success path, after every index has
                            // been dispatched.
                            mRootView.hideLoading();
                        } else {
                            mRootView.getSceneDataError();
                        }
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes each still-active subscription; the list is not cleared, so disposed entries
        // stay in it.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable disposable : reqDisposables) {
                if (!disposable.isDisposed()) {
                  disposable.dispose();
                }
            }
        }
    }

}
