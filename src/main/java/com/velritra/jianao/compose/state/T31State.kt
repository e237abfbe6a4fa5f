/*
 * Holds detail-screen state for a temperature device: the latest parsed reading, max and min
 * values, battery info as string pairs, and the shared DeviceDetailState properties, which default
 * to empty and disconnected.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.parser.TemperatureData

/**
 * t31Data has no default, so each instance needs a reading; progress is recomputed from it on
 * every read, e.g. 35 gives (35 - 25) / 20 = 0.5, while 20 and 50 clamp to 0 and 1.
 */
data class T31State(
    val t31Data: TemperatureData,
    val maxTemp: Float = 0f,
    val minTemp: Float = 0f,
    val deviceBattery: Map<String, String> = emptyMap(), // 电量信息
    // Props
    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList()
) : DeviceDetailState() {
    // 将 25..45 的温度映射到 0..1
    val progress: Float
        get() = ((t31Data.temperature - 25f) / (45f - 25f)).coerceIn(0f, 1f)

}
