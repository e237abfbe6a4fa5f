/*
 * Serves as the cleanup result of a Compose DisposableEffect, so it runs when the effect leaves
 * composition or its keys change.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.velritra.jianao.compose.ble.BleDeviceManager

class SearchDeviceDisposeEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val bleManager: BleDeviceManager
) : DisposableEffectResult {
    override fun dispose() {
        // Detaching the observer stops lifecycle events from reaching handlers for a screen that
        // is gone.
        lifecycleOwner.lifecycle.removeObserver(observer)
        // Ending the scan here stops BLE scanning from running on after the effect is disposed.
        bleManager.stopScan()
    }
}
