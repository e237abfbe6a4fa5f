package com.velritra.jianao.compose.constant

/**
 * Every state except Disconnected carries the MAC of its device.
 */
sealed class ConnectionState {

    data object Disconnected : ConnectionState()

    data class Connecting(val mac: String) : ConnectionState()

    data class Connected(val mac: String) : ConnectionState()

    data class Reconnecting(val mac: String) : ConnectionState()

    data class Error(val mac: String, val message: String) : ConnectionState()
}
