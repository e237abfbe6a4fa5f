/*
 * Binds a scanned BLE device to a connect callback, so the pair works as a no-argument click
 * handler.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.ScannedBleDevice

internal class NearDeviceConnectAction(
    private val onConnect: (ScannedBleDevice) -> Unit,
    private val device: ScannedBleDevice
) : () -> Unit {
    override fun invoke() {
        onConnect(device)
    }
}
