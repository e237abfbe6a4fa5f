/*
 * Singleton no-op callback that accepts a DeviceInfo and ignores it.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.DeviceInfo

object DeviceDetailScreenDeviceCallback : (DeviceInfo) -> Unit {
    override fun invoke(it: DeviceInfo) {}
}
