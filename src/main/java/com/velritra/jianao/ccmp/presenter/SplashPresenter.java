/*
 * Presenter for the splash screen: on create it builds a PermissionHelper for the view's activity
 * and fetches a keyed list of web page URLs, copying each recognized value into static fields of
 * ApiConfig before telling the view to startApp, which it also does when the request fails.
 * rxPermissionApply runs the injected permission list through the helper and maps each outcome to
 * a view callback. reqLogin chooses the next screen from the cached User, and each go method sets
 * the app status, launches the chosen activity in its Compose or classic form, and finishes the
 * splash activity. The injected countdown timer is cancelled on destroy.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.app.AppStatusManager;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.SplashContract;
import com.velritra.jianao.compose.activity.BindPhoneActivity;
import com.velritra.jianao.compose.activity.LoginActivity;
import com.velritra.jianao.compose.activity.MainActivity;
import com.velritra.jianao.ui.activity.GuideActivity;
import com.velritra.jianao.utils.permission.PermissionCallback;
import com.velritra.jianao.utils.permission.PermissionHelper;
import com.velritra.jianao.utils.permission.PermissionItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class SplashPresenter extends BasePresenter<PubContract.Model, SplashContract.View> {

    /**
     * Null until onCreate runs, so rxPermissionApply must not be called earlier.
     */
    public PermissionHelper permissionHelper;
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * The permissions handed to the helper in rxPermissionApply.
     */
    @Inject
    List<PermissionItem> permission;
    /**
     * Cancelled in onDestroyView; this class never starts it.
     */
    @Inject
    CountDownTimer countDownTimer;

    /**
     * Starts true and becomes false as soon as reqLogin is called.
     */
    public boolean tag = true;

    @Inject
    public SplashPresenter(PubContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

        // The helper is bound to the view's activity, so mRootView must be attached when ON_CREATE
        // fires.
        permissionHelper = PermissionHelper.create(mRootView.getActivity());
        // Starting the fetch here means the splash flow moves on only when the request completes
        // or fails, in both cases through startApp.
        getH5Urls();


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroyView() {
        // Guarded so a null injected timer does not throw on destroy.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    public void getH5Urls() {
        // The request is made with the key "all"; it runs on the io scheduler, is retried with a
        // delay using ApiConfig's retry count and delay, delivers on the main thread, and is bound
        // to the view's lifecycle.
        mModel.getH5Urls("all").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<H5Resp>>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A request that still fails after the retries moves the splash on anyway,
                        // so ApiConfig keeps whatever URLs it held before.
                        mRootView.startApp();
                    }

                    @Override
                    public void onNext(BaseResponse<List<H5Resp>> rsp) {

                        // A null result list skips the copying but still reaches startApp below.
                        if (rsp.getResult() != null) {
                            // Each entry is compared against every key, so a key repeated in the
                            // list leaves its last value in place, and entries with unknown keys
                            // are ignored.
                            for (int i = 0; i < rsp.getResult().size(); i++) {
                                H5Resp h5Resp = rsp.getResult().get(i);
                                if ("WEB_URL_YHSQXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHSQXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_YSZC".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YSZC = h5Resp.getValue();
                                }
                                if ("WEB_URL_YHFWXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHFWXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_YSZCTK".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YSZCTK = h5Resp.getValue();
                                }
                                if ("WEB_URL_FWGMXY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_FWGMXY = h5Resp.getValue();
                                }
                                if ("WEB_URL_GYY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_GYY = h5Resp.getValue();
                                }
                                if ("WEB_URL_ZHWT".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_ZHWT = h5Resp.getValue();
                                }
                                if ("WEB_URL_RHTJSB".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_RHTJSB = h5Resp.getValue();
                                }
                                if ("WEB_URL_RHBDQY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_YHBDQY = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_TWT".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_TWT = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_TWJ".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_TWJ = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_XYJ".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_XYJ = h5Resp.getValue();
                                }
                                if ("WEB_URL_QUESTION_XYY".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_QUESTION_XYY = h5Resp.getValue();
                                }
                                if ("WEB_URL_WECHAT_REMIND".equals(h5Resp.getKey())) {
                                    ApiConfig.WEB_URL_WECHAT_REMIND = h5Resp.getValue();
                                }
                                if ("APP_GUIDE_T31".equals(h5Resp.getKey())) {
                                    ApiConfig.APP_GUIDE_T31 = h5Resp.getValue();
                                }
                            }
                        }
                        // Called after the static fields are updated, so the view starts with the
                        // new URLs already in place.
                        mRootView.startApp();
                    }
        });
    }

    public void rxPermissionApply() {
        // Close, deny and error all lead to checkPermissionClose; only onFinish reports success,
        // and goSetting maps to checkPermissionIgnore.
        permissionHelper.setPermissions(permission).checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                mRootView.checkPermissionClose();
            }

            @Override
            public void onFinish() {
                mRootView.checkPermissionFinish();
            }

            @Override
            public void onDeny(String permission) {
                mRootView.checkPermissionClose();
            }

            @Override
            public void onError(String message) {
                mRootView.checkPermissionClose();
            }

            @Override
            public void goSetting() {
                mRootView.checkPermissionIgnore();
            }
        });
    }

    /**
     * Sets the app status to 1, opens GuideActivity and finishes the splash activity so it is not
     * left on the back stack.
     */
    private void goGuideView() {
        AppStatusManager.getInstance().setAppStatus(1);
        Intent intent = new Intent(mRootView.getActivity(), GuideActivity.class);
        mRootView.launchActivity(intent);
        mRootView.getActivity().finish();
    }

    private void goLoginView() {
        AppStatusManager.getInstance().setAppStatus(1);
        Intent intent;
        // useCompose picks between the Compose LoginActivity and the classic one in the
        // ui.activity package.
        if (VelritraApplication.getInstance().useCompose()) {
            intent = new Intent(mRootView.getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.LoginActivity.class);
        }
        mRootView.launchActivity(intent);
        mRootView.getActivity().finish();
    }

    /**
     * Same routing pattern as goLoginView, choosing the Compose or classic BindPhoneActivity
     * before finishing the splash activity.
     */
    private void goBindPhoneView() {
        AppStatusManager.getInstance().setAppStatus(1);
        if (VelritraApplication.getInstance().useCompose()) {
            Intent intent = new Intent(mRootView.getActivity(), BindPhoneActivity.class);
            mRootView.launchActivity(intent);
        } else {
            Intent intent;
            intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.BindPhoneActivity.class);
            mRootView.launchActivity(intent);
        }

        mRootView.getActivity().finish();
    }

    private void goMainView() {
        AppStatusManager.getInstance().setAppStatus(1);
        Intent intent;
        if (VelritraApplication.getInstance().useCompose()) {
            intent = new Intent(mRootView.getActivity(), MainActivity.class);
        } else {
            intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.MainActivity.class);
        }
        mRootView.launchActivity(intent);
        mRootView.getActivity().finish();
    }

    /**
     * Routes by the cached user: no user goes to login; a user without a bound phone goes to main
     * only if a Google account is bound, otherwise to login; a user with a bound phone goes to
     * main. For example, getBindPhone false and getBindGoogle true reaches goMainView through the
     * second branch, while both false falls to the third and opens login.
     */
    public void reqLogin() {
        tag = false;
        User user = VelritraApplication.getInstance().getUser();
        if (AppContainer.isEmpty(user)) {
            goLoginView();
        } else if (!user.getBindPhone() && user.getBindGoogle()) {
            goMainView();
        } else if (!user.getBindPhone()) {
            goLoginView();
        } else {
            goMainView();
        }
    }
}
