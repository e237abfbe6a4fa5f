/*
 * Supplies the nearby-device section of a lazy grid as composable item content. It reads the
 * scanning flag, scanned devices, per-MAC connection states and connected devices from Compose
 * state holders and passes plain values to NearDevice. Scan and connect requests are sent back to
 * the BLE manager.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.ScannedBleDevice

/**
 * Holding State references rather than snapshots lets each recomposition read current data, and
 * selectedDeviceMac is the only field this item writes.
 */
internal class SearchNearDeviceItem(
    private val isScanning: State<Boolean>,
    private val scannedDevices: State<List<ScannedBleDevice>>,
    private val connectionStates: State<Map<String, ConnectionState>>,
    private val devices: State<List<DeviceInfo>>,
    private val bleManager: BleDeviceManager,
    private val selectedDeviceMac: MutableState<String>
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // Each .value read here subscribes the item to that state, so a change in any of the four
        // recomposes it. On connect, the chosen MAC is stored before the manager is asked to
        // connect.
        NearDevice(
            isScanning = isScanning.value,
            scannedDevices = scannedDevices.value,
            connectionStates = connectionStates.value,
            connectedDevices = devices.value,
            onScan = { bleManager.startScan() },
            onConnect = { device ->
                selectedDeviceMac.value = device.mac
                bleManager.connect(device.mac)
            }
        )
    }
}
