/*
 * Drives the personal-profile screen: it checks edits typed into the view, sends them through the
 * model as RxJava requests and, when a reply succeeds, updates the application-wide User held by
 * VelritraApplication before passing it back to the view with setView. Almost every request uses
 * the same chain: it runs on the IO scheduler, retries with a delay, records its Disposable and
 * shows a progress indicator at subscription, delivers results on the main thread, and sends
 * failures to the shared RxErrorHandler. For a phone change, checkPhone calls sendSms only for an
 * unregistered number, and changePhone later submits the number with a code; sendEmailCode and
 * changeMail pair up the same way for email. PersonalActivity.CheckPhoneCallback tells the caller
 * how each of these steps ended. Lifecycle hooks reload the user on each resume and dispose the
 * recorded requests on destroy.
 */
package com.velritra.jianao.ccmp.presenter;

import android.content.Intent;
import android.util.Patterns;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;
import com.velritra.jianao.R;
import com.velritra.jianao.api.ApiConfig;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.rsp.AvatarResp;
import com.velritra.jianao.api.entity.rsp.BaseCodeResp;
import com.velritra.jianao.api.entity.rsp.BaseResponse;
import com.velritra.jianao.api.entity.rsp.BindWechatResp;
import com.velritra.jianao.api.entity.rsp.GoogleAuthUrlResp;
import com.velritra.jianao.api.entity.rsp.IsPhoneValidResp;
import com.velritra.jianao.api.entity.rsp.LoginResp;
import com.velritra.jianao.api.entity.rsp.SmsAreaCodeResp;
import com.velritra.jianao.api.entity.rsp.UserResp;
import com.velritra.jianao.app.VelritraApplication;
import com.velritra.jianao.ccmp.contract.PersonalContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.push.PushDeviceHelper;
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity;
import com.velritra.jianao.ui.activity.PersonalActivity;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.utils.common.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.SharePreUtil;
import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LifecycleTransformers;

public class PersonalPresenter extends BasePresenter<PubContract.Model, PersonalContract.View> {
    /**
     * Passed into every ErrorHandleSubscriber in this class, so each subscriber's super.onError
     * call reports its failure through this one handler once the retries have run out.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Adapter over the area-code list; getSmsAreaCode calls notifyDataSetChanged on it right after
     * it appends fetched codes to datas.
     */
    ChooseAreaCodeAdapter mAdapter;
    /**
     * Area-code entries that act as a cache: getSmsAreaCode skips the network when this list
     * already holds entries and appends the server result to it otherwise, so a response arriving
     * requires the list to exist.
     */
    List<PhoneAreaCodeEntities> datas;
    /**
     * Disposables of the requests started here, added in each chain's doOnSubscribe and disposed
     * in onDestory; getSmsAreaCode and oauthGoogle do not add theirs, so only the other requests
     * are cut off on destroy.
     */
    private List<Disposable> reqDisposables = new ArrayList<>();

