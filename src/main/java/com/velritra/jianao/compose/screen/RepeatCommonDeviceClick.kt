/*
 * Callable that hides the switch-user dialog, resets the pending device to a blank DeviceInfo, and
 * passes the previous device to the callback.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.constant.DeviceInfo

class RepeatCommonDeviceClick(
    private val onRepeatCommonDeviceClick: (DeviceInfo) -> Unit,
    private val newDevice: MutableState<DeviceInfo>,
    private val showSwitchUserDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Read first, because after the reset the callback would get the blank device.
        val deviceToConnect = newDevice.value
        showSwitchUserDialog.value = false
        // 清空新设备
        newDevice.value = DeviceInfo()
        onRepeatCommonDeviceClick(deviceToConnect)
    }
}
