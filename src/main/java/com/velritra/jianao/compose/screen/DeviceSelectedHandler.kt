package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.DeviceInfo

/**
 * One shared instance usable wherever a (DeviceInfo) -> Unit is expected.
 */
object DeviceSelectedHandler : (DeviceInfo) -> Unit {
    // Default selection handler; ignores the selected device.
    override fun invoke(it: DeviceInfo) {
    }
}
