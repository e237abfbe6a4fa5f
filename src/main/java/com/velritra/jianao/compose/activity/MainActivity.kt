/*
 * Hosts the app's main Compose screen once a logged-in user is confirmed, and turns its clicks
 * into launches of other activities. Activity-level state holders (clipboard trigger, alert MAC,
 * newly added device MAC and type) are written by onCreate, onNewIntent, onResume and activity
 * results, then read inside setContent, so each change recomposes MainScreen and the dialog
 * wrappers. Integer states serve as signals: bumping them asks composables to re-check the
 * clipboard or refresh home data. Registrations made in onCreate (EventBus2, PushDialogManager,
 * status bar) are undone in onDestroy, which also releases the BleDeviceManager instance.
 */
package com.velritra.jianao.compose.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.compose.screen.MainScreen
import com.velritra.jianao.compose.screen.component.ShareCodeDialogWrapper
import com.velritra.jianao.compose.screen.component.T31AlertDialogWrapper
import com.velritra.jianao.compose.t31helper.T31NotificationHelper
import com.velritra.jianao.push.PushDialogManager
import com.velritra.jianao.ui.activity.AboutAppActivity
import com.velritra.jianao.ui.activity.CloudSaveActivity
import com.velritra.jianao.ui.activity.FeedbackActivity
import com.velritra.jianao.ui.activity.MessageActivity
import com.velritra.jianao.ui.activity.MyDeviceActivity
import com.velritra.jianao.ui.activity.MyShareActivity
import com.velritra.jianao.ui.activity.PersonalActivity
import com.velritra.jianao.ui.activity.QuestionCenterActivity
import com.velritra.jianao.ui.activity.UserMeasureActivity
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

/**
 * Compose 版 MainActivity。
 */
class MainActivity : ComposeBaseActivity() {

    // -----------------------------------
    // 剪贴板检查触发器 - 每次ON RESUME时递增，通知ShareCodeDialogWrapper重新检查剪贴板
    // -----------------------------------
    private val clipboardCheckTrigger = mutableIntStateOf(0)

    // -----------------------------------
    // T31警报对话框使用的设备 MAC
    // -----------------------------------
    private val alertMac = mutableStateOf<String?>(null)

    // -----------------------------------
    // 新添加设备的 MAC 与类型：来自搜索添加的返回结果，或 SearchDeviceActivity 带回的 intent
    // These stay null until a device comes back with both extras.
    // -----------------------------------
    private val newlyAddedDeviceMac = mutableStateOf<String?>(null)
    /**
     * Read together with newlyAddedDeviceMac: MainScreen only gets a device when both are non-null
     * at once.
     */
    private val newlyAddedDeviceType = mutableStateOf<String?>(null)

    /**
     * Each extra only overwrites its field when present; a missing extra keeps the old value, so
     * an intent carrying only a MAC can pair with a type left from an earlier intent.
     */
    private fun readAddedDevice(intent: Intent) {
        intent.getStringExtra("added_device_mac")?.let { newlyAddedDeviceMac.value = it }
        intent.getStringExtra("added_device_type")?.let { newlyAddedDeviceType.value = it }
    }

