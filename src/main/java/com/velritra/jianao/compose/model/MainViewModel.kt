/*
 * Drives the main screen and its follow features. Each public action starts an RxJava request
 * through PubModel on the IO scheduler, handles the result on the main thread, and publishes
 * loading flags, error text and data through StateFlows. Some actions also show Toasts or call
 * callbacks. Session failures go through goLoginActivity: an HTTP 401 error from any request that
 * uses handleHttp401, and token-like failure responses in refreshNotificationCount. The follow
 * list is paged. loadFollowUserList must reset the page counter before loadMoreFollowUserList
 * advances it. Creating the view model also reports the push device id.
 */
package com.velritra.jianao.compose.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.LoginActivity
import com.velritra.jianao.compose.constant.AppUpdateInfo
import com.velritra.jianao.compose.constant.UpdateCheckConfig
import com.velritra.jianao.push.PushDeviceIdReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException

/**
 * The context is used for string resources, Toasts and starting LoginActivity. The NEW_TASK flag
 * in goLoginActivity lets that start work from a non-Activity context.
 */
@StabilityInferred(parameters = 0)
class MainViewModel(
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {

    /**
     * Each state is a private MutableStateFlow with a public read-only view. The Ms flows are
     * written by refreshNotificationCount, FuList by the list loaders, Fu by followUser and
     * UpdateFu by updateFollowUser.
     */
    private val _isMsLoading = MutableStateFlow(false)
    val isMsLoading: StateFlow<Boolean> = _isMsLoading

    private val _msError = MutableStateFlow<String?>(null)
    val msError: StateFlow<String?> = _msError

    private val _notificationCount = MutableStateFlow(0)
    val notificationCount: StateFlow<Int> = _notificationCount

    private val _appUpdateInfo = MutableStateFlow<AppUpdateInfo?>(null)
    val appUpdateInfo: StateFlow<AppUpdateInfo?> = _appUpdateInfo

    private val _isFuListLoading = MutableStateFlow(false)
    val isFuListLoading: StateFlow<Boolean> = _isFuListLoading

    private val _fuListError = MutableStateFlow<String?>(null)
    val fuListError: StateFlow<String?> = _fuListError

    private val _followUserList = MutableStateFlow<List<UserFollows>>(emptyList())
    val followUserList: StateFlow<List<UserFollows>> = _followUserList

    private val _hasMoreFuList = MutableStateFlow(true)
    val hasMoreFuList: StateFlow<Boolean> = _hasMoreFuList

    /**
     * Holds the 1-based number of the last requested follow-list page. loadMoreFollowUserList
     * increments it before requesting, and it is rolled back when a page after the first fails.
     */
    private var fuListPageNum = 1

    private val _isFuLoading = MutableStateFlow(false)
    val isFuLoading: StateFlow<Boolean> = _isFuLoading

    private val _fuError = MutableStateFlow<String?>(null)
    val fuError: StateFlow<String?> = _fuError

    private val _isUpdateFuLoading = MutableStateFlow(false)
    val isUpdateFuLoading: StateFlow<Boolean> = _isUpdateFuLoading

    private val _updateFuError = MutableStateFlow<String?>(null)
    val updateFuError: StateFlow<String?> = _updateFuError

    /**
     * Holds the subscription of the latest request started by refreshNotificationCount,
     * followUser, the list loaders, updateFollowUser or removeFollowUser. Each new request
     * overwrites it, and checkAppVersion does not store its subscription here.
     */
    private var disposable: Disposable? = null

    init {
        // 页面初始化时上报 pushDeviceId
        PushDeviceIdReporter.reportPushDeviceId(pubModel)
    }

    /**
     * Clears stored app data first, then opens LoginActivity with CLEAR_TASK. This finishes the
     * existing activities in the task, so Back cannot return to the main screen.
     */
    private fun goLoginActivity() {
        VelritraApplication.getInstance().clearAllData()
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * Returns true only for a Retrofit HttpException with status 401, after redirecting to login.
     * Callers then return immediately and skip their error state and callbacks.
     */
    private fun handleHttp401(e: Throwable): Boolean {
        if (e is HttpException && e.code() == 401) {
            goLoginActivity()
            return true
        }
        return false
    }

    /**
     * Treats response code "403" or "401", or a message containing "Token" in any letter case or
     * "过期", as an expired session. For example, code "500" with the message "token invalid"
     * returns true. A null message fails both message checks.
     */
    private fun isTokenExpired(code: String?, message: String?): Boolean {
        return code == "403" || code == "401" ||
                message?.contains("Token", ignoreCase = true) == true ||
                message?.contains("过期") == true
    }

    /**
     * Loads the notification total into notificationCount. isMsLoading ends false in every path
     * except the HTTP 401 error.
     */
    @SuppressLint("CheckResult")
    fun refreshNotificationCount() {
        _isMsLoading.value = true
        _msError.value = null

        disposable = pubModel.notificationTotal
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    _msError.value = null
                    _notificationCount.value = response.result.total
                } else {
                    // An unsuccessful response that looks like an expired session sends the user
                    // to login instead of setting msError.
                    if (isTokenExpired(response.code, response.message)) {
                        goLoginActivity()
                    } else {
                        // A null message becomes an empty string, so msError is still non-null and
                        // still signals a failure.
                        _msError.value = response.message ?: ""
                    }
                }
                _isMsLoading.value = false
            }, { throwable ->
                if (handleHttp401(throwable)) return@subscribe
                // throwable.message can be null, which leaves msError null after a transport
                // failure.
                _msError.value = throwable.message
                _isMsLoading.value = false
            })
    }

    /**
     * Returns without a request unless UpdateCheckConfig allows checking from the main screen.
     * Errors are swallowed by the empty error lambda. appUpdateInfo is set only for a successful
     * response with errorCode 0 that UpdateCheckConfig reports as a newer version.
     */
    @SuppressLint("CheckResult")
    fun checkAppVersion() {
        if (UpdateCheckConfig.isCheckOnMain(context).not()) {
            return
        }
        pubModel.checkAppVersion("0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess.not() || response.errorCode != 0) {
                    return@subscribe
                }
                val updateVersion = response.result?.appVersion
                val isUpdate = UpdateCheckConfig.isNewVersionAvailable(context, updateVersion)
                if (isUpdate.not()) {
                    return@subscribe
                }
                // Missing fields fall back to "" for url and versionName, a "no updates" text for
                // content, and 0 for isUpdate.
                _appUpdateInfo.value = AppUpdateInfo(
                    title = context.getString(R.string.mine_about_check_title),
                    content = updateVersion?.alertContent ?: context.getString(R.string.no_updates),
                    url = updateVersion?.url ?: "",
                    versionName = updateVersion?.verisonName ?: "",
                    isUpdate = updateVersion?.isUpdate ?: 0
                )
            }, {})
    }

    /**
     * Clears the pending update info, so nothing is republished until the next checkAppVersion
     * finds an update.
     */
    fun dismissAppUpdate() {
        _appUpdateInfo.value = null
    }

    /**
     * There are four outcomes. A successful call with errorCode 0 shows a success Toast and runs
     * onSuccess. A successful call with any other errorCode shows that code's message and runs
     * neither callback. An unsuccessful response sets fuError and runs onFailure. A thrown error
     * runs onFailure unless it is an HTTP 401.
     */
    @SuppressLint("CheckResult")
    fun followUser(shareCode: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        _isFuLoading.value = true
        _fuError.value = null

        disposable = pubModel.followUser(shareCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: BaseResponse<BaseCodeResp?> ->
                if (result.isSuccess) {
                    if (result.errorCode != 0) {
                        Toast.makeText(
                            context,
                            BaseCodeResp.getErrMsg(context, result.errorCode),
                            Toast.LENGTH_SHORT
                        ).show()
                        _isFuLoading.value = false
                        return@subscribe
                    }
                    _fuError.value = null
                    _isFuLoading.value = false
                    Toast.makeText(
                        context,
                        context.getString(R.string.friends_follow_request_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    onSuccess()
                } else {
                    _fuError.value = result.message
                        ?: context.getString(R.string.friends_follow_request_failure)
                    // For code "-1" the server's own message is shown. Other codes are turned into
                    // localized text by BaseResponse.getCodeErrMsg.
                    if (result.code == "-1") {
                        val message = result.message ?: context.getString(R.string.friends_follow_request_failure)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            context,
                            BaseResponse.getCodeErrMsg(context, result.code),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    onFailure()
                }
                _isFuLoading.value = false
            }, { throwable ->
                if (handleHttp401(throwable)) return@subscribe
                _fuError.value = throwable.message
                _isFuLoading.value = false
                Toast.makeText(
                    context,
                    context.getString(R.string.friends_follow_request_failure),
                    Toast.LENGTH_SHORT
                ).show()
                onFailure()
            })
    }

    /**
     * Starts a fresh load from page 1 and clears the list and hasMoreFuList first, so observers
     * see an empty list while the request runs. This does not check isFuListLoading, so a refresh
     * can start during a page load.
     */
    fun loadFollowUserList(pageSize: Int) {
        fuListPageNum = 1
        _followUserList.value = emptyList()
        _hasMoreFuList.value = true
        loadFollowUserListInternal(fuListPageNum, pageSize)
    }

    /**
     * Ignoring calls while a load is running keeps the page number from being incremented twice
     * for one request. hasMoreFuList is not checked here.
     */
    fun loadMoreFollowUserList(pageSize: Int) {
        if (_isFuListLoading.value) {
            return
        }
        fuListPageNum++
        loadFollowUserListInternal(fuListPageNum, pageSize)
    }

    /**
     * Shared by the first-page and next-page loaders. pageNum is captured per request, so the
     * success and failure paths refer to the page that was actually requested.
     */
    private fun loadFollowUserListInternal(pageNum: Int, pageSize: Int) {
        _isFuListLoading.value = true
        _fuListError.value = null

        disposable = pubModel.getNewFollowUserList(pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response != null && response.isSuccess) {
                    // A first page replaces the list; a later page is added to the pages before it
                    if (pageNum == 1) _followUserList.value = emptyList()
                    _fuListError.value = null
                    // A null result or null userFollows counts as an empty page.
                    val newList = response.result?.userFollows ?: emptyList()
                    _followUserList.value = _followUserList.value + newList
                    // A full page implies more may follow. With pageSize 20, a page of 20 items
                    // sets true and a page of 7 sets false. An exactly full last page leads to one
                    // more request, which returns empty.
                    _hasMoreFuList.value = newList.size >= pageSize
                } else {
                    // The rollback makes the next loadMore retry the same page. For example, a
                    // failed page 3 sets the counter back to 2, and the next call requests 3
                    // again. Page 1 is never decremented, so the counter stays at least 1.
                    if (pageNum > 1) fuListPageNum--
                    _fuListError.value = response?.message
                        ?: context.getString(R.string.friends_request_failure)
                }
                _isFuListLoading.value = false
            }, { throwable ->
                if (handleHttp401(throwable)) return@subscribe
                // Thrown errors roll the page counter back in the same way as unsuccessful
                // responses.
                if (pageNum > 1) fuListPageNum--
                _fuListError.value = throwable.message
                    ?: context.getString(R.string.friends_request_failure)
                _isFuListLoading.value = false
            })
    }

    /**
     * Sends userId, remarkName and relation. On failure, updateFuError keeps the server message,
     * while the Toast always shows the generic change-failure text. Both callbacks default to
     * no-ops.
     */
    @SuppressLint("CheckResult")
    fun updateFollowUser(userId: Int, remarkName: String, relation: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        _isUpdateFuLoading.value = true
        _updateFuError.value = null

        disposable = pubModel.updateFollow(userId, remarkName, relation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    _updateFuError.value = null
                    Toast.makeText(
                        context,
                        context.getString(R.string.common_request_change_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    onSuccess()
                } else {
                    _updateFuError.value = response.message
                        ?: context.getString(R.string.common_request_change_failure)
                    Toast.makeText(
                        context,
                        context.getString(R.string.common_request_change_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                    onError()
                }
                _isUpdateFuLoading.value = false
            }, { throwable ->
                if (handleHttp401(throwable)) return@subscribe
                _updateFuError.value = throwable.message
                _isUpdateFuLoading.value = false
                Toast.makeText(
                    context,
                    context.getString(R.string.common_request_change_failure),
                    Toast.LENGTH_SHORT
                ).show()
                onError()
            })
    }

    /**
     * Has no loading or error StateFlow, so the outcome is reported only through Toasts and
     * callbacks. onError receives the server or exception message, falling back to the same text
     * the Toast shows.
     */
    fun removeFollowUser(userId: Int, onSuccess: () -> Unit = {}, onError: (String) -> Unit = {}) {
        disposable = pubModel.cancelFollow(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.unfollow_success_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    onSuccess()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.unfollow_failed_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    onError(response.message ?: context.getString(R.string.unfollow_failed_message))
                }
            }, { throwable ->
                if (handleHttp401(throwable)) return@subscribe
                Toast.makeText(
                    context,
                    context.getString(R.string.unfollow_failed_message),
                    Toast.LENGTH_SHORT
                ).show()
                onError(throwable.message ?: context.getString(R.string.unfollow_failed_message))
            })
    }

    /**
     * Clears only the notification error. The follow-list, follow and update errors are left as
     * they are.
     */
    fun resetMessage() {
        _msError.value = null
    }
}
