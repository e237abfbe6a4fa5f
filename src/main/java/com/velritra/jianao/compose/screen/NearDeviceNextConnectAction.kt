/*
 * Turns a connect callback plus a stored next device into a no-argument action that connects to
 * that device.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.compose.constant.ScannedBleDevice

internal class NearDeviceNextConnectAction(
    private val onConnect: (ScannedBleDevice) -> Unit,
    private val nextDevice: ScannedBleDevice
) : () -> Unit {
    override fun invoke() {
        onConnect(nextDevice)
    }
}
