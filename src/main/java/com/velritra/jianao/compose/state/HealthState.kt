/*
 * Builds one read-only snapshot of the health screen's state during composition by reading
 * StateFlows from a HealthViewModel and a BleDeviceManager. rememberHealthState gets both objects
 * once and subscribes to each flow with collectAsState. It then packs the current values and the
 * two objects into a HealthState. Any emission from either source recomposes the caller, which
 * calls the function again and gets a fresh HealthState. The class therefore holds no mutable
 * state of its own, and actions go through the exposed deviceViewModel and bleManager.
 */
package com.velritra.jianao.compose.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.model.HealthViewModel
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.utils.AppContainer

/**
 * Every field is a value captured at one composition. Keep this list in step with the named
 * arguments in rememberHealthState, the only place shown that constructs it.
 */
class HealthState(
    val deviceViewModel: HealthViewModel,
    val bleManager: BleDeviceManager,
    val isScanning: Boolean,
    val connectionStates: Map<String, ConnectionState>,
    val deviceData: Map<String, List<ParsedBleData>>,
    val deviceBattery: Map<String, String>,
    val devices: List<DeviceInfo>,
    val isLoading: Boolean,
    val error: String?,
    val recentRecord: List<RecentRecordInfo>,
    val isRecordLoading: Boolean,
    val recordError: String?,
    val deviceConnectedAt: Map<String, Long>
) {
    companion object {
        @Composable
        fun rememberHealthState(context: Context): HealthState {
            // remember has no keys, so this lookup and its PubModel are created only on first
            // composition. A different context passed later is ignored while this call stays in
            // composition.
            val deviceViewModel = remember {
                HealthViewModel.getInstance(context, PubModel(AppContainer.repositoryManager(context)))
            }
            // Same for the BLE manager, which receives its own PubModel built from the same
            // repositoryManager call.
            val bleManager = remember {
                BleDeviceManager.getInstance(context, PubModel(AppContainer.repositoryManager(context)))
            }

            // Collect states from BleDeviceManager
            val isScanning by bleManager.isScanning.collectAsState()
            // Each collectAsState subscription lives as long as this call stays in composition,
            // and the by delegate reads the latest value, so a new map emitted by the manager
            // triggers recomposition.
            val connectionStates by bleManager.connectionStates.collectAsState()
            val deviceData by bleManager.deviceData.collectAsState()
            val deviceBattery by bleManager.deviceBattery.collectAsState()
            val deviceConnectedAt by bleManager.deviceConnectedAt.collectAsState()

            // Collect states from HealthViewModel
            val devices by deviceViewModel.devices.collectAsState()
            val isLoading by deviceViewModel.isLoading.collectAsState()
            val error by deviceViewModel.error.collectAsState()
            val recentRecord by deviceViewModel.recentRecord.collectAsState()
            val isRecordLoading by deviceViewModel.isRecordLoading.collectAsState()
            val recordError by deviceViewModel.recordError.collectAsState()


            // A new object is built on every recomposition, so a HealthState kept past that point
            // holds stale values.
            return HealthState(
                deviceViewModel = deviceViewModel,
                bleManager = bleManager,
                isScanning = isScanning,
                connectionStates = connectionStates,
                deviceData = deviceData,
                deviceBattery = deviceBattery,
                devices = devices,
                isLoading = isLoading,
                error = error,
                recentRecord = recentRecord,
                isRecordLoading = isRecordLoading,
                recordError = recordError,
                deviceConnectedAt = deviceConnectedAt
            )
        }
    }
}
