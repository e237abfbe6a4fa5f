/*
 * Holds a device's settings, realtime readings and session totals as one immutable value. It also
 * carries the five device-detail fields it overrides from DeviceDetailState.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

/**
 * As a data class, changes go through copy(), so each update yields a new instance. Any field left
 * unset defaults to zero, "00:00", empty lists or Disconnected.
 */
data class VenState(
    val runStatus: Int = 0,
    val mode: Int = 0,
    val humidifyLevel: Int = 0,
    val rampMinutes: Int = 0,
    val respiratoryRate: Int = 0,
    val realtimePressure: Float = 0f,
    val realtimeTidalVolume: Int = 0,
    val realtimeLeakLpm: Float = 0f,
    val realtimeMinuteVentL: Float = 0f,
    val therapyMinutes: Int = 0,
    val ahi: Int = 0,
    val avgPressure: Float = 0f,
    val avgLeakLpm: Float = 0f,

    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList()
) : DeviceDetailState()
