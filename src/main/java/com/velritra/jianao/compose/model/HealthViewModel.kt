/*
 * Backs a health page with the user's bound devices and latest measurement records, exposed as
 * read-only StateFlows for the UI to collect. Device lists come from pubModel.getAllBindDevice,
 * are mapped to DeviceInfo and handed to BleDeviceManager. Record lists come from
 * pubModel.getRecentRecord and are mapped to RecentRecordInfo by decoding each stored JSON result
 * by device type. Connection callbacks compare the connected MACs with the last seen set, report
 * the changed devices' online flag and battery to the server, then reload the list. All four
 * requests run on the io scheduler and write state on the main thread, and the companion object
 * keeps one shared instance.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords
import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.api.entity.rsp.newRsp.RecentRecordResp
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.constant.BOMResult
import com.velritra.jianao.compose.constant.BPMResult
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceStatus
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.constant.T28Result
import com.velritra.jianao.compose.constant.T31Result
import com.velritra.jianao.compose.constant.VenResult
import com.velritra.jianao.compose.constant.parseBOMResult
import com.velritra.jianao.compose.constant.parseBPMResult
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.constant.parseT28Result
import com.velritra.jianao.compose.constant.parseT31Result
import com.velritra.jianao.compose.constant.parseVenResult
import com.velritra.jianao.utils.common.CommonUtils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Health页面ViewModel
 * 管理设备列表状态
 */
