/*
 * Builds the per-device-type UI state for the device detail screen by collecting StateFlows from
 * DeviceDetailModel, BleDeviceManager and, for blood pressure, BpmManager. Each composable
 * function reads shared maps keyed by the device's mac, picks the most recent parsed packet of its
 * own type from that mac's packet collection, and substitutes defaults where nothing has arrived.
 * Because every flow is read through collectAsState, any emission recomposes the caller and yields
 * a fresh state object, so the composable functions must be called during composition. The manager
 * lookups sit inside remember, so they run once per call site rather than on every recomposition.
 */
package com.velritra.jianao.compose.state

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.bpmhepler.BpmManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.model.DeviceDetailModel
import com.velritra.jianao.compose.parser.BloodOxygenData
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.parser.VentilatorData
import com.velritra.jianao.utils.AppContainer

/**
 * 负责封装 设备详情页面专用的状态工厂
 */
object DeviceDetailStateFactory {

    /**
     * Merges live BLE readings with BpmManager's measuring flags and cuff pressure into one
     * BpmState for the given device.
     */
    @Composable
    fun rememberBpmState(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): BpmState {
        // userMeasurements and allRecord are not keyed by mac; whatever the model currently holds
        // is passed through unchanged.
        val userMeasurements by deviceDetailModel.userMeasurements.collectAsState()

        val allRecord by deviceDetailModel.allRecord.collectAsState()

        // The remember block, including building PubModel, runs only on first composition at this
        // call site; later recompositions reuse the stored manager.
        val bleManager = remember { BleDeviceManager.getInstance(context,
            PubModel(AppContainer.repositoryManager(context)))}

        val bpmManager = remember { BpmManager.getInstance() }
        // deviceData maps each mac to a collection of parsed packets of mixed types, which is why
        // each function filters by type before picking one.
        val bleStateMap by bleManager.deviceData.collectAsState()
        val durationMap by bleManager.connectionDurations.collectAsState()
        val connectionStatesMap by bleManager.connectionStates.collectAsState()
        val bpmActiveUserMap by bleManager.bpmActiveUserGroupMap.collectAsState()
        val bpmMeasuringMacs by bpmManager.bpmMeasuringMacs.collectAsState()
        val bpmMeasuringPressureMap by bpmManager.bpmMeasuringPressure.collectAsState()

        // Takes the latest BloodPressureData for this mac. With no entry or no matching item, a
        // default BloodPressureData supplies sbp, dbp and pulse.
        val bloodPressureData = (bleStateMap[device.mac]
            ?.filterIsInstance<BloodPressureData>()?.lastOrNull()
            ?: BloodPressureData())

        // Falls back to "00:00" when the manager holds no duration for this mac.
        val time = durationMap[device.mac] ?: "00:00"
        // Cuff pressure reads 0 whenever BpmManager has no entry for this mac, not only when the
        // cuff is deflated.
        val pressure = bpmMeasuringPressureMap[device.mac] ?: 0
        val sbp = bloodPressureData.sbp
        val dbp = bloodPressureData.dbp
        val pulse = bloodPressureData.pulse
        // True only while this mac is present in BpmManager's measuring set; the BLE connection
        // state does not affect it.
        val isMeasuring = device.mac in bpmMeasuringMacs
        // -1 is the fallback when no active user group is recorded for this mac.
        val activeUserGroup = bpmActiveUserMap[device.mac] ?: -1
        // A mac with no entry in the connection map is treated as Disconnected.
        val connectionState =
            connectionStatesMap[device.mac] ?: ConnectionState.Disconnected

        return BpmState(
            sbp = sbp,
            dbp = dbp,
            pulse = pulse,
            pressure = pressure,
            isMeasuring = isMeasuring,
            activeUserGroupId = activeUserGroup,
            device = device,
            userMeasurements = userMeasurements,
            measurementDuration = time,
            connectionState = connectionState,
            allRecords = allRecord
        )
    }