    // -----------------------------------
    // 检查用户登录状态
    // -----------------------------------
    private fun checkUserLogin(): Boolean {
        // Returns true when it has redirected to login, and the caller must stop right away
        // because the activity is already finishing.
        val zApp = VelritraApplication.getInstance()
        if (zApp.getUser() == null) {
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so LoginActivity becomes
            // the root and back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 未登录时跳转登录页并结束当前页面
        if (checkUserLogin()) {
            // Returning here skips every registration and setContent below, so a logged-out launch
            // shows nothing before the login screen takes over.
            return
        }

        // Back sends the whole task to the background instead of finishing, so this activity and
        // its composed state survive a back press.
        onBackPressedDispatcher.addCallback(this) { moveTaskToBack(true) }
        StatusBarConfig.with(this)
            .setFitWindow(true)
            .init()
        // Paired with unregister in onDestroy; the activity stays a subscriber for its whole
        // lifetime.
        EventBus2.getDefault().register(this)
        // The reference is cleared again in onDestroy so PushDialogManager does not keep a
        // destroyed activity.
        PushDialogManager.setActivity(this)

        // Picks up a device handed over in the launch intent before the first composition reads
        // the state.
        readAddedDevice(intent)
        // 取消启动 intent 中 alert_mac 对应的通知
        alertMac.value = intent.getStringExtra("alert_mac")
        // The notification for that MAC is cancelled and the state is reset to null before
        // setContent runs, so T31AlertDialogWrapper is first composed with a null initialMac.
        alertMac.value?.let { mac ->
            T31NotificationHelper.cancelNotification(this, mac)
            alertMac.value = null
        }

        // Everything in this block reads the activity's state fields, so writes from lifecycle
        // callbacks recompose it.
        setContent {
            val context = this@MainActivity

            // -----------------------------------
            // 创建ViewModel
            // -----------------------------------
            val viewModel = remember {
                // remember keeps one MainViewModel across recompositions, but a recreated activity
                // builds a fresh one with a new PubModel.
                MainViewModel(context, PubModel(AppContainer.repositoryManager(context)))
            }

            // -----------------------------------
            // 选中的底部导航Tab索引
            // -----------------------------------
            val selectedTab = remember { mutableIntStateOf(1) }

            // 扫码结果，交给分享码弹窗处理
            val scannedCode = remember { mutableStateOf<String?>(null) }

            // 刷新触发器
            val homeRefreshTrigger = remember { mutableIntStateOf(0) }

            // 搜索添加设备返回 RESULT_OK 时记录新设备的 MAC 与类型
            val searchAddDeviceLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Unlike readAddedDevice, both fields are written unconditionally, so a result
                    // lacking one extra sets it to null and no pair reaches MainScreen.
                    newlyAddedDeviceMac.value = result.data?.getStringExtra("added_device_mac")
                    newlyAddedDeviceType.value = result.data?.getStringExtra("added_device_type")
                }
            }

            // 关注详情返回 RESULT_OK 时触发刷新
            val followDetailLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only the change matters: MainScreen and the share-code dialog use the
                    // increment as a refresh signal, not the number.
                    homeRefreshTrigger.intValue++
                }
            }

            // Full-size transparent box lets the dialog wrappers draw over MainScreen in the same
            // layer.
            val bgModifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
            Box(
                modifier = bgModifier,
                contentAlignment = Alignment.TopStart,
            ) {

                // MAC 与类型都存在时才交给 MainScreen
                val currentNewlyAddedDevice = newlyAddedDeviceMac.value?.let { mac ->
                    newlyAddedDeviceType.value?.let { type -> Pair(mac, type) }
                }

                // onNewlyAddedDeviceHandled clears both fields, so a device pair is delivered
                // once; each new pair needs fresh MAC and type values.
                MainScreen(
                    mainViewModel = viewModel,
                    selectedTab = selectedTab,
                    onMessageClick = {
                        context.startActivity(Intent(context, MessageActivity::class.java))
                    },
                    onProfileClick = {
                        context.startActivity(Intent(context, PersonalActivity::class.java))
                    },
                    onScanResult = { result -> scannedCode.value = result },
                    onScanQrClick = {
                        val intent = Intent(context, SearchAddDeviceActivity::class.java)
                        searchAddDeviceLauncher.launch(intent)
                    },
                    onDeviceItemClick = { device ->
                        val intent = Intent(context, DeviceDetailActivity::class.java)
                        intent.putExtra("device", device)
                        context.startActivity(intent)
                    },
                    onGradientGroupClick = { device ->
                        val intent = Intent(context, DeviceDetailActivity::class.java)
                        intent.putExtra("device", device)
                        intent.putExtra("repeat_device", true)
                        context.startActivity(intent)
                    },
                    onReportClick = { record, unitSettingInfo ->
                        val intent = Intent(context, T31ReportActivity::class.java)
                        intent.putExtra("userIndexId", record.userIndexId)
                        intent.putExtra("userMeasurementId", record.userMeasurementId)
                        intent.putExtra("userIndexMeasuredDataId", record.userIndexMeasuredDataId)
                        intent.putExtra("avg_temp", record.t31Result.avgTemperature)
                        intent.putExtra("max_temp", record.t31Result.maxTemperature)
                        intent.putExtra("unit_setting_info", unitSettingInfo)
                        context.startActivity(intent)
                    },
                    onFollowMemberClick = { userFollows, followIndices ->
                        val intent = Intent(context, FollowDeviceDetailActivity::class.java)
                        intent.putExtra("user_follows", userFollows)
                        intent.putExtra("follow_indices", followIndices)
                        followDetailLauncher.launch(intent)
                    },
                    onMyDeviceClick = {
                        context.startActivity(Intent(context, MyDeviceActivity::class.java))
                    },
                    onMyShareClick = {
                        context.startActivity(Intent(context, MyShareActivity::class.java))
                    },
                    onFetalMeasureClick = {
                        context.startActivity(Intent(context, UserMeasureActivity::class.java))
                    },
                    onMyCloudClick = {
                        context.startActivity(Intent(context, CloudSaveActivity::class.java))
                    },
                    onQuestionCenterClick = {
                        context.startActivity(Intent(context, QuestionCenterActivity::class.java))
                    },
                    onFeedbackClick = {
                        context.startActivity(Intent(context, FeedbackActivity::class.java))
                    },
                    onUserInfoClick = {
                        context.startActivity(Intent(context, PersonalActivity::class.java))
                    },
                    onAboutClick = {
                        context.startActivity(Intent(context, AboutAppActivity::class.java))
                    },
                    newlyAddedDevice = currentNewlyAddedDevice,
                    onNewlyAddedDeviceHandled = {
                        newlyAddedDeviceMac.value = null
                        newlyAddedDeviceType.value = null
                    },
                    homeRefreshTrigger = homeRefreshTrigger,
                )

                // -----------------------------------
                // T31警报弹窗
                // -----------------------------------
                T31AlertDialogWrapper(
                    initialMac = alertMac.value,
                )

                // 分享码弹窗：处理扫码结果与剪贴板检查，成功后触发刷新
                ShareCodeDialogWrapper(
                    mainViewModel = viewModel,
                    selectedTab = selectedTab,
                    clipboardCheckTrigger = clipboardCheckTrigger.intValue,
                    verifiedShareCode = scannedCode.value,
                    onDismiss = { scannedCode.value = null },
                    onSuccess = { homeRefreshTrigger.intValue++ },
                )
            }
        }
    }

    /**
     * The BleDeviceManager instance is fetched with the application context and a new PubModel
     * just to call release, then the listeners set up in onCreate are undone, with super called
     * last.
     */
    override fun onDestroy() {
        // Release BleDeviceManager
        BleDeviceManager.Companion.getInstance(
            applicationContext,
            PubModel(AppContainer.repositoryManager(applicationContext))
        ).release()
        // Mirrors the register in onCreate.
        EventBus2.getDefault().unregister(this)
        // Drops the activity reference set in onCreate.
        PushDialogManager.setActivity(null)
        // Counterpart to the StatusBarConfig init in onCreate.
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        // Later intents reach this running activity here, and state writes below recompose the
        // screen in place.
        super.onNewIntent(intent)
        // SearchDeviceActivity comes back here with the device it added.
        readAddedDevice(intent)
        // 捕获新 intent 中的 alert_mac 并取消通知
        val newAlertMac = intent?.getStringExtra("alert_mac")
        // The lambda parameter shadows the alertMac property, so only the notification is
        // cancelled and the alert state is not changed.
        newAlertMac?.let { alertMac ->
            T31NotificationHelper.cancelNotification(this, alertMac)
        }

        // Title and content may each be null when the intent carries no push extras; showIfNeeded
        // receives them as is.
        PushDialogManager.showIfNeeded(
            intent?.getStringExtra("push_title"),
            intent?.getStringExtra("push_content")
        )
    }

    /**
     * Runs after onCreate too, so the first resume moves the trigger from 0 to 1 and every return
     * from another activity bumps it again.
     */
    override fun onResume() {
        super.onResume()
        // 每次回到 MainActivity 时通知 ShareCodeDialogWrapper 重新检查剪贴板
        clipboardCheckTrigger.intValue++
    }
}
