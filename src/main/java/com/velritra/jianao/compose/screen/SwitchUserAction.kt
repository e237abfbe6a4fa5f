/*
 * Starts a user switch: each call shows the switch-user dialog by setting its flag and stores the
 * chosen DeviceInfo in newDevice.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.constant.DeviceInfo

/**
 * 切换用户处理类
 */
internal class SwitchUserAction(
    private val showSwitchUserDialog: MutableState<Boolean>,
    private val newDevice: MutableState<DeviceInfo>
) : (DeviceInfo) -> Unit {
    override fun invoke(it: DeviceInfo) {
        showSwitchUserDialog.value = true
        newDevice.value = it
    }
}
