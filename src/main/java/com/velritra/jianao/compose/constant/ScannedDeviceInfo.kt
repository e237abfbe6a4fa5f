/*
 * Device description where only userDeviceId is required, so a caller may construct it from that
 * alone.
 */
package com.velritra.jianao.compose.constant

data class ScannedDeviceInfo(
    val deviceName: String = "",
    val deviceType: String = "",
    val deviceId: Int = 0,
    val indexId: Int = 0,
    val userDeviceId: Int,
    val deviceImgUrl: String = "",
    val mac: String = "",
)