    /**
     * Same lookup pattern as the blood pressure state, reduced to a single temperature reading.
     */
    @Composable
    fun rememberT28State(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): T28State {
        val userMeasurements by deviceDetailModel.userMeasurements.collectAsState()
        val allRecord by deviceDetailModel.allRecord.collectAsState()
        val bleManager = remember { BleDeviceManager.getInstance(context,PubModel(
            AppContainer.repositoryManager(context))) }
        val bleStateMap by bleManager.deviceData.collectAsState()
        val durationMap by bleManager.connectionDurations.collectAsState()
        val connectionStatesMap by bleManager.connectionStates.collectAsState()


        // lastOrNull picks the latest TemperatureData of the buffer BleDeviceManager appends to.
        val temperatureData = bleStateMap[device.mac]?.filterIsInstance<TemperatureData>()?.lastOrNull() ?: TemperatureData()
        val time = durationMap[device.mac] ?: "00:00"
        // When no TemperatureData exists for this mac, this value comes from a default-constructed
        // TemperatureData.
        val temperature = temperatureData.temperature
        val connectionState = connectionStatesMap[device.mac] ?: ConnectionState.Disconnected

        return T28State(
            currentTemperature = temperature,
            device = device,
            userMeasurements = userMeasurements,
            measurementDuration = time,
            connectionState = connectionState,
            allRecords = allRecord
        )
    }

    /**
     * Like the T28 state, but also exposes battery data and the minimum and maximum over every
     * buffered temperature reading for this mac.
     */
    @Composable
    fun rememberT31State(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): T31State {
        val userMeasurements by deviceDetailModel.userMeasurements.collectAsState()
        val allRecord by deviceDetailModel.allRecord.collectAsState()
        val bleManager = remember { BleDeviceManager.getInstance(context,PubModel(
            AppContainer.repositoryManager(context))) }
        val bleStateMap by bleManager.deviceData.collectAsState()
        // The whole battery map is handed to T31State, not an entry looked up by mac.
        val bleStateMapBattery by bleManager.deviceBattery.collectAsState()
        val durationMap by bleManager.connectionDurations.collectAsState()
        val connectionStatesMap by bleManager.connectionStates.collectAsState()

        val temperatureData = bleStateMap[device.mac]?.filterIsInstance<TemperatureData>()?.lastOrNull() ?: TemperatureData()
        
        // All readings for this mac, used only for the range below. The single current value above
        // is the latest, from lastOrNull.
        val allTemperatureData = bleStateMap[device.mac]?.filterIsInstance<TemperatureData>() ?: emptyList()

        // Range covers every buffered reading, e.g. readings 36.5, 37.2, 36.8 give minTemp 36.5
        // and maxTemp 37.2; with no readings both fall back to 0f.
        val minTemp = allTemperatureData.map { it.temperature }.minOrNull() ?: 0f
        
        // Uses the same list as minTemp, so both are 0f together when the list is empty.
        val maxTemp = allTemperatureData.map { it.temperature }.maxOrNull() ?: 0f
        val time = durationMap[device.mac] ?: "00:00"
        val connectionState = connectionStatesMap[device.mac] ?: ConnectionState.Disconnected
        // t31Data is the latest reading, while minTemp and maxTemp span the whole buffer, so the
        // current value always lies within the range when readings exist.
        return T31State(
            t31Data = temperatureData,
            minTemp = minTemp,
            maxTemp = maxTemp,
            deviceBattery = bleStateMapBattery,
            device = device,
            userMeasurements = userMeasurements,
            measurementDuration = time,
            connectionState = connectionState,
            allRecords = allRecord
        )
    }

