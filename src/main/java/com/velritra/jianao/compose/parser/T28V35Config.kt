/*
 * Groups a device's battery level, its time-sync support flag and the hex text it was read from.
 */
package com.velritra.jianao.compose.parser

data class T28V35Config(
    val batteryLevel: Int,
    val isSupportSyncTime: Boolean,
    val rawHex: String
)
