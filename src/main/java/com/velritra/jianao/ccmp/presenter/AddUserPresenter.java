/*
 * Handles the add-and-edit screen for a measurement user. It checks the form, uploads a new avatar
 * when one is needed, then adds, updates or deletes the user through the model. Each request
 * retries with a delay, shows loading when subscribed, is bound to the view's lifecycle and has
 * its Disposable stored in reqDisposables, which the ON_DESTROY handler cancels. On success, other
 * screens learn of the change through NotificationCenter callbacks. An avatar upload calls back
 * into addMeasurement or updateMeasurement, which then see a server URL and send the actual
 * request.
 */
package com.velritra.jianao.ccmp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.base.notification.NotificationCenter;
import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.SceneEnum;
import com.velritra.jianao.api.entity.pojo.UserMeasurement;
import com.velritra.jianao.api.entity.rsp.AvatarResp;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.UserMeasurementIdResp;
import com.velritra.jianao.app.NoticeCallBack;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.AddUserContract;
import com.velritra.jianao.ccmp.contract.PubContract;

import io.reactivex.Observable;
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

public class AddUserPresenter extends BasePresenter<PubContract.Model, AddUserContract.View> {

    /**
     * Collects the subscription of every request this presenter starts; entries are never removed,
     * and they are all checked at destroy.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();
    /**
     * Used by every ErrorHandleSubscriber here; it is set by injection after construction, so it
     * must not be used from the constructor.
     */
    RxErrorHandler rxErrorHandler;


    public AddUserPresenter(PubContract.Model model, AddUserContract.View rootView) {
        super(model, rootView);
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
     * Checks the name first and then the relation, stopping at the first empty field with its own
     * instruction message.
     */
    public void addMeasurement(UserMeasurement userMeasurement) {
        if (AppContainer.isEmpty(userMeasurement.getUsername())) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_measure_user_add_name_instruction));
            return;
        }
        if (AppContainer.isEmpty(userMeasurement.getRelation())) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_measure_user_add_relation_instruction));
            return;
        }
        // An avatar needs uploading when raw image bytes are present, or when the avatar URL is
        // non-empty and does not start with "http". In that case the upload runs first and the add
        // request is sent afterwards from its reply.
        if (userMeasurement.getImgBytes() != null || (!AppContainer.isEmpty(userMeasurement.getAvatarUrl()) && !userMeasurement.getAvatarUrl().startsWith("http"))) {
            uploadMeasurementAvatar(userMeasurement, 0);
            return;
        }
        // Delete uses the same retry, loading and lifecycle chain.
        mModel.addMeasurement(userMeasurement).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserMeasurementIdResp>>(rxErrorHandler) {
                    // Loading is hidden in both onError and onNext, because the chain gives no
                    // other place where it ends.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<UserMeasurementIdResp> resp) {
                        mRootView.hideLoading();
                        // Success needs both isSuccess and an error code of 0; otherwise the
                        // server's own message is shown.
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_add_success));
                            // Passes the edited object so that listening screens can refresh to
                            // this user.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.UserChooseClaaBack.class).refreshUser(userMeasurement);
                            mRootView.onSuccess();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void updateMeasurement(UserMeasurement userMeasurement) {
        if (AppContainer.isEmpty(userMeasurement.getUsername())) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_measure_user_add_name_instruction));
            return;
        }
        if (AppContainer.isEmpty(userMeasurement.getRelation())) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_measure_user_add_relation_instruction));
            return;
        }
        // Same avatar rule as in addMeasurement, but type 1 sends the upload's reply on to the
        // update request.
        if (userMeasurement.getImgBytes() != null || (!AppContainer.isEmpty(userMeasurement.getAvatarUrl()) && !userMeasurement.getAvatarUrl().startsWith("http"))) {
            uploadMeasurementAvatar(userMeasurement, 1);
            return;
        }
        mModel.updateMeasurement(userMeasurement).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_change_success));
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.UserChooseClaaBack.class).refreshUser(userMeasurement);
                            mRootView.onSuccess();
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * The type picks what follows a successful upload: 0 adds and any other value updates.
     */
    public void uploadMeasurementAvatar(UserMeasurement userMeasurement, int type) {
        mModel.uploadMeasurementAvatar(userMeasurement.getAvatarUrl(), userMeasurement.getImgBytes(), "").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AvatarResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<AvatarResp> resp) {
                        mRootView.hideLoading();
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            // Storing the server URL and clearing the bytes lets the next
                            // addMeasurement or updateMeasurement pass skip the upload when that
                            // URL starts with "http".
                            userMeasurement.setAvatarUrl(resp.getResult().getAvatarUrl());
                            userMeasurement.setImgBytes(null);
                            if (type == 0) {
                                addMeasurement(userMeasurement);
                            } else {
                                updateMeasurement(userMeasurement);
                            }
                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }

    public void deleteMeasurement(Integer userMeasurementId) {
        // useCompose() chooses between the two delete endpoints; both return the same response
        // type, so the rest of the chain is shared.
        Observable<BaseResponse<BaseCodeResp>> observable = VelritraApplication.getInstance().useCompose()
                ? mModel.deleteMeasurementNew(userMeasurementId)
                : mModel.deleteMeasurement(userMeasurementId);
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> resp) {
                        mRootView.hideLoading();
                        if (resp.isSuccess() && resp.getErrorCode() == 0) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.common_request_delete_success));
                            mRootView.onDeleteSuccess();
                            // Sends an empty UserMeasurement to listeners, since the deleted user
                            // can no longer be selected.
                            NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.UserChooseClaaBack.class).refreshUser(new UserMeasurement());

                            //删除家庭中对用数据
                            List<SceneEnum> sceneEnums = VelritraApplication.getInstance().getSceneDatas(mRootView.getActivity());
                            // Each scene returned by getSceneDatas is told, by its type and this
                            // id, to drop any device selection tied to the deleted user.
                            for (SceneEnum sceneEnum : sceneEnums) {
                                NotificationCenter.INSTANCE.getNotifier(NoticeCallBack.SceneDeviceDeleteCallBack.class).deleteDeviceSelect(sceneEnum.getType(), userMeasurementId);
                            }

                        } else {
                            mRootView.showMessage(resp.getMessage());
                        }
                    }
                });
    }
}
