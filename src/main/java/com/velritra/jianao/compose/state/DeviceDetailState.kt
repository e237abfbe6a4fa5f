/*
 * Defines the fields every device detail state must supply; because the class is sealed, its
 * subclasses stay within this package and module, so a when over them can be exhaustive.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * 设备详情页基类
 * 包含所有设备共有的属性
 */
sealed class DeviceDetailState {
    abstract val device: DeviceInfo
    abstract val connectionState: ConnectionState
    abstract val measurementDuration: String
    abstract val userMeasurements: List<UserMeasurement>
    abstract val allRecords: List<RecentRecordInfo>
}
