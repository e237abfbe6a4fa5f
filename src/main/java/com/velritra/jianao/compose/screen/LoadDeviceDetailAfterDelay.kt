/*
 * Suspending helper that waits, then asks the model to load device detail data for the device's
 * scene and the selected measurement.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableIntState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.model.DeviceDetailModel
import kotlinx.coroutines.delay

suspend fun loadDeviceDetailAfterDelay(
    deviceDetailModel: DeviceDetailModel,
    device: DeviceInfo,
    pageSize: Int,
    selectedUserMeasurementId: MutableIntState
) {
    // Pauses 3000 ms; if the calling coroutine is cancelled during this pause, the load never
    // runs.
    delay(3000L)
    // The selected measurement id is read only after the pause, so a selection changed while
    // waiting is the one used.
    deviceDetailModel.loadDeviceDetailData(
        device.deviceTypeStr,
        device.userIndexId,
        selectedUserMeasurementId.intValue,
        device.sceneId.toInt(),
        pageSize
    )
}
