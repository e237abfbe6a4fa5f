/*
 * Starts a scan by first stopping any current scan. It then calls startScan with the list that
 * getDeviceTypeList builds from the device's deviceType.
 */
package com.velritra.jianao.compose.screen

import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.getDeviceTypeList

class SearchDeviceScreenStartScan(val bleManager: BleDeviceManager, private val device: NewDevice): () -> Unit {
    override fun invoke(): Unit {
        bleManager.stopScan()
        bleManager.startScan(getDeviceTypeList(device.deviceType))
        return Unit
    }
}