    /**
     * Splits ventilator packets by packetType: status packets feed live running parameters, and
     * therapy packets feed session totals.
     */
    @Composable
    fun rememberVenState(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): VenState {
        val userMeasurements by deviceDetailModel.userMeasurements.collectAsState()
        val allRecord by deviceDetailModel.allRecord.collectAsState()
        val bleManager = remember {
            BleDeviceManager.getInstance(context, PubModel(AppContainer.repositoryManager(context)))
        }
        val bleStateMap by bleManager.deviceData.collectAsState()
        val durationMap by bleManager.connectionDurations.collectAsState()
        val connectionStatesMap by bleManager.connectionStates.collectAsState()

        val time = durationMap[device.mac] ?: "00:00"

        // Null when the map has no entry for this mac, which makes both lookups below null and
        // every field fall to its default.
        val ventData = bleStateMap[device.mac]?.filterIsInstance<VentilatorData>()

        // 取最新包
        val statusData = ventData?.findLast { it.packetType == 1 }
        // findLast scans from the end, so for packets [type 1 A, type 2 B, type 1 C] status is C
        // and therapy is B; the two may come from different moments.
        val therapyData = ventData?.findLast { it.packetType == 2 }

        // Each field defaults to 0 or 0f on its own, so status fields can be filled while therapy
        // fields are still zero if no type 2 packet has arrived.
        return VenState(
            // 实时运行参数
            runStatus = statusData?.runStatus ?: 0,
            mode = statusData?.mode ?: 0,
            humidifyLevel = statusData?.humidifyLevel ?: 0,
            rampMinutes = statusData?.rampMinutes ?: 0,
            respiratoryRate = statusData?.respRate ?: 0,

            // 实时监测数据
            realtimePressure = statusData?.realtimePressure ?: 0f,
            realtimeTidalVolume = statusData?.realtimeTidalVolume ?: 0,
            realtimeLeakLpm = statusData?.realtimeLeakLpm ?: 0f,
            realtimeMinuteVentL = statusData?.realtimeMinuteVentL ?: 0f,

            // 本次治疗数据
            therapyMinutes = therapyData?.therapyMinutes ?: 0,
            ahi = therapyData?.ahi ?: 0,
            avgPressure = therapyData?.avgPressure ?: 0f,
            avgLeakLpm = therapyData?.avgLeakLpm ?: 0f,

            device = device,
            userMeasurements = userMeasurements,
            measurementDuration = time,
            connectionState = connectionStatesMap[device.mac] ?: ConnectionState.Disconnected,
            allRecords = allRecord
        )
    }

    /**
     * Builds the blood oxygen state from the latest BloodOxygenData for this mac, with the same
     * duration and connection fallbacks as the other device types.
     */
    @Composable
    fun rememberBomState(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): BomState {
        val userMeasurements by deviceDetailModel.userMeasurements.collectAsState()
        val allRecord by deviceDetailModel.allRecord.collectAsState()
        val bleManager = remember { BleDeviceManager.getInstance(context,PubModel(
            AppContainer.repositoryManager(context))) }
        val bleStateMap by bleManager.deviceData.collectAsState()
        val durationMap by bleManager.connectionDurations.collectAsState()
        val connectionStatesMap by bleManager.connectionStates.collectAsState()

        // spo, pi and pr come from the latest BloodOxygenData for this mac, or from a default
        // instance when there is none.
        val bloodOxygenData = bleStateMap[device.mac]?.filterIsInstance<BloodOxygenData>()?.lastOrNull() ?: BloodOxygenData()
        // Falls back to "00:00" when no duration is recorded for this mac.
        val time = durationMap[device.mac] ?: "00:00"
        val bloodOxygen = bloodOxygenData.spo
        val perfusionIndex = bloodOxygenData.pi
        val pulseRate = bloodOxygenData.pr
        val connectionState = connectionStatesMap[device.mac] ?: ConnectionState.Disconnected

        // spo, pi and pr are passed under their short names; the longer local names exist only in
        // this function.
        return BomState(
            spo = bloodOxygen,
            pi = perfusionIndex,
            pr = pulseRate,
            device = device,
            userMeasurements = userMeasurements,
            measurementDuration = time,
            connectionState = connectionState,
            allRecords = allRecord
        )
    }


    // 暂不处理
    fun rememberUnknownState(context: Context, device: DeviceInfo,deviceDetailModel: DeviceDetailModel): DeviceDetailState {
        // Returns a fixed placeholder (empty lists, "00:00", Disconnected) whatever the device's
        // real state; it reads no flows and is not @Composable, so it can be called outside
        // composition.
        return UnknownState(
            device = device,
            userMeasurements = emptyList(),
            measurementDuration = "00:00",
            connectionState = ConnectionState.Disconnected,
            allRecords = emptyList()
        )
    }
}
