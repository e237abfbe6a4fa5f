package com.velritra.jianao.compose.constant

import java.io.Serializable

// 扩展设备数据类，包含设备状态
data class DeviceInfo(
    val deviceId: String = "",
    val deviceName: String = "",
    val status: DeviceStatus = DeviceStatus.OFFLINE,
    val temperature: Float? = null,
    val battery: Int = 0,
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    val deviceTypeStr: String = "",
    val iconUrl: String? = null,
    val userDeviceId: Int = 0,
    val mac: String? = null,
    val userIndexId: Int = 0,
    val userMeasurementId: Int = 0,
    val userGroupId: Int = 0,
    val sceneId: String = "",
    val indexId: Int = 0,
    val remark: String = "",
    val deviceImgUrl: String = "",
) : Serializable