class HealthViewModel(
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {

    /**
     * After each successful device load, the new list goes to this manager through
     * updateCardDevice, so it always receives the list just stored in _devices.
     */
    private val bleDeviceManager = BleDeviceManager.getInstance(context, pubModel)

    // 设备列表
    private val _devices = MutableStateFlow<List<DeviceInfo>>(emptyList())
    /**
     * The list is replaced as a whole on each successful load, never edited in place. Every entry
     * is built with status OFFLINE by convertToDeviceInfo.
     */
    val devices: StateFlow<List<DeviceInfo>> = _devices

    // 加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // 错误信息
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    // Recent record
    private val _recentRecord = MutableStateFlow<List<RecentRecordInfo>>(emptyList())
    val recentRecord: StateFlow<List<RecentRecordInfo>> = _recentRecord

    // Recent record loading state
    private val _isRecordLoading = MutableStateFlow(false)
    val isRecordLoading: StateFlow<Boolean> = _isRecordLoading

    // Recent record error
    private val _recordError = MutableStateFlow<String?>(null)
    val recordError: StateFlow<String?> = _recordError

    /**
     * Every load below assigns this one field, so each new load replaces the handle of the
     * one before. dispose() then reaches only the most recent load.
     */
    private var disposable: Disposable? = null
    /** The last status update, which the next one cancels without cancelling a load in flight. */
    private var statusDisposable: Disposable? = null
    /**
     * Set by maybeUpdateOnFirstLoad and never cleared in this class, so the first full status
     * report happens once per instance; resetInstance gives a new instance with it false again.
     */
    private var hasEnteredUpdated = false
    /**
     * Starts empty, so on the first connection callback every Connected MAC counts as newly
     * connected.
     */
    private var knownConnectedMacs: Set<String> = mutableSetOf()

    /**
     * Handle connection state changes - update remote server only for increased/decreased connections
     * 处理连接状态变化 - 仅当连接数量增加或减少时才更新远程服务器
     */
    fun onConnectionStatesChanged(
        connectionStates: Map<String, ConnectionState>,
        batteryMap: Map<String, String>
    ) {
        // 提取当前所有已连接设备的MAC地址（只关心Connected状态）
        val currentConnectedMacs = connectionStates.filter { (_, state) ->
            state is ConnectionState.Connected
        }.keys

        // 计算连接数量的变化
        val newlyConnectedMacs = currentConnectedMacs.filter { it !in knownConnectedMacs }
        // Any state other than Connected counts as not connected, so a MAC that leaves Connected
        // for any other state lands here.
        val newlyDisconnectedMacs = knownConnectedMacs.filter { it !in currentConnectedMacs }

        // 仅当有设备新连接或断开时才更新
        // Only devices already in the list are reported, so a changed MAC with no matching device
        // sends nothing. Both changes go in one request, since each status request cancels the one
        // before: with known {A, B} and current {B, C}, C goes up as online and A as offline. The
        // map covers exactly the filtered devices, so their isOnline never falls back to the
        // stored status.
        val changedMap = newlyConnectedMacs.associateWith { true } + newlyDisconnectedMacs.associateWith { false }
        // When nothing changed, changedMap is empty, the filter yields no devices and
        // updateDevicesStatus returns at its empty check, so no request is sent and no earlier one
        // is cancelled.
        updateDevicesStatus(_devices.value.filter { it.mac in changedMap }, changedMap, batteryMap)

        // 更新已知的已连接MAC集合
        knownConnectedMacs = currentConnectedMacs.toSet()

        // 连接/断开后刷新设备列表
        refreshDeviceListAndUpdateStatus(connectionStates, batteryMap)
    }

    /**
     * 首次加载到设备时上报一次所有设备状态
     */
    fun maybeUpdateOnFirstLoad(
        devices: List<DeviceInfo>,
        connectionStates: Map<String, ConnectionState>,
        batteryMap: Map<String, String>
    ) {
        // Later calls do nothing, and so does a call with an empty list, which leaves the flag
        // false so a later non-empty list can still trigger the report.
        if (devices.isNotEmpty() && !hasEnteredUpdated) {
            hasEnteredUpdated = true
            // Only Connected maps to true. A device whose MAC is absent from connectionStates
            // falls back to its stored status inside updateDevicesStatus.
            val connectionMap = connectionStates.mapValues { it.value is ConnectionState.Connected }
            updateDevicesStatus(devices, connectionMap, batteryMap)
        }
    }

    /**
     * 刷新页面
     */
    fun refreshPage() {
        // Both loads below assign disposable, and loadRecentRecord runs last, so after this call
        // the field holds the record request's handle.
        disposable?.dispose()
        loadDeviceList()
        loadRecentRecord()
    }

    /**
     * 加载设备列表
     */
    fun loadDeviceList() {
        // The flag goes up and the old error is cleared before the request. Both the success and
        // the error callback set the flag back to false.
        _isLoading.value = true
        _error.value = null

        val user = VelritraApplication.getInstance().user
        // With no user, an empty userId is still sent rather than skipping the request.
        val userId = user?.userId ?: ""
        val uiSceneType = ""

        // Work runs on the io scheduler and callbacks run on the main thread, so the StateFlow
        // writes below happen on the main thread.
        disposable = pubModel.getAllBindDevice(userId, uiSceneType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // A null result or a null userIndices gives an empty list, which clears
                        // the shown devices.
                        val userIndices = response.getResult()?.userIndices ?: emptyList()
                        _devices.value = userIndices.map { convertToDeviceInfo(it) }
                        // This runs after _devices is assigned, so the manager gets the freshly
                        // converted list.
                        bleDeviceManager.updateCardDevice(_devices.value)
                    } else {
                        // A failed response with a null message shows a string resource instead.
                        _error.value = response.message
                            ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    }
                    _isLoading.value = false
                },
                { throwable ->
                    _error.value = throwable.message
                        ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    _isLoading.value = false
                }
            )
    }

    /**
     * 刷新设备列表
     */
    private fun refreshDeviceListAndUpdateStatus(
        connectionStates: Map<String, ConnectionState>,
        batteryMap: Map<String, String>
    ) {
        // This follows the same request and error handling as loadDeviceList and also assigns
        // disposable, replacing the handle of whatever load came before.
        _isLoading.value = true
        _error.value = null

        val user = VelritraApplication.getInstance().user
        val userId = user?.userId ?: ""

        disposable = pubModel.getAllBindDevice(userId, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        val userIndices = response.getResult()?.userIndices ?: emptyList()
                        _devices.value = userIndices.map { convertToDeviceInfo(it) }
                        bleDeviceManager.updateCardDevice(_devices.value)
                        if (_devices.value.isNotEmpty()) {
                            // 在线状态映射，当前未被使用
                            val connectionMap = connectionStates.mapValues { it.value is ConnectionState.Connected }
                        }
                    } else {
                        _error.value = response.message
                            ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    }
                    _isLoading.value = false
                },
                { throwable ->
                    _error.value = throwable.message
                        ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    _isLoading.value = false
                }
            )
    }

    /**
     * Load recent record
     */
    private fun loadRecentRecord() {
        // Records use their own loading and error flows, so a failing record load does not touch
        // the device-list error and the reverse.
        _isRecordLoading.value = true
        _recordError.value = null

        disposable = pubModel.getRecentRecord(1, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BaseResponse<RecentRecordResp> ->
                    if (response.isSuccess) {
                        // A successful response with no record list gives an empty list.
                        val records = response.getResult()?.userIndexMeasurementRecords ?: emptyList()
                        // Each record is converted on its own, and the result replaces the whole
                        // recent-record list.
                        _recentRecord.value = records.map { convertToRecentRecordInfo(it) }
                    } else {
                        _recordError.value = response.message
                            ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    }
                    _isRecordLoading.value = false
                },
                { throwable: Throwable ->
                    _recordError.value = throwable.message
                        ?: context.getString(R.string.mine_device_add_search_by_serial_search_request_failure)
                    _isRecordLoading.value = false
                }
            )
    }

    /**
     * Convert UserIndexMeasurementRecords to RecentRecordInfo
     * 将 UserIndexMeasurementRecords 转换为 RecentRecordInfo
     */
    fun convertToRecentRecordInfo(records: UserIndexMeasurementRecords?): RecentRecordInfo {
        // records and its deviceType must both be non-null here, because the !! throws otherwise.
        val deviceType = parseDeviceType(records?.deviceType!!)
        
        // Parse userMeasurementResult JSON to WaitUploadMeatureReq
        val req = records.userMeasurementResult?.takeIf { it.isNotEmpty() }?.let {
            // A null or empty userMeasurementResult skips parsing and leaves req null, so every
            // result field keeps its empty-string placeholder.
            Gson().fromJson(it, WaitUploadMeatureReq::class.java)
        }

        // Create base info
        val baseInfo = RecentRecordInfo(
            indexId = records.indexId ?: 0,
            indexName = records.indexName ?: "",
            uniKey = records.uniKey ?: "",
            userIndexMeasuredDataId = records.userIndexMeasuredDataId ?: 0,
            deviceName = records.deviceName ?: "Unknown Device",
            deviceType = deviceType,
            userMeasurementResult = records.userMeasurementResult ?: "",
            userMeasurementTime = records.userMeasurementTime ?: "",
            userIndexId = records.userIndexId ?: 0,
            userMeasurementId = records.userMeasurementId ?: 0,
            username = records.username ?: "",
            sceneId = records.sceneId ?: 0,
            userDeviceId = records.userDeviceId ?: 0,
            list = records.list ?: emptyList(),
            t28Result = T28Result("", "", "", ""),
            t31Result = T31Result("", "", "", "", "", ""),
            bpmResult = BPMResult("", "", "", "", ""),
            bomResult = BOMResult("", "", "", "", ""),
            venResult = VenResult("", "", "", "", "", "", "", "")
        )

        // Parse device-specific result
        return when (deviceType) {
            // Only the field for the matched type is replaced through copy. A missing req keeps
            // the placeholder, and unmatched types return baseInfo unchanged.
            DeviceType.THERMOMETER -> {
                baseInfo.copy(t28Result = req?.parseT28Result() ?: baseInfo.t28Result)
            }
            DeviceType.THERMAL_PATCH -> {
                baseInfo.copy(t31Result = req?.parseT31Result() ?: baseInfo.t31Result)
            }
            DeviceType.BLOOD_PRESSURE -> {
                // userGroupId comes from the parsed BPM text. "3" gives 3, while "" or any
                // non-numeric text gives 0.
                val bpmResult = req?.parseBPMResult() ?: baseInfo.bpmResult
                baseInfo.copy(
                    bpmResult = bpmResult,
                    userGroupId = bpmResult.userGroupId.toIntOrNull() ?: 0
                )
            }
            DeviceType.OXIMETER -> {
                baseInfo.copy(bomResult = req?.parseBOMResult() ?: baseInfo.bomResult)
            }
            DeviceType.VENTILATOR -> {
                baseInfo.copy(venResult = req?.parseVenResult() ?: baseInfo.venResult)
            }
            else -> baseInfo
        }
    }

    /**
     * Update all devices status to server
     * 更新所有设备状态到服务器
     */
    private fun updateDevicesStatus(
        devices: List<DeviceInfo>,
        connectionStates: Map<String, Boolean>,
        batteryMap: Map<String, String>
    ) {
        // Returning here happens before the dispose below, so an empty list leaves any status
        // request in flight running.
        if (devices.isEmpty()) return

        // 构建 JSON 数组字符串
        val jsonArray = JSONArray()
        // Each device takes its online flag from connectionStates, or else from whether its stored
        // status is ONLINE. Its battery text comes from batteryMap, or else from device.battery,
        // is passed through CommonUtils.batteryLevelOrPercent, and becomes 0 if that returns null.
        devices.forEach { device ->
            val isOnline = connectionStates[device.mac]
                ?: (device.status == DeviceStatus.ONLINE)
            val batteryValue = batteryMap[device.mac] ?: device.battery.toString()
            val battery = CommonUtils.batteryLevelOrPercent(batteryValue, true) ?: 0
            jsonArray.put(JSONObject().apply {
                put("userDeviceId", device.userDeviceId)
                // The server receives the flag as 1 or 0, not as a JSON boolean.
                put("isOnline", if (isOnline) 1 else 0)
                put("battery", battery)
            })
        }

        if (jsonArray.length() == 0) return

        // 取消之前的请求
        statusDisposable?.dispose()

        // The array is sent as one JSON string. Both callbacks do nothing, so this request never
        // changes the loading or error flows.
        statusDisposable = pubModel.updateDevicesStatus(jsonArray.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ -> },
                { throwable -> }
            )
    }

    /**
     * 将 UserIndex 转换为 DeviceInfo
     */
    private fun convertToDeviceInfo(index: com.velritra.jianao.api.entity.pojo.UserIndex): DeviceInfo {
        // Arguments are positional. Null numeric ids become 0, and a null name becomes "Unknown
        // Device". mac, iconUrl and the raw deviceType pass through as they are, and status always
        // starts as OFFLINE.
        return DeviceInfo(
            index.deviceId?.toString() ?: "",
            index.deviceName ?: "Unknown Device",
            DeviceStatus.OFFLINE,
            null,
            index.battery ?: 0,
            parseDeviceType(index.deviceType),
            index.deviceType,
            index.iconUrl,
            index.userDeviceId ?: 0,
            index.mac,
            index.userIndexId ?: 0,
            index.userMeasurementId ?: 0,
            index.userGroupId ?: 0,
            index.sceneId?.toString() ?: "",
            index.indexId ?: 0,
            index.remark ?: "",
            index.deviceImgUrl ?: ""
        )
    }

    /**
     * Only the last assigned load and the status update are disposed here.
     */
    override fun onCleared() {
        disposable?.dispose()
        statusDisposable?.dispose()
        super.onCleared()
    }

    /**
     * 单例管理
     */
    companion object {
        @Volatile
        private var INSTANCE: HealthViewModel? = null

        /**
         * 获取 HealthViewModel 单例实例
         */
        fun getInstance(context: Context, pubModel: PubModel): HealthViewModel {
            // The check is repeated inside synchronized, so two threads racing here still create
            // only one instance.
            return INSTANCE ?: synchronized(this) {
                // Only the first call's context and pubModel are used. While an instance exists,
                // later arguments are ignored.
                INSTANCE ?: HealthViewModel(context, pubModel).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * 清除单例实例
         */
        fun resetInstance() {
            // This only drops the reference. It neither disposes requests nor calls onCleared, and
            // the next getInstance builds a fresh instance with empty known MACs.
            INSTANCE = null
        }
    }
}
