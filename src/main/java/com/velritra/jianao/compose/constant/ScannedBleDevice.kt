/*
 * Immutable snapshot of one BLE scan hit, including its rssi reading.
 */
package com.velritra.jianao.compose.constant

data class ScannedBleDevice(
    val deviceName: String,
    val mac: String,
    val deviceType: String,
    val deviceId: Int,
    val rssi: Int,
    val deviceImgUrl: String
)
