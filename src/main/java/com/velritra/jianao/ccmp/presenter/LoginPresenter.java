/*
 * Runs the login screen's network work. Each public request method checks its input where it needs
 * to, then asks the model for an observable. That observable runs on the IO scheduler with
 * retry-with-delay, delivers on the main thread bound to the view's lifecycle, and turns each
 * result into calls on the view. The area-code list and its adapter are injected and shared.
 * getSmsAreaCode fills the list once and reuses it on later calls. A successful phone or WeChat
 * login stores the user in the application, opens the next screen and finishes the login activity.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.AppVersionInfoResp;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.GoogleAuthUrlResp;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.api.entity.rsp.SmsAreaCodeResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.compose.activity.MainActivity;
import com.velritra.jianao.ui.activity.BindPhoneActivity;
import com.velritra.jianao.ui.activity.BrowserActivity;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.utils.common.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class LoginPresenter extends BasePresenter<PubContract.Model, LoginContract.View> {

    /**
     * Passed to every ErrorHandleSubscriber below. It is assigned by the members injector only
     * after the constructor returns, so it is still unset while the constructor runs.
     */
    RxErrorHandler rxErrorHandler;

    public LoginPresenter(PubContract.Model model, LoginContract.View view) {
        super(model, view);
    }

    /**
     * 检查APP版本
     */
    public void checkAppVersion() {
        // This check uses MIN_RETRIES, while the other requests use MAX_RETRIES. It shows no
        // progress dialog and no message on failure, so a failed check simply leaves the Google
        // login option hidden.
        mModel.checkAppVersion("0")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppVersionInfoResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<AppVersionInfoResp> rsp) {
                        if (rsp.isSuccess()) {
                            if (rsp.getErrorCode() == 0) {
                                // The Google login option is shown only when all three checks
                                // pass: the success flag, error code 0 and isGoogleLogin equal to
                                // 1. Any other combination leaves the view unchanged.
                                if (rsp.getResult().getAppVersion().getIsGoogleLogin() == 1){
                                    mRootView.showGoogleLogin();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Injected adapter that is told to refresh after new area codes are appended to datas.
     */
    ChooseAreaCodeAdapter mAdapter;

    /**
     * Injected list that doubles as a cache of area codes. onNext appends to it, so the injected
     * list must accept additions.
     */
    List<PhoneAreaCodeEntities> datas;

    public void getSmsAreaCode() {

        // A non-empty list means a previous load succeeded, so no request is made. For example, a
        // second tap after a successful load goes straight to showAreaCodeView. An empty list, on
        // the first call or after a failed load, falls through to the request.
        if (this.datas != null && this.datas.size() > 0) {
            mRootView.showAreaCodeView();
            return;
        }

        mModel.getSmsAreaCode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // The dialog opens when the request is subscribed. hideLoading is then called
                    // on both the success and the error path.
                    mRootView.showProgresDialog(mRootView.getActivity().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SmsAreaCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(),
                                R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<SmsAreaCodeResp> rsp) {
                        mRootView.hideLoading();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {

                            // The codes are appended into the shared list rather than replacing
                            // it. The adapter is notified before the view is shown so the list
                            // redraws with the new entries.
                            datas.addAll(rsp.getResult().getPhoneAreaCodeEntities());
                            mAdapter.notifyDataSetChanged();
                            mRootView.showAreaCodeView();
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }


    /**
     * 去浏览器
     */
    public void goBrowser(String webUrl, String webTitle) {
        // The URL and title travel as intent extras under the ApiConfig keys, and the view starts
        // the activity.
        Intent intent = new Intent(mRootView.getActivity(), BrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, webUrl);
        intent.putExtra(ApiConfig.WEB_TITLE, webTitle);
        mRootView.launchActivity(intent);
    }


    /**
     * 去google认证
     */
    public void goGoogleAuthBrowser(String webUrl) {
        Intent intent = new Intent(mRootView.getActivity(), GoogleAuthBrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, webUrl);
        // Unlike goBrowser, the title comes from a string resource, not from the caller.
        intent.putExtra(ApiConfig.WEB_TITLE, mRootView.getActivity().getString(R.string.mine_personal_info_google_action));
        mRootView.launchActivity(intent);
    }


    /**
     * Fetches a Google authorize URL from the server. On success it hands the URL to the view's
     * toAuthGooglePage. Otherwise it shows the server message, or a generic request error on
     * failure.
     */
    public void oauthGoogle() {
        mModel.oauthGoogle()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    mRootView.showProgresDialog(mRootView.getActivity().getString(R.string.doing));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoogleAuthUrlResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(),
                                R.string.req_error));
                    }

                    @Override
                    public void onNext(BaseResponse<GoogleAuthUrlResp> rsp) {
                        mRootView.hideLoading();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            mRootView.toAuthGooglePage(rsp.getResult().getAuthorizeUrl());

                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });

    }

    /**
     * 手机登录
     */
    public void phoneLogin(final String phoneNum, final String verificationCode) {
        // Validation runs in order and stops at the first failure. With both fields empty only the
        // phone prompt is shown, and no request is sent.
        if (AppContainer.isEmpty(phoneNum)) {
            //显示错误
            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.login_phone_placeholder));
            return;
        }
        if (AppContainer.isEmpty(verificationCode)) {
            //显示错误
            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.login_verification_code_placeholder));
            return;
        }
        mModel.phoneLogin(phoneNum, verificationCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    // Loading is shown on subscribe and hidden in both onError and onNext, so the
                    // indicator closes whichever way the request ends.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Hides the indicator before the shared error handler runs.
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResp> rsp) {
                        mRootView.hideLoading();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            User user = rsp.getResult().getUserInfo();
                            // The token sits in a nested object of the response. It is copied onto
                            // the user before the user is stored application-wide, so the stored
                            // user carries it.
                            user.setAccessToken(rsp.getResult().getAccessToken().getAccessToken());
                            VelritraApplication.getInstance().setUser(user);
                            Intent intent;
                            // useCompose chooses between two different MainActivity classes that
                            // share a simple name. One is imported, and the other is fully
                            // qualified.
                            if (VelritraApplication.getInstance().useCompose()) {
                                intent = new Intent(mRootView.getActivity(), MainActivity.class);
                            } else {
                                intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.MainActivity.class);
                            }
                            mRootView.launchActivity(intent);
                            // The login activity is finished so it does not stay beneath the main
                            // screen.
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    public void wechatLogin(final String code) {
        mModel.wechatLogin(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<LoginResp> rsp) {
                        mRootView.hideLoading();
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            User user = rsp.getResult().getUserInfo();
                            Intent intent;
                            // Users with a bound phone get the access token and go to the main
                            // screen. Users without one get the WeChat user info attached instead,
                            // with no token, and are sent to BindPhoneActivity.
                            if (user.getBindPhone()) {
                                user.setAccessToken(rsp.getResult().getAccessToken().getAccessToken());
                                if (VelritraApplication.getInstance().useCompose()) {
                                    intent = new Intent(mRootView.getActivity(), MainActivity.class);
                                } else {
                                    intent = new Intent(mRootView.getActivity(), com.velritra.jianao.ui.activity.MainActivity.class);
                                }
                            } else {
                                user.setWechatUserinfo(rsp.getResult().getWechatUserinfo());
                                intent = new Intent(mRootView.getActivity(), BindPhoneActivity.class);
                            }
                            // The user is stored in both branches before the next screen is
                            // launched.
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.launchActivity(intent);
                            mRootView.getActivity().finish();
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendSms(String phoneNum, PhoneAreaCodeEntities selectEnitity) {
        if (AppContainer.isEmpty(phoneNum)) {
            //显示错误
            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.login_phone_placeholder));
            return;
        }
        // Runs only after the empty check has passed. It rejects numbers that
        // CommonUtils.CheckMobilePhoneNum refuses, without sending a request.
        if (!CommonUtils.CheckMobilePhoneNum(phoneNum)) {
            //显示错误
            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.login_phone_correct_instruction));
            return;
        }
        // selectEnitity is dereferenced here, so the caller must pass a selected area-code entity.
        mModel.sendSms(phoneNum, "0", selectEnitity.getAreaCode())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // A request failure shows the verification-code failure text first, then
                        // lets the shared error handler run.
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(),
                                R.string.login_get_verification_code_request_failure));
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> rsp) {
                        if (rsp.isSuccess() && rsp.getErrorCode() == 0) {
                            // captureGo is reached only on success, so a rejected or failed send
                            // never starts it.
                            mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.sms_send_succ));
                            //发送成功，计时
                            mRootView.captureGo();
                        } else {
                            mRootView.showMessage(rsp.getMessage());
                        }
                    }
                });
    }

    /**
     * Tied to the owner's ON_CREATE event by the annotation. The body is empty, so the event has
     * no effect here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
