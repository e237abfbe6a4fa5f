/*
 * Runs the login screen's server calls and exposes their outcome as observable state. Each action
 * checks its input, starts a request through PubModel on the RxJava io scheduler, and handles the
 * reply on the Android main thread, so every state write happens there. Results reach the UI only
 * through the StateFlows: a loading flag, a one-shot message, a navigation event, the area-code
 * list, the Google-login switch and pending update info. The UI must clear the message, navigation
 * event and update info through their reset methods after handling them. A successful login stores
 * the user on the application object and then reports the push device id.
 */
package com.velritra.jianao.compose.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel

import com.velritra.jianao.R
import com.velritra.jianao.api.ApiConfig
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.constant.AppUpdateInfo
import com.velritra.jianao.compose.constant.UpdateCheckConfig
import com.velritra.jianao.push.PushDeviceIdReporter
import com.velritra.jianao.ui.activity.BrowserActivity
import com.velritra.jianao.ui.activity.GoogleAuthBrowserActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import social.share.SocialShare

import com.velritra.jianao.utils.AppContainer

/**
 * Holds a Context for string lookups; methods that start activities take their own Context
 * parameter, which shadows this field inside those methods.
 */
class LoginViewModel(
    private val context: Context,
    private val pubModel: PubModel,
) : ViewModel() {

    /**
     * Set to true before each login, code-sending or Google request and back to false in both the
     * success and error callbacks; the area-code and version checks never change it.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Null means nothing to show; every validation failure, server error and network error writes
     * a string here, and a new message replaces one not yet shown.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    /**
     * Written only by checkAppVersion, so it stays false until that check succeeds.
     */
    private val _showGoogleLogin = MutableStateFlow(false)
    val showGoogleLogin: StateFlow<Boolean> = _showGoogleLogin

    /**
     * Starts empty and is replaced only by a non-empty server list, so emptiness also means the
     * list has not been loaded yet.
     */
    private val _areaCodeList = MutableStateFlow<List<PhoneAreaCodeEntities>>(emptyList())
    val areaCodeList: StateFlow<List<PhoneAreaCodeEntities>> = _areaCodeList

    /**
     * Because a StateFlow drops a value equal to its current one, setting the same event again
     * before consumeNavEvent resets it to null would not reach collectors.
     */
    private val _navEvent = MutableStateFlow<LoginNavEvent?>(null)
    val navEvent: StateFlow<LoginNavEvent?> = _navEvent

    /**
     * Non-null while an update prompt should be shown; dismissAppUpdate clears it.
     */
    private val _appUpdateInfo = MutableStateFlow<AppUpdateInfo?>(null)
    val appUpdateInfo: StateFlow<AppUpdateInfo?> = _appUpdateInfo

    fun consumeNavEvent() {
        _navEvent.value = null
    }

    fun dismissAppUpdate() {
        _appUpdateInfo.value = null
    }

    fun resetMessage() {
        _message.value = null
    }

    @SuppressLint("CheckResult")
    fun wechatLogin(code: String) {
        _isLoading.value = true
        pubModel.wechatLogin(code).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                _isLoading.value = false
                // A reply is checked in two layers: isSuccess covers the transport-level code, and
                // a non-zero errorCode inside a successful reply is a business error mapped to its
                // own localized text.
                if (r.isSuccess) {
                    if (r.errorCode != 0) {
                        _message.value = BaseCodeResp.getErrMsg(context, r.errorCode)
                        return@subscribe
                    }
                    val loginResp = r.result
                    // If the result or its userInfo is null, loading just stops, with no message
                    // and no navigation.
                    if (loginResp != null) {
                        val userInfo = loginResp.userInfo
                        if (userInfo != null) {
                            // The token arrives in a separate object, so it is copied onto
                            // userInfo before the user is stored globally, letting the stored user
                            // carry it.
                            loginResp.accessToken?.let { userInfo.accessToken = it.accessToken }
                            userInfo.wechatUserinfo = loginResp.wechatUserinfo
                            VelritraApplication.getInstance().user = userInfo
                            // The push device id is reported only after the user has been stored
                            // on the application object.
                            PushDeviceIdReporter.reportPushDeviceId(pubModel)
                            // Users without a bound phone must bind one before entering the app
                            if (userInfo.bindPhone) {
                                _navEvent.value = LoginNavEvent.ToMain
                            } else {
                                _navEvent.value = LoginNavEvent.ToBindPhone
                            }
                        }
                    }
                } else {
                    // Code "-1" shows the server's own message text verbatim; any other code is
                    // turned into local text by BaseResponse.getCodeErrMsg.
                    if ("-1" == r.code) {
                        _message.value = r.message
                    } else {
                        _message.value = BaseResponse.getCodeErrMsg(context, r.code)
                    }
                }
            }, {
                // The error callback covers network or parsing failures and always shows the
                // generic login-failure string.
                _isLoading.value = false
                _message.value = context.getString(R.string.login_request_failure)
            })
    }

    @SuppressLint("CheckResult")
    fun emailLogin(email: String, capture: String) {
        if (email.isEmpty()) {
            _message.value = context.getString(R.string.login_email_placeholder)
            return
        }
        if (capture.isEmpty()) {
            _message.value = context.getString(R.string.login_verification_code_instruction)
            return
        }
        _isLoading.value = true
        pubModel.emailLogin(email, capture).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                _isLoading.value = false
                if (r.isSuccess) {
                    if (r.errorCode != 0) {
                        _message.value = BaseCodeResp.getErrMsg(context, r.errorCode)
                        return@subscribe
                    }
                    val loginResp = r.result
                    if (loginResp != null) {
                        val userInfo = loginResp.userInfo
                        if (userInfo != null) {
                            loginResp.accessToken?.let { userInfo.accessToken = it.accessToken }
                            VelritraApplication.getInstance().user = userInfo
                            PushDeviceIdReporter.reportPushDeviceId(pubModel)
                            _navEvent.value = LoginNavEvent.ToMain
                        }
                    }
                } else {
                    if ("-1" == r.code) {
                        _message.value = r.message
                    } else {
                        _message.value = BaseResponse.getCodeErrMsg(context, r.code)
                    }
                }
            }, {
                _isLoading.value = false
                _message.value = context.getString(R.string.login_request_failure)
            })
    }

    @SuppressLint("CheckResult")
    fun phoneLogin(phone: String, capture: String) {
        if (phone.isEmpty()) {
            _message.value = context.getString(R.string.login_phone_instruction)
            return
        }
        if (capture.isEmpty()) {
            _message.value = context.getString(R.string.login_verification_code_instruction)
            return
        }
        _isLoading.value = true
        pubModel.phoneLogin(phone, capture).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                _isLoading.value = false
                if (r.isSuccess) {
                    if (r.errorCode != 0) {
                        _message.value = BaseCodeResp.getErrMsg(context, r.errorCode)
                        return@subscribe
                    }
                    val loginResp = r.result
                    if (loginResp != null) {
                        val userInfo = loginResp.userInfo
                        if (userInfo != null) {
                            loginResp.accessToken?.let { userInfo.accessToken = it.accessToken }
                            VelritraApplication.getInstance().user = userInfo
                            PushDeviceIdReporter.reportPushDeviceId(pubModel)
                            _navEvent.value = LoginNavEvent.ToMain
                        }
                    }
                } else {
                    if ("-1" == r.code) {
                        _message.value = r.message
                    } else {
                        _message.value = BaseResponse.getCodeErrMsg(context, r.code)
                    }
                }
            }, {
                _isLoading.value = false
                _message.value = context.getString(R.string.login_request_failure)
            })
    }

    fun oauthWechat(context: Context) {
        // Only initializes SocialShare with the given context; an exception at that point becomes
        // the start-failure message, and the string is read from the passed context.
        try {
            SocialShare.init(context)
        } catch (e: Exception) {
            _message.value = context.getString(R.string.start_wechat_fail)
        }
    }

    @SuppressLint("CheckResult")
    fun oauthGoogle(context: Context) {
        _isLoading.value = true
        pubModel.oauthGoogle().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _isLoading.value = false
                if (response.isSuccess) {
                    if (response.errorCode != 0) {
                        _message.value = BaseCodeResp.getErrMsg(context, response.errorCode)
                        return@subscribe
                    }
                    response.result?.authorizeUrl?.let { authorizeUrl ->
                        if (authorizeUrl.isNotEmpty()) {
                            val authIntent = Intent(context, GoogleAuthBrowserActivity::class.java)
                            authIntent.putExtra(ApiConfig.WEB_URL, authorizeUrl)
                            authIntent.putExtra(ApiConfig.WEB_TITLE, context.getString(R.string.mine_personal_info_google_action))
                            context.startActivity(authIntent)
                        }
                    }
                } else {
                    if ("-1" == response.code) {
                        _message.value = response.message
                    } else {
                        _message.value = BaseResponse.getCodeErrMsg(context, response.code)
                    }
                }
            }, {
                _isLoading.value = false
                _message.value = context.getString(R.string.login_request_failure)
            })
    }

    @SuppressLint("CheckResult")
    fun sendSms(phone: String, areaCodeEntity: PhoneAreaCodeEntities) {
        if (phone.isEmpty()) {
            _message.value = context.getString(R.string.login_phone_instruction)
            return
        }
        _isLoading.value = true
        pubModel.sendSms(phone, "0", areaCodeEntity.areaCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                _isLoading.value = false
                // Success requires both isSuccess and errorCode 0. Unlike the login paths, no
                // server text is ever shown: code "-1" maps to the timeout string, and every other
                // failure maps to the request-failure string.
                if (r.isSuccess && r.errorCode == 0) {
                    _message.value = context.getString(R.string.sms_send_succ)
                } else {
                    if ("-1" == r.code) {
                        // These strings are read through AppContainer with the application
                        // instance rather than the held context.
                        _message.value =
                            AppContainer.getString(VelritraApplication.getInstance(), R.string.login_get_verification_code_timeout)
                    } else {
                        _message.value = AppContainer.getString(
                            VelritraApplication.getInstance(),
                            R.string.login_get_verification_code_request_failure
                        )
                    }
                }
            }, {
                _isLoading.value = false
                _message.value = context.getString(R.string.login_get_verification_code_request_failure)
            })
    }

    @SuppressLint("CheckResult")
    fun sendEmailCode(email: String) {
        if (email.isEmpty()) {
            _message.value = context.getString(R.string.login_email_placeholder)
            return
        }
        _isLoading.value = true
        pubModel.sendEmailCode(email, "0").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                _isLoading.value = false
                if (r.isSuccess && r.errorCode == 0) {
                    _message.value = context.getString(R.string.sms_send_succ)
                } else {
                    if ("-1" == r.code) {
                        _message.value = AppContainer.getString(
                            VelritraApplication.getInstance(),
                            R.string.login_get_verification_code_timeout
                        )
                    } else {
                        _message.value = AppContainer.getString(
                            VelritraApplication.getInstance(),
                            R.string.login_get_verification_code_request_failure
                        )
                    }
                }
            }, {
                _isLoading.value = false
                _message.value = context.getString(R.string.login_get_verification_code_request_failure)
            })
    }

    @SuppressLint("CheckResult")
    fun getSmsAreaCode() {
        // Area codes are loaded only once
        if (_areaCodeList.value.isNotEmpty()) return
        // Failures, including errors the empty error callback swallows, and empty lists leave the
        // list empty, so a later call will try again.
        pubModel.getSmsAreaCode().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                if (r.isSuccess && r.errorCode == 0) {
                    val list = r.result?.phoneAreaCodeEntities
                    if (!list.isNullOrEmpty()) {
                        _areaCodeList.value = list
                    }
                }
            }, { })
    }

    @SuppressLint("CheckResult")
    fun checkAppVersion() {
        // When UpdateCheckConfig says not to check on login, showGoogleLogin also stays false.
        if (!UpdateCheckConfig.isCheckOnLogin(context)) {
            return
        }
        pubModel.checkAppVersion("0").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                if (r.isSuccess && r.errorCode == 0) {
                    val appVersion = r.result?.appVersion
                    // A missing version or flag counts as 0, so Google login shows only when
                    // isGoogleLogin is exactly 1; for example, null gives 0, and 0 == 1 is false.
                    _showGoogleLogin.value = (appVersion?.isGoogleLogin ?: 0) == 1
                    // UpdateCheckConfig decides whether a prompt is needed. Missing fields fall
                    // back to the no-updates text, empty strings and isUpdate 0.
                    if (UpdateCheckConfig.isNewVersionAvailable(context, appVersion)) {
                        _appUpdateInfo.value = AppUpdateInfo(
                            context.getString(R.string.mine_about_check_title),
                            appVersion?.alertContent ?: context.getString(R.string.no_updates),
                            appVersion?.url.orEmpty(),
                            appVersion?.verisonName.orEmpty(),
                            appVersion?.isUpdate ?: 0,
                        )
                    }
                }
            }, { })
    }

    /**
     * Opens BrowserActivity with the url and title as extras, using the caller's context.
     */
    fun goBrowser(url: String, title: String, context: Context) {
        val intent = Intent(context, BrowserActivity::class.java)
        intent.putExtra(ApiConfig.WEB_URL, url)
        intent.putExtra(ApiConfig.WEB_TITLE, title)
        context.startActivity(intent)
    }
}