    public PersonalPresenter(PubContract.Model model, PersonalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the new name and writes it into the application user only after the server confirms. A
     * failure code just hides the progress indicator, with no message and no change to the user.
     */
    public void updateUserName(String newName) {
        mModel.updateUserName(newName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below retryWhen, so a retry resubscribes only the
                    // upstream part and this block runs once per call, not once per attempt; the
                    // loading indicator is therefore shown once and hidden once.
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        // The observeOn(AndroidSchedulers.mainThread()) above puts this callback
                        // on the main thread, which is what allows the direct view calls here and
                        // in every handler below.
                        mRootView.hideLoading();
                        // Success needs both isSuccess() and an error code of 0; any other reply
                        // leaves the stored user as it was.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // Takes the user held by the application, changes the one field and
                            // hands it back with setUser so that later getUser calls return the
                            // new name.
                            User user = VelritraApplication.getInstance().getUser();
                            user.setUsername(newName);
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.setView(user);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hides the indicator first, then super.onError passes the throwable to
                        // rxErrorHandler for its own reporting.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Opens GoogleAuthBrowserActivity on authUrl, passing the URL and a localized title as extras
     * under the ApiConfig WEB_URL and WEB_TITLE keys; nothing here checks the URL.
     */
    public void goGoogleAuthBrowser(String authUrl) {
        Intent intent = new Intent(mRootView.getActivity(), GoogleAuthBrowserActivity.class);
        intent.putExtra(ApiConfig.WEB_URL, authUrl);
        intent.putExtra(ApiConfig.WEB_TITLE, mRootView.getActivity().getString(R.string.mine_personal_info_google_action));
        mRootView.launchActivity(intent);
    }


    /**
     * Paints the cached user at once when one exists, so the screen is filled before the network
     * replies, then fetches fresh data and replaces both the application user and the view with
     * the server's copy. No progress indicator is shown, and a failure only reaches
     * rxErrorHandler, leaving the cached data on screen.
     */
    private void getUserInfo() {
        if (!AppContainer.isEmpty(VelritraApplication.getInstance().getUser())) {
            mRootView.setView(VelritraApplication.getInstance().getUser());
        }
        // Uses MAX_RETRIES, as do sendEmailCode, sendSms, getSmsAreaCode and oauthGoogle; the
        // requests that change account data use MIN_RETRIES instead.
        mModel.getUserInfo(VelritraApplication.getInstance().getUser())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // The server's user object replaces the cached one as a whole instead
                            // of being merged field by field.
                            VelritraApplication.getInstance().setUser(response.getResult().getUserInfo());
                            mRootView.setView(response.getResult().getUserInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Empty hook; loading starts in onResume instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Runs on every ON_RESUME, so coming back from any activity launched from this screen,
        // such as GoogleAuthBrowserActivity, reloads the profile from the server.
        getUserInfo();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        // Disposes each recorded request that is still running so no callback reaches the
        // destroyed view; entries that already finished or were disposed are skipped.
        if (reqDisposables != null && !reqDisposables.isEmpty()) {
            for (Disposable dis : reqDisposables) {
                if (!dis.isDisposed()) dis.dispose();
            }
        }
    }

    /**
     * First step of an email change: returns early with a hint when the address is empty or fails
     * Patterns.EMAIL_ADDRESS, without calling the callback, and otherwise asks the server to send
     * a code. The callback gets onSucc when the request is accepted and onFail on a rejected reply
     * or a network error.
     */
    public void sendEmailCode(String newMail, PersonalActivity.CheckPhoneCallback checkPhoneCallback) {
        if (AppContainer.isEmpty(newMail)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_email_placeholder));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(newMail).matches()) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_email_correct_instruction));
            return;
        }
        mModel.sendEmailCode(newMail, "1")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            checkPhoneCallback.onSucc();
                        } else {
                            // A rejected reply shows the server's own message, then reports
                            // onFail.
                            mRootView.showMessage(response.getMessage());
                            checkPhoneCallback.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure after retries reports onFail and shows a fixed request-failure
                        // text, then rxErrorHandler handles the throwable as well.
                        checkPhoneCallback.onFail();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.login_get_verification_code_request_failure));
                        super.onError(t);
                    }
                });
    }

    /**
     * Second step of an email change: submits the address with the code. Only emptiness of each
     * string is checked here; the format check happens in sendEmailCode.
     */
    public void changeMail(String newMail, String code, PersonalActivity.CheckPhoneCallback checkPhoneCallback) {
        if (AppContainer.isEmpty(newMail)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_email_placeholder));
            return;
        }
        if (AppContainer.isEmpty(code)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_verification_code_instruction));
            return;
        }

        mModel.changeMail(newMail, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        // On success the new email is stored on the application user, a success
                        // text is shown and the view refreshed, all before onSucc is called.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setEmail(newMail);
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_change_email_request_success));
                            mRootView.setView(user);
                            checkPhoneCallback.onSucc();
                        } else {
                            mRootView.showMessage(response.getMessage());
                            checkPhoneCallback.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onFail is called before the indicator is hidden and the throwable passed
                        // on; no extra message is shown here.
                        checkPhoneCallback.onFail();
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }


    /**
     * Asks the server whether newPhone is registered. A registered number shows the
     * req_base_code_2 text and fails; an unregistered one goes straight into sendSms with the same
     * area-code entry and callback, so one callback covers both requests. No format check is done
     * here; sendSms does it.
     */
    public void checkPhone(String newPhone, PhoneAreaCodeEntities data, PersonalActivity.CheckPhoneCallback checkPhoneCallback) {
        mModel.checkPhone(newPhone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IsPhoneValidResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<IsPhoneValidResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // A registered number stops the flow here; sendSms is reached only
                            // when getRegistered() is false.
                            if (response.getResult().getRegistered()) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.req_base_code_2));
                                checkPhoneCallback.onFail();
                            } else {
                                sendSms(newPhone, data, checkPhoneCallback);
                            }
                        } else {
                            // A rejected check shows the server's message and fails without any
                            // SMS request.
                            mRootView.showMessage(response.getMessage());
                            checkPhoneCallback.onFail();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Only onFail is called; any message comes from rxErrorHandler.
                        checkPhoneCallback.onFail();
                        super.onError(t);
                    }
                });
    }

    /**
     * Checks that the number is non-empty and passes CommonUtils.CheckMobilePhoneNum, then
     * requests an SMS code for it under data's area code. The two early returns show a hint but do
     * not call the callback, so a caller waiting on it gets no signal in those cases.
     */
    public void sendSms(String newPhone, PhoneAreaCodeEntities data, PersonalActivity.CheckPhoneCallback checkPhoneCallback) {
        if (AppContainer.isEmpty(newPhone)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_phone_placeholder));
            return;
        }
        if (!CommonUtils.CheckMobilePhoneNum(newPhone)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_phone_correct_instruction));
            return;
        }
        // data is read for its area code here, so it must be non-null once the number has passed
        // both checks.
        mModel.sendSms(newPhone, "1", data.getAreaCode())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // onSucc only means the send request was accepted; the number is not
                            // stored until changePhone succeeds.
                            checkPhoneCallback.onSucc();
                        } else {
                            mRootView.showMessage(response.getMessage());
                            checkPhoneCallback.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        checkPhoneCallback.onFail();
                        // Network failures report onFail and show the bind-phone request-failure
                        // text before rxErrorHandler handles the throwable.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_get_verification_code_request_failure));
                        super.onError(t);
                    }
                });
    }

    /**
     * Final step of a phone change: submits the number and code, and only emptiness is checked
     * here, since format and registration are covered by sendSms and checkPhone. On success the
     * phone is stored on the application user, a success text is shown and the view refreshed
     * before onSucc.
     */
    public void changePhone(String newPhone, String code, PersonalActivity.CheckPhoneCallback checkPhoneCallback) {
        if (AppContainer.isEmpty(newPhone)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_phone_placeholder));
            return;
        }
        if (AppContainer.isEmpty(code)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_verification_code_instruction));
            return;
        }

        mModel.changePhone(newPhone, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setPhone(newPhone);
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_request_success));
                            mRootView.setView(user);
                            checkPhoneCallback.onSucc();
                        } else {
                            mRootView.showMessage(response.getMessage());
                            checkPhoneCallback.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        checkPhoneCallback.onFail();
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }


    /**
     * Opens the area-code picker and loads the list only once: a non-empty datas goes straight to
     * showAreaCodeView, otherwise the list is fetched, appended to datas and the adapter refreshed
     * before the picker opens. This request is not recorded in reqDisposables and opens
     * showProgresDialog, which the result handlers close with hideLoading.
     */
    public void getSmsAreaCode() {
        // Example: after a first successful load of, say, 200 entries, later calls take this
        // branch and make no request; after a failed load or an empty reply datas stays empty and
        // the next call fetches again.
        if (datas != null && datas.size() > 0) {
            mRootView.showAreaCodeView();
            return;
        }
        mModel.getSmsAreaCode()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showProgresDialog(mRootView.getActivity().getString(R.string.doing));
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SmsAreaCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<SmsAreaCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // Appends rather than replaces; the non-empty check at the top is what
                            // keeps the list from being filled twice.
                            datas.addAll(response.getResult().getPhoneAreaCodeEntities());
                            mAdapter.notifyDataSetChanged();
                            mRootView.showAreaCodeView();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike most handlers here, super.onError runs first, then the indicator
                        // is hidden and a generic request-error text is shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }
                });
    }


    /**
     * Uploads the avatar stream under the given file name for the current user's id, which is read
     * from the application user, so a user must already be loaded. On success the returned avatar
     * URL is stored on that user and the view refreshed; a rejected reply shows the server's
     * message.
     */
    public void uploadAvatar(String avatarFileName, InputStream inputStream) {
        mModel.uploadAvatar(avatarFileName, inputStream, VelritraApplication.getInstance().getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AvatarResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AvatarResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            // Only the avatar URL changes; the rest of the cached user is kept as
                            // it was.
                            user.setAvatarUrl(response.getResult().getAvatarUrl());
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.setView(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                    }
                });
    }

    /**
     * Deletes the account. Success here is isSuccess() plus a string code equal to "200", not the
     * errorCode 0 test used by the other requests, so a reply with errorCode 0 but any other code
     * counts as a failure. On success the view's deleteUserSucc takes over; the application user
     * is not changed here.
     */
    public void deleteUser() {
        mModel.deleteUser()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getCode().equals("200")) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_personal_info_log_off_request_success));
                            mRootView.deleteUserSucc();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Unbinds WeChat; on success clears the bind flag and sets the WeChat nickname to an empty
     * string on the application user, then shows a success text and refreshes the view.
     */
    public void unBindWechat() {
        mModel.unBindWechat()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setBindWechat(false);
                            user.setWechatNickname("");
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_personal_info_wechat_unbind_request_success));
                            mRootView.setView(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests a Google authorization URL and passes it to the view's toAuthGooglePage. Like
     * getSmsAreaCode, this request is not added to reqDisposables and opens showProgresDialog,
     * which the handlers close with hideLoading.
     */
    public void oauthGoogle() {
        mModel.oauthGoogleBind()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MAX_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showProgresDialog(mRootView.getActivity().getString(R.string.doing));
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GoogleAuthUrlResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<GoogleAuthUrlResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // The view receives the URL only on success; a rejected reply shows
                            // the server's message instead.
                            mRootView.toAuthGooglePage(response.getResult().getAuthorizeUrl());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs before the indicator is hidden and the generic
                        // request-error text shown.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage(AppContainer.getString(mRootView.getActivity(), R.string.req_error));
                    }
                });
    }

    /**
     * Unbinds Google; on success clears the bind flag and the Google nickname on the application
     * user, then shows a success text and refreshes the view.
     */
    public void unBindGoogle() {
        mModel.unBindGoogle()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setBindGoogle(false);
                            user.setGoogleNickname("");
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.mine_personal_info_google_unbind_request_success));
                            mRootView.setView(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }


    /**
     * Binds WeChat using wxCode; the nickname stored on success is taken from the server's
     * BindWechatResp.
     */
    public void bindWechat(String wxCode) {
        mModel.bindWechat(wxCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BindWechatResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BindWechatResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setBindWechat(true);
                            user.setWechatNickname(response.getResult().getWechatNickname());
                            VelritraApplication.getInstance().setUser(user);
                            // Uses the login_bind_phone_request_succ text as its success message,
                            // the same text bindGoogle shows.
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_request_succ));
                            mRootView.setView(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Binds Google using the uuid and nickname from loginResp.getGoogleUserinfo(); on success the
     * stored nickname is read from loginResp, since the reply is only a BaseCodeResp.
     */
    public void bindGoogle(LoginResp loginResp) {
        mModel.bindGoogle(loginResp.getGoogleUserinfo().getUuid(), loginResp.getGoogleUserinfo().getNickname())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })// 显示进度条
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        mRootView.hideLoading();
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            User user = VelritraApplication.getInstance().getUser();
                            user.setBindGoogle(true);
                            user.setGoogleNickname(loginResp.getGoogleUserinfo().getNickname());
                            VelritraApplication.getInstance().setUser(user);
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_phone_request_succ));
                            mRootView.setView(user);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Reports the push device id, phone type and status to the server. Without a push id it shows
     * a fixed notice and reports failure to the view at once, with no request. The view's
     * onPushStatusReported gets true only after a successful reply and false in every other case,
     * always with the status that was passed in.
     */
    public void reportPushDevice(int status) {
        String pushId = PushDeviceHelper.getPushDeviceId();
        if (AppContainer.isEmpty(pushId)) {
            mRootView.showMessage("Push service not ready yet");
            mRootView.onPushStatusReported(false, status);
            return;
        }
        // The device type comes from PushDeviceHelper and is sent as it is, next to pushId and
        // status.
        int deviceType = PushDeviceHelper.getPhoneType();
        mModel.reportPushDevice(pushId, deviceType, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(ApiConfig.MIN_RETRIES, ApiConfig.RETRY_DELAY_SECOND))
                .doOnSubscribe(disposable -> {
                    reqDisposables.add(disposable);
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(LifecycleTransformers.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseCodeResp>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseCodeResp> response) {
                        // The doFinally in this chain hides the indicator on every outcome, so
                        // this handler does not hide it itself.
                        if (response.isSuccess() && response.getErrorCode() == 0) {
                            // Saves the confirmed status as a string under
                            // push_notification_status; for example status 1 is stored as "1". It
                            // is written only after the server accepts the report.
                            SharePreUtil.putString(mRootView.getActivity(), "push_notification_status", String.valueOf(status));
                            mRootView.onPushStatusReported(true, status);
                        } else {
                            // A rejected reply shows the server's message and reports false; the
                            // stored status is left unchanged.
                            mRootView.showMessage(response.getMessage());
                            mRootView.onPushStatusReported(false, status);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // After rxErrorHandler has handled the throwable, a generic request-error
                        // text is shown and the view is told the report failed.
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.req_error));
                        mRootView.onPushStatusReported(false, status);
                    }
                });
    }


}
