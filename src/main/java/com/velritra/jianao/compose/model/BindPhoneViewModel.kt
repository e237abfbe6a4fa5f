/*
 * Drives phone binding for a WeChat login. It checks the input, sends SMS codes, binds the phone
 * and loads the list of area codes. Every outcome is turned into a localized string taken from the
 * application instance and written to one shared message flow. Each action runs its PubModel call
 * on an IO thread and handles the result on the main thread. All three actions overwrite the same
 * disposable field, and only bind subscriptions are also added to the composite that onCleared
 * clears.
 */
package com.velritra.jianao.compose.model

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.api.entity.rsp.LoginResp
import com.velritra.jianao.api.entity.rsp.SmsAreaCodeResp
import com.velritra.jianao.app.VelritraApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.core.content.ContextCompat.getString

class BindPhoneViewModel(private val pubModel: PubModel) : ViewModel() {
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Validation, success and failure texts all share this flow. A StateFlow does not re-emit an
     * equal value, so resetMessage must clear it before an identical message can be observed
     * again.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    private val _areaCodeList = MutableStateFlow<List<PhoneAreaCodeEntities>>(emptyList())
    val areaCodeList: StateFlow<List<PhoneAreaCodeEntities>> = _areaCodeList


    private var disposable: Disposable? = null
    /**
     * Holds the bind requests so they are disposed when the view model is cleared.
     */
    private val bindDisposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    fun bindPhone(phone: String, code: String, context: Context, onSuccess: () -> Unit) {
        // Checks run in order: phone, then code, then WeChat login. The first failing check sets
        // its message, and no request is sent.
        if (phone.isEmpty()) {
            _message.value = getString(VelritraApplication.getInstance(), R.string.login_phone_placeholder)
            return
        }

        if (code.isEmpty()) {
            _message.value = getString(VelritraApplication.getInstance(), R.string.login_verification_code_placeholder)
            return
        }
        var userEntity = VelritraApplication.getInstance().user
        // Binding needs a user logged in through WeChat. Without WeChat user info the session is
        // logged out instead of calling the server.
        if (userEntity?.wechatUserinfo == null) {
            _message.value = getString(VelritraApplication.getInstance(), R.string.wechat_logout)
            VelritraApplication.getInstance().logout()
            return
        }

        _isLoading.value = true
         disposable = pubModel.bindPhone(phone, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse: BaseResponse<LoginResp> ->
                _isLoading.value = false
                // Binding succeeds only when the response reports success and errorCode is 0. A
                // nonzero errorCode is mapped through BaseCodeResp, and a failed response is
                // mapped from its string code through BaseResponse.
                if (baseResponse.isSuccess()) {
                    if (baseResponse.errorCode != 0) {
                        _message.value = BaseCodeResp.getErrMsg(context, baseResponse.errorCode)
                        return@subscribe
                    }
                    // The returned user replaces the stored one, marked as bound and carrying the
                    // new access token when one is sent. If the result has no user, nothing
                    // changes and onSuccess is not called.
                    var userEntity = baseResponse.result?.userInfo
                    if(userEntity==null)
                        return@subscribe

                    userEntity.bindPhone = true
                    baseResponse.result.accessToken?.let {
                        accessToken ->
                        userEntity.accessToken = accessToken.accessToken
                    }
                    VelritraApplication.getInstance().user = userEntity
                    _message.value = getString(VelritraApplication.getInstance(), R.string.login_bind_phone_request_success)
                    onSuccess()

                } else {
                    _message.value = BaseResponse.getCodeErrMsg(context, baseResponse.code)
                }
            }) { error ->
                _isLoading.value = false
                // Any thrown error gets the generic bind failure text, and the throwable itself is
                // not shown.
                _message.value = getString(VelritraApplication.getInstance(), R.string.login_bind_phone_request_failure)
            }
        disposable?.let { bindDisposables.add(it) }
    }

    override fun onCleared() {
        bindDisposables.clear()
        super.onCleared()
    }

    fun resetMessage() {
        _message.value = null
    }

    @SuppressLint("CheckResult")
    fun sendSms(phone: String, areaCode: String) {
        if (phone.isEmpty()) {
            _message.value = getString(VelritraApplication.getInstance(), R.string.login_phone_placeholder)
            return
        }
        _isLoading.value = true
        disposable = pubModel.sendSms(phone, "0", areaCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResponse: BaseResponse<BaseCodeResp> ->
                _isLoading.value = false
                // Outcomes are checked in order: success with errorCode 0, then code "-1" mapped
                // to the timeout text, then a generic failure for everything else.
                if (baseResponse.isSuccess && baseResponse.errorCode == 0) {
                    _message.value = getString(VelritraApplication.getInstance(), R.string.sms_send_succ)
                } else if (baseResponse.code == "-1") {
                    _message.value = getString(VelritraApplication.getInstance(), R.string.login_get_verification_code_timeout)
                } else {
                    _message.value = getString(VelritraApplication.getInstance(), R.string.login_get_verification_code_request_failure)
                }
            }) { error ->
                _isLoading.value = false
                _message.value = getString(VelritraApplication.getInstance(), R.string.login_get_verification_code_request_failure)
            }
    }

    @SuppressLint("CheckResult")
    fun getSmsAreaCode() {
        // A list that is already loaded skips the request. An empty or failed result leaves the
        // list empty, so the next call tries again.
        if(_areaCodeList.value.isNotEmpty())
            return
        // Failures, including thrown errors, are ignored silently and leave the current list in
        // place.
        disposable = pubModel.smsAreaCode
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ smsAreaCodeResp: BaseResponse<SmsAreaCodeResp> ->
                if (smsAreaCodeResp.isSuccess && smsAreaCodeResp.errorCode == 0) {
                    smsAreaCodeResp.result?.phoneAreaCodeEntities?.let { entities ->
                        if (entities.isNotEmpty()) {
                            _areaCodeList.value = entities
                        }
                    }
                }
            }) { e: Throwable -> }
    }
}
