/*
 * Gives a DeviceDetailState with no device-specific fields, only the shared properties.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * Every parameter has a default, so UnknownState() yields a disconnected state with empty lists
 * and a "00:00" duration.
 */
data class UnknownState(
    // Props
    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList()
) : DeviceDetailState()
