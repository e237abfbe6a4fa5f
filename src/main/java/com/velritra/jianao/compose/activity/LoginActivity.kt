/*
 * Hosts the Compose login screen and sends finished logins to the main activity. onCreate
 * registers with NotificationCenter, configures the status bar and the share keys, and captures
 * any WeChat code from the launch Intent before composing LoginScreen with a remembered ViewModel.
 * onResume checks for a stored user; when that user has a bound phone, it clears the task and
 * starts the Compose or the legacy MainActivity, depending on useCompose. Google results arrive
 * through googleLoginSucc, which stores the user, reports the push device id and opens
 * MainActivity.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.jess.arms.base.notification.NotificationCenter
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.User
import com.velritra.jianao.api.entity.rsp.LoginResp
import com.velritra.jianao.app.Constants
import com.velritra.jianao.app.NoticeCallBack
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.model.LoginViewModel
import com.velritra.jianao.compose.screen.LoginScreen
import com.velritra.jianao.push.PushDeviceIdReporter
import kotlinx.coroutines.flow.MutableStateFlow
import social.share.SocialShare
import com.jess.arms.utils.JsonUtils
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.StatusBarConfig

/**
 * Compose 版登录页 Activity。
 *
 * 微信登录完成后的 `wechat_code` 经由 Intent extra 写入 [wechatCodeFlow]，再传给
 * [LoginScreen]；Screen 消化后通过回调清空 flow。
 * Google 登录走 [NoticeCallBack.GoogleLoginCallBack] 的 [googleLoginSucc] 回调。
 */
class LoginActivity : ComposeBaseActivity(), NoticeCallBack.GoogleLoginCallBack {

    /**
     * 微信登录回调带回的 OAuth code。由 [onNewIntent] + [onCreate] 双入口写入。
     * `null` 表示"未收到 / 已消化"。
     */
    private val wechatCodeFlow = MutableStateFlow<String?>(null)

    /**
     * Built on first use from the application context's repository manager; the same instance
     * serves the ViewModel and the push id report.
     */
    private val pubModel by lazy { PubModel(AppContainer.repositoryManager(applicationContext)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with NotificationCenter.unregister in onDestroy.
        NotificationCenter.register(this)
        StatusBarConfig.with(this).darkFont(true).init()
        SocialShare.setShareInfo(
            Constants.WECHAT_APPID,
            Constants.WECHAT_SECRET,
            "weibo_app_id",
            "qq_app_id",
        )
        // This covers a code delivered at launch, and onNewIntent covers a code delivered when the
        // activity is reused.
        handleWechatCode(intent)

        // ViewModel 通过 remember 保持，重组时不重新构造
        setContent {
            val wechatCodeState = wechatCodeFlow.collectAsState()
            // remember with no keys keeps one ViewModel for the life of this composition, but an
            // activity recreation runs onCreate again and builds a new one.
            val viewmodel: LoginViewModel = remember { LoginViewModel(this, pubModel) }
            LoginScreen(
                viewmodel = viewmodel,
                isZh = VelritraApplication.getInstance().language == "zh",
                context = this,
                wechatCode = wechatCodeState.value,
                onWechatCodeConsumed = { wechatCodeFlow.value = null },
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleWechatCode(intent)
    }

    private fun handleWechatCode(intent: Intent) {
        // With no code, the flow is left untouched, so a code that has not yet been consumed is
        // not cleared.
        val code = intent.getStringExtra("wechat_code") ?: return
        wechatCodeFlow.value = code
        // Removing the extra means a later read of the same Intent object finds no code and does
        // not emit it again.
        intent.removeExtra("wechat_code")
    }

    override fun onDestroy() {
        NotificationCenter.unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val user = VelritraApplication.getInstance().getUser()
        // A null user, or one without a bound phone, stays on the login screen.
        if (user != null) {
            // 已登录且绑定手机时直接进入主页
            if (user.bindPhone) {
                val intent = if (VelritraApplication.getInstance().useCompose()) {
                    Intent(this, MainActivity::class.java)
                } else {
                    Intent(this, com.velritra.jianao.ui.activity.MainActivity::class.java)
                }
                // Clearing the task keeps Back from returning to the login screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    /**
     * Google 登录成功回调：`data` 是带引号包裹的登录结果 JSON。
     * 反转义 → 去掉首尾引号 → 反序列化 → 注册进 `VelritraApplication` → 跳 [MainActivity]。
     * 解析失败时打印异常并忽略。
     */
    override fun googleLoginSucc(data: String) {
        try {
            val loginJson = com.google.android.gms.common.util.JsonUtils.unescapeString(data)
            // Drops the first and last characters: an input of "\"{...}\"" becomes {...}. Input
            // shorter than two characters throws, and the catch below handles it.
            val dbJson = loginJson.substring(1, loginJson.length - 1)
            val resp = JsonUtils.JsonToObject(dbJson, LoginResp::class.java)
            val user: User? = resp?.userInfo
            if (user != null) {
                // Copies the nested token object's accessToken string onto the user before the
                // user is stored.
                resp?.accessToken?.let { user.accessToken = it.accessToken }
                VelritraApplication.getInstance().setUser(user)
                PushDeviceIdReporter.reportPushDeviceId(pubModel)
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        } catch (e: Exception) {
            // Any failure in parsing or navigation is only printed, and the user stays on the
            // login screen.
            e.printStackTrace()
        }
    }
}
