/*
 * Tracks one device's connection state and latest parsed data; identity rests only on mac, so
 * copies differing in state or data compare equal.
 */
package com.velritra.jianao.compose.constant

import com.velritra.jianao.compose.parser.ParsedBleData

data class ConnectedBleDevice(
    val mac: String,
    val deviceName: String,
    val deviceType: String,
    val connectionState: ConnectionState,
    val lastParsedData: ParsedBleData? = null,
    val lastDataTime: Long = 0L,
    val indexId: Int = 0,
    val userDeviceId: Int?
) {
    // Only use MAC for equality comparison
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectedBleDevice) return false
        return mac == other.mac
    }

    /**
     * Hashes mac alone to stay consistent with equals, so sets and map keys hold one entry per
     * mac.
     */
    override fun hashCode(): Int {
        return mac.hashCode()
    }
}
