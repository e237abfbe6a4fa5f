/*
 * Shows the measurement records of one user device and opens a T31 report for a chosen record.
 * onCreate reads a UserIndex extra and shows no content if it is missing. Otherwise the
 * composition keeps one MeasurementUserDeviceRecordModel and one DeviceInfo built from the
 * UserIndex. It passes both, with the raw UserIndex, to MeasurementUserDeviceRecordScreen. The
 * screen reports clicks through callbacks that start the report activity or finish this one.
 */
package com.velritra.jianao.compose.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceStatus
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.model.MeasurementUserDeviceRecordModel
import com.velritra.jianao.compose.screen.MeasurementUserDeviceRecordScreen
import com.jess.arms.integration.RepositoryManager
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

class MeasurementUserDeviceRecordActivity : ComposeBaseActivity() {

    @SuppressLint("StateFlowValueCalledInComposition")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        // Registered before the early return, so the unregister in onDestroy always has a matching
        // registration.
        EventBus2.getDefault().register(this)

        // 获取传递的 userIndex 数据
        val userIndex = intent.getSerializableExtra("user_measurement_device") as? UserIndex
            ?: return // 如果没有数据，直接返回

        setContent {
            // These run on every composition, but the key-less remember below keeps the model
            // built with the first PubModel.
            val repositoryManager: RepositoryManager = AppContainer.repositoryManager(this)
            val pubModel = PubModel(repositoryManager)

            // 创建 MeasurementUserDeviceRecordModel 实例
            val measurementUserDeviceRecordModel = remember {
                MeasurementUserDeviceRecordModel(this, pubModel)
            }

            // 构建 DeviceInfo 对象
            val deviceInfo = remember(userIndex) {
                // A null type is parsed as "", and the raw string is also kept as deviceTypeStr.
                val deviceType = parseDeviceType(userIndex.deviceType ?: "")

                // Nullable numbers default to 0 and nullable strings to "", while iconUrl and mac
                // pass through unchanged. Status starts as OFFLINE. The block is keyed on
                // userIndex, which is fixed for this activity, so it is built once per
                // composition.
                DeviceInfo(
                    deviceId = userIndex.deviceId?.toString() ?: "",
                    deviceName = userIndex.deviceName ?: "",
                    status = DeviceStatus.OFFLINE, // 初始状态
                    battery = userIndex.battery ?: 0,
                    deviceType = deviceType,
                    deviceTypeStr = userIndex.deviceType ?: "",
                    iconUrl = userIndex.iconUrl,
                    userDeviceId = userIndex.userDeviceId ?: 0,
                    mac = userIndex.mac,
                    userIndexId = userIndex.userIndexId ?: 0,
                    userMeasurementId = userIndex.userMeasurementId ?: 0,
                    userGroupId = userIndex.userGroupId ?: 0,
                    sceneId = userIndex.sceneId?.toString() ?: "",
                    remark = userIndex.remark ?: "",
                    deviceImgUrl = userIndex.deviceImgUrl ?: ""
                )
            }

            MeasurementUserDeviceRecordScreen(
                measurementUserDeviceRecordModel = measurementUserDeviceRecordModel,
                deviceInfo = deviceInfo,
                userIndex = userIndex,
                onViewReportClick = { reportItem, unitSettingInfo ->
                    val intent = Intent(this, T31ReportActivity::class.java)
                    intent.putExtra("userIndexId", reportItem.userIndexId)
                    intent.putExtra("userMeasurementId", reportItem.userMeasurementId)
                    intent.putExtra("userIndexMeasuredDataId", reportItem.userIndexMeasuredDataId)
                    intent.putExtra("avg_temp", reportItem.t31Result.avgTemperature)
                    intent.putExtra("max_temp", reportItem.t31Result.maxTemperature)
                    intent.putExtra("unit_setting_info", unitSettingInfo.unit.toInt())
                    startActivity(intent)
                },
                onBackClick = {
                    finish()
                }
            )
        }
    }

    /**
     * Undoes the EventBus registration and status bar setup from onCreate before the superclass
     * teardown.
     */
    override fun onDestroy() {
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }
}
