/*
 * Holds the detail-page state for one device type as an immutable snapshot, so each change comes
 * from a data-class copy that produces a new instance.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * Only the three readings are required; the shared fields default to a disconnected device with no
 * records and a 00:00 duration.
 */
data class BomState(
    val spo: Int,
    val pi: Float,
    val pr: Int,
    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList()
) : DeviceDetailState()
