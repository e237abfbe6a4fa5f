/*
 * Wraps a device-click callback as a (DeviceInfo) -> Unit object, passing each clicked DeviceInfo
 * through unchanged.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.DeviceInfo

/**
 * 通用设备点击处理类
 */
internal class CommonDeviceClickAction(private val onCommonDeviceClick: (DeviceInfo) -> Unit) :
    (DeviceInfo) -> Unit {
    override fun invoke(it: DeviceInfo) {
        onCommonDeviceClick(it)
    }
}
