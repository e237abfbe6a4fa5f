package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * 血压计状态
 */
data class BpmState(
    val sbp: Int, // 收缩压 high
    val dbp: Int, // 舒张压 low
    val pulse: Int, // 脉率
    val pressure: Int, // 气压
    val isMeasuring: Boolean = false,
    val activeUserGroupId: Int= -1, // 激活的用户ID
    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList()
) : DeviceDetailState()
