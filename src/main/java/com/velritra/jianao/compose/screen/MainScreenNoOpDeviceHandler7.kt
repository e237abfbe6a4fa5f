/*
 * Stateless callback object that takes a DeviceInfo and discards it without side effects.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.DeviceInfo

/** 忽略设备信息的空操作回调。 */
internal object MainScreenNoOpDeviceHandler7 : (DeviceInfo) -> Unit {
    override fun invoke(value: DeviceInfo) = Unit
}
