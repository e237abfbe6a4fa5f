/*
 * Detail state for a temperature device. It adds the current reading and a derived progress value
 * to the shared DeviceDetailState fields, and every field except the temperature has a default.
 */
package com.velritra.jianao.compose.state

import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo

data class T28State(
    val currentTemperature: Float,
    override val device: DeviceInfo = DeviceInfo(),
    override val userMeasurements: List<UserMeasurement> = emptyList(),
    override val measurementDuration: String = "00:00",
    override val connectionState: ConnectionState = ConnectionState.Disconnected,
    override val allRecords: List<RecentRecordInfo> = emptyList(),
) : DeviceDetailState() {
    val progress: Float
        get() {
            val minTemp = 25f
            val maxTemp = 45f
            // Maps 25 to 45 degrees onto 0 to 1. For example, 35 gives 10/20 = 0.5, and 50 is
            // clamped to 1.
            return ((currentTemperature - minTemp) / (maxTemp - minTemp)).coerceIn(0f, 1f)
        }
}
