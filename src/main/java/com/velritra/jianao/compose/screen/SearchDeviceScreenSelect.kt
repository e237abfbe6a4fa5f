/*
 * Handles a tap on a scanned device. It first stores the device's MAC in shared Compose state,
 * which the UI can read, and then asks the BLE manager to connect to that address.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ScannedBleDevice

class SearchDeviceScreenSelect(val selectedDeviceMac: MutableState<String?>, private val bleManager: BleDeviceManager): (ScannedBleDevice) -> Unit {
    override fun invoke(item: ScannedBleDevice): Unit{
        selectedDeviceMac.value = item.mac
        bleManager.connect(item.mac);
        return Unit;
    }
}
