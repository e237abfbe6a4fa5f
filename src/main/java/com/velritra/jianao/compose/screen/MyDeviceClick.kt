/*
 * Function object that forwards each call to the wrapped device-click callback.
 */
package com.velritra.jianao.compose.screen

/**
 * 我的设备处理类
 */
class MyDeviceClick(
    private val onMyDeviceClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onMyDeviceClick()
    }
}
