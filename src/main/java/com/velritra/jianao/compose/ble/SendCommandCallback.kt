/*
 * Receives the result code of a BLE write command and ignores it.
 */
package com.velritra.jianao.compose.ble

import com.inuker.bluetooth.library.connect.response.BleWriteResponse

/**
 * 发送指令回调实现
 */
internal class SendCommandCallback : BleWriteResponse {
    override fun onResponse(code: Int) {
        // 指令发送结果，不做额外处理
    }
}
