/*
 * Shows the detail screen for one device passed in the launching intent and wires the screen's
 * callbacks to BLE connection control and to other activities. onCreate reads the DeviceInfo
 * extra, builds DeviceDetailModel, gets BleDeviceManager and HealthViewModel, and hands them with
 * callbacks to DeviceDetailScreen. Connection state comes from the BLE manager's state map, keyed
 * by the device MAC. When the add-user screen returns RESULT_OK, the model reloads its data. The
 * activity registers with EventBus2 in onCreate and unregisters in onDestroy.
 */
package com.velritra.jianao.compose.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velritra.jianao.R
import com.velritra.jianao.api.ApiConfig
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.model.DeviceDetailModel
import com.velritra.jianao.compose.model.HealthViewModel
import com.velritra.jianao.compose.screen.DeviceDetailScreen
import com.velritra.jianao.compose.screen.component.T31AlertDialogWrapper
import com.velritra.jianao.ui.activity.AddUserActivity
import com.velritra.jianao.ui.activity.BrowserActivity
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

/** 跳转到本页面都需要存设备信息 */
class DeviceDetailActivity : ComposeBaseActivity() {

    /**
     * Set in onCreate only after a DeviceInfo extra is found; the launcher callback and the screen
     * callbacks read it, so they rely on onCreate having got past that check.
     */
    internal lateinit var deviceDetailModel: DeviceDetailModel

    internal lateinit var device: DeviceInfo

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; addUserLauncher is registered the same way.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // 权限结果不做处理
    }

    internal val addUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 当返回 RESULT_OK 时，执行刷新逻辑
            deviceDetailModel.loadUserMeasurementList()
            // Reloads the details with the stored device's identifiers, narrowing sceneId to Int.
            deviceDetailModel.loadDeviceDetailData(
                device.deviceTypeStr,
                device.userIndexId,
                device.userMeasurementId,
                device.sceneId.toInt(),
                10
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).setTransparent(true).init()
        // Registered before the extra check, so the unregister in onDestroy still matches a
        // registration when onCreate returns early.
        EventBus2.getDefault().register(this)
        // 请求通知权限（Android 13+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        val serializableExtra = intent.getSerializableExtra("device")

        // Without a DeviceInfo extra, onCreate returns before setContent, which leaves the
        // activity with no content and both lateinit fields unset.
        if (serializableExtra is DeviceInfo) {
            device = serializableExtra
        } else {
            return
        }
        // Defaults to false when the extra is absent and is passed straight to the screen.
        val isRepeat = intent.getBooleanExtra("repeat_device", false)
        // Each of the three objects gets its own PubModel, built over the repository manager from
        // AppContainer.
        deviceDetailModel = DeviceDetailModel(this, PubModel(AppContainer.repositoryManager(this)))
        val bleManager = BleDeviceManager.getInstance(this, PubModel(AppContainer.repositoryManager(this)))
        val healthViewModel = HealthViewModel.getInstance(this, PubModel(AppContainer.repositoryManager(this)))
        setContent {
            // Recomposes whenever the manager's state map changes; a MAC missing from the map, or
            // a null MAC, shows as Disconnected.
            val connectStates by bleManager.connectionStates.collectAsState()
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                DeviceDetailScreen(
                    healthViewModel = healthViewModel,
                    deviceInfo = device,
                    isRepeat = isRepeat,
                    currentModel = deviceDetailModel,
                    connectionState = connectStates[device.mac] ?: ConnectionState.Disconnected,
                    onBack = { finish() },
                    onConnectToggle = { isConnected ->
                        device.mac?.let {
                            // isConnected is the state the screen currently shows, so true leads
                            // to stop or disconnect and false leads to connect; a null MAC makes
                            // the toggle do nothing.
                            if (isConnected) {
                                // For a BLOOD_PRESSURE device, toggling off calls
                                // stopBpmMeasurement instead of disconnect; every other device
                                // type is disconnected.
                                if (device.deviceType == DeviceType.BLOOD_PRESSURE) {
                                    bleManager.stopBpmMeasurement(it)
                                } else {
                                    bleManager.disconnect(it)
                                }
                            } else {
                                bleManager.connect(it)
                            }
                        }
                    },
                    onDelete = {
                        it.mac?.let { mac ->
                            bleManager.disconnect(mac)
                        }

                        finish() // 返回上页
                    },
                    onClickT31UserGuide = {
                        startActivity(Intent(this@DeviceDetailActivity, BrowserActivity::class.java).apply {
                            // 传入跳转活动中的参数，比如需要跳转的链接
                            putExtra(ApiConfig.WEB_URL, ApiConfig.APP_GUIDE_T31)
                            putExtra(ApiConfig.WEB_TITLE, getString(R.string.health_target_device_info_help))
                        })
                    },
                    onAddUser = {
                        val intent = Intent(this@DeviceDetailActivity, AddUserActivity::class.java)
                        addUserLauncher.launch(intent)
                    },
                    onT31CardClicked = {
                        val intent = Intent(this@DeviceDetailActivity, T31ReportActivity::class.java).apply {
                            putExtra("userIndexId", it.userIndexId)
                            putExtra("userMeasurementId", it.userMeasurementId)
                            putExtra("userIndexMeasuredDataId", it.userIndexMeasuredDataId)
                            putExtra("avg_temp", it.t31Result.avgTemperature)
                            putExtra("max_temp", it.t31Result.maxTemperature)
                            // The unit setting is looked up by the device MAC plus the measurement
                            // id as a string, then sent as an Int under unit_setting_info.
                            val twtSettingInfo =
                                VelritraApplication.getInstance().getTwtSettingInfo(device.mac, it.userMeasurementId.toString())
                            val unit = twtSettingInfo.unit
                            putExtra("unit_setting_info", unit.toInt())
                        }
                        startActivity(intent)
                    },
                    onBpmEnterMeasuring = {
                        device.mac?.let {
                            // Starting a measurement needs a MAC; with a null MAC this callback
                            // does nothing.
                            bleManager.startBpmMeasurement(it)
                        }
                    }
                )

                // Placed after the screen in the Box, so it is drawn on top of it.
                T31AlertDialogWrapper()
            }
        }
    }

    /**
     * Unregisters from EventBus2 and releases the status bar config before calling
     * super.onDestroy, undoing the setup done at the start of onCreate.
     */
    override fun onDestroy() {
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

}
