/*
 * Models a device link as a sealed set of states and turns either a link state or a device status
 * into a localized label read from string resources. Because the hierarchy is sealed, the when
 * expressions need no else branch, and adding a state forces each of them to handle it.
 */
@file:JvmName("ConnectionStateKt")

package com.velritra.jianao.compose.constant

import android.content.Context
import com.velritra.jianao.R

sealed class ConnectionState {

    data object Disconnected : ConnectionState()

    data class Connecting(val mac: String) : ConnectionState()

    data class Connected(val mac: String) : ConnectionState()

    data class Reconnecting(val mac: String) : ConnectionState()

    data class Error(val mac: String, val message: String) : ConnectionState()
}

/**
 * Only the kind of state picks the label; the MAC and the error message are not shown.
 */
fun getNameByConnectionState(context: Context, connectionState: ConnectionState): String {
    return when (connectionState) {
        ConnectionState.Disconnected -> context.getString(R.string.disconnected)
        is ConnectionState.Connecting -> context.getString(R.string.connecting)
        is ConnectionState.Connected -> context.getString(R.string.connected)
        is ConnectionState.Reconnecting -> context.getString(R.string.reconnecting)
        is ConnectionState.Error -> context.getString(R.string.health_target_device_info_status_connect_failure)
    }
}


fun getNameByDeviceStatus(context: Context, deviceStatus: DeviceStatus): String {
    return when (deviceStatus) {
        DeviceStatus.ONLINE -> context.getString(R.string.online_state)
        DeviceStatus.OFFLINE -> context.getString(R.string.offline_state)
    }
}
