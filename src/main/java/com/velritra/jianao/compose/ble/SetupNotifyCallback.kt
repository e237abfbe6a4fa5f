/*
 * Receives the BLE write result code for notify setup and ignores it.
 */
package com.velritra.jianao.compose.ble

import com.inuker.bluetooth.library.connect.response.BleWriteResponse

/**
 * 设置通知回调实现
 */
internal class SetupNotifyCallback : BleWriteResponse {
    override fun onResponse(code: Int) {
        // 通知设置结果，不做额外处理
    }
}
