/*
 * Receives the result code of a BLE unnotify request and ignores it.
 */
package com.velritra.jianao.compose.ble

import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse

/**
 * 清理设备回调实现
 */
internal class CleanupDeviceCallback : BleUnnotifyResponse {
    override fun onResponse(code: Int) {
        // 清理指令发送结果，不做额外处理
    }
}
