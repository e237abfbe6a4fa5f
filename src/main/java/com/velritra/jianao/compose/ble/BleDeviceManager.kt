/*
 * Runs one process-wide manager that scans for Bluetooth devices, checks each found address with
 * the backend, connects, turns on notifications and turns incoming frames into readings, battery
 * levels, alerts and uploads. Public state is exposed as StateFlows, and each update publishes a
 * copied map or list. Per-address bookkeeping sits in plain maps and sets keyed by the address as
 * given, except the scan target set and the duration tracking, which use the upper-case form
 * without colons. Control runs from startScan through verifyDeviceByBackend, addScannedDevice and
 * connect to the status listener, then setupNotify and afterConnected, after which every
 * notification reaches updateDeviceData. Timers and delayed commands all post to main-looper
 * Handlers, and cleanupDevice drops per-connection state on disconnect, manual disconnect and
 * unbind.
 */
package com.velritra.jianao.compose.ble

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.ble.BloodOxygenRelay
import com.velritra.jianao.api.entity.ble.BloodPressureRelayV3_0
import com.velritra.jianao.api.entity.ble.TWJRelayV3_5
import com.velritra.jianao.api.entity.ble.TWJResultV3_5
import com.velritra.jianao.api.entity.ble.TemperatureRelay
import com.velritra.jianao.api.entity.pojo.Device
import com.velritra.jianao.api.entity.req.BatchMeatureData
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.api.entity.rsp.UserDeviceResp
import com.velritra.jianao.app.AppStatusManager
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.bpmhepler.BpmManager
import com.velritra.jianao.compose.constant.BleDeviceProfile
import com.velritra.jianao.compose.constant.ConnectedBleDevice
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.DeviceProfile
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.constant.ScannedBleDevice
import com.velritra.jianao.compose.constant.ScannedDeviceInfo
import com.velritra.jianao.compose.constant.TempWarningLevel
import com.velritra.jianao.compose.constant.parseDeviceType
import com.velritra.jianao.compose.parser.BleDataParser
import com.velritra.jianao.compose.parser.BloodOxygenData
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.compose.parser.BpmStatus
import com.velritra.jianao.compose.parser.DateType
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.T28V35HistoryFrame
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.parser.VentilatorData
import com.velritra.jianao.compose.service.BleKeepAliveService
import com.velritra.jianao.compose.t31helper.T31AlertEvent
import com.velritra.jianao.compose.t31helper.T31AlertEventBus
import com.velritra.jianao.compose.t31helper.T31AlertManager
import com.velritra.jianao.compose.t31helper.T31AlertMediaManager
import com.velritra.jianao.compose.t31helper.T31NotificationHelper
import com.velritra.jianao.utils.HexUtils
import com.velritra.jianao.utils.task.BaseSyncTask
import com.velritra.jianao.utils.task.SyncExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.jess.arms.utils.MultiLanguageUtil

/**
 * 核心 BLE 设备管理器。
 */
class BleDeviceManager private constructor(
    private val context: Context,
    private val pubModel: PubModel,
) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: BleDeviceManager? = null

        /**
         * Double-checked locking on the volatile field makes only the first call construct the
         * manager. The first caller's PubModel is kept, and later calls ignore their arguments.
         * Only the application context is stored, so the singleton never holds an Activity.
         */
        fun getInstance(context: Context, pubModel: PubModel): BleDeviceManager {
            return instance ?: synchronized(this) {
                instance ?: BleDeviceManager(
                    context.applicationContext, pubModel
                ).also { instance = it }
            }
        }
    }

    /**
     * The BluetoothClient is shared with the application object and is not created here, so
     * nothing in release() shuts it down beyond disconnecting the known addresses.
     */
    private val bleClient: BluetoothClient = VelritraApplication.getInstance().bleClient

    /**
     * Holds every backend call started here (verification, add, batch upload), so release() can
     * clear them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    private val measurementUploadManager = MeasurementUploadManager.getInstance(context, pubModel)
    private val bpmManager = BpmManager.getInstance()

    /**
     * The active user group each blood-pressure device reported, published for the UI. It is
     * written in bpmParseAndHistoryDataHandle only for group ids of 0 or more, and each entry is
     * removed in cleanupDevice.
     */
    private val _bpmActiveUserGroupMap =
        MutableStateFlow<Map<String, Int?>>(emptyMap())
    val bpmActiveUserGroupMap: StateFlow<Map<String, Int?>> = _bpmActiveUserGroupMap

    /**
     * Addresses for which startBpmSyncMode has already run during the current connection, so later
     * frames reporting the same group do not restart the sync sequence.
     */
    private val bpmSyncStartedMacs = mutableSetOf<String>()

    /**
     * Upload context per address. A reading is appended for upload only while its address has an
     * entry here, and the user group id in an entry can be overwritten by the group the device
     * reports.
     */
    private val macDeviceContextMap =
        mutableMapOf<String, MeasurementUploadManager.DeviceContext>()

    /**
     * Time of the last stored oximeter or ventilator reading per address, used by
     * bpmVenDataToStoreHandle for its 1500 ms throttle.
     */
    private val oximeterVenLastStoreTime = mutableMapOf<String, Long>()

    /**
     * States of the "bluetooth DT" start-up sequence, advanced only by the replies handled in
     * t28V35ParseAndHistoryDataHandle: setting query, then time sync, then history pages, then
     * COMPLETE.
     */
    private enum class V35SyncState { IDLE, SETTING_QRY_SENT, SYNC_TIME_SENT, SYNCING_HISTORY, COMPLETE }
    private val v35SyncStateMap = mutableMapOf<String, V35SyncState>()
    /**
     * Whether the device's setting reply said it supports time sync. History is requested only
     * when this is true.
     */
    private val v35SupportSyncTimeMap = mutableMapOf<String, Boolean>()
    /**
     * History frames collected so far for each address, uploaded as one list once the final page
     * has arrived.
     */
    private val v35HistoryBufferMap =
        mutableMapOf<String, MutableList<T28V35HistoryFrame>>()

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning

    private val _scannedDevices = MutableStateFlow<List<ScannedBleDevice>>(emptyList())
    val scannedDevices: StateFlow<List<ScannedBleDevice>> = _scannedDevices

    /**
     * Seconds left in the scan countdown. The value 0 means idle or expired, and -1 means the scan
     * was started without a countdown.
     */
    private val _scanRemainingSeconds = MutableStateFlow(0)
    val scanRemainingSeconds: StateFlow<Int> = _scanRemainingSeconds
    private val scanHandler = Handler(Looper.getMainLooper())
    private var scanCountDownRunnable: Runnable? = null

    /**
     * Absent addresses count as Disconnected (see getConnectionState). Every write goes through
     * updateConnectionState, which can refuse some transitions.
     */
    private val _connectionStates = MutableStateFlow<Map<String, ConnectionState>>(emptyMap())
    val connectionStates: StateFlow<Map<String, ConnectionState>> = _connectionStates

    /**
     * Wall-clock time of the latest status-16 callback for each address. The entry is cleared only
     * on unbind.
     */
    private val _deviceConnectedAt = MutableStateFlow<Map<String, Long>>(emptyMap())
    val deviceConnectedAt: StateFlow<Map<String, Long>> = _deviceConnectedAt

    /**
     * Addresses whose addDevice backend request is still in flight. Each one is removed on
     * success, failure or error.
     */
    private val _addingDeviceMacs = MutableStateFlow<Set<String>>(emptySet())
    val addingDeviceMacs: StateFlow<Set<String>> = _addingDeviceMacs

    /**
     * The bound devices from the card list. Membership here decides whether a dropped link is
     * retried and whether setupNotify registers the device with the backend.
     */
    private val _cardDevice = MutableStateFlow<List<DeviceInfo>>(emptyList())

    /**
     * Every stored measurement per address, appended in arrival order. updateConnectedDevices
     * takes the last element as the latest reading.
     */
    private val _deviceData =
        MutableStateFlow<Map<String, List<ParsedBleData>>>(emptyMap())
    val deviceData: StateFlow<Map<String, List<ParsedBleData>>> = _deviceData

    /**
     * Battery text per address. The "bluetooth DT" path stores "level|percent", while other
     * devices store whatever string the parser returned.
     */
    private val _deviceBattery = MutableStateFlow<Map<String, String>>(emptyMap())
    val deviceBattery: StateFlow<Map<String, String>> = _deviceBattery

    private val _connectedDevices = MutableStateFlow<List<ConnectedBleDevice>>(emptyList())
    val connectedDevices: StateFlow<List<ConnectedBleDevice>> = _connectedDevices

    /**
     * One alert manager per address, created lazily on the first temperature reading. On unbind it
     * is only dropped from the map, and release() releases it first.
     */
    private val alertManagerMap = mutableMapOf<String, T31AlertManager>()

    /**
     * Addresses the reconnect loop should retry. An address joins only if it connected before in
     * this process and is still on the card.
     */
    private val reconnectMacSet = mutableSetOf<String>()
    /**
     * Addresses that have reached status 16 at least once. A failed first connect is therefore
     * never retried automatically.
     */
    private val everConnectedMacSet = mutableSetOf<String>()
    /**
     * Marks a disconnect the app asked for, so the status-32 handler consumes the mark and does
     * not start reconnecting.
     */
    private val manualDisconnectMacSet = mutableSetOf<String>()

    private val reconnectHandler = Handler(Looper.getMainLooper())
    private var reconnectRunnable: Runnable? = null
    private val reconnectIntervalMs = 10_000L

    /**
     * Guards setupNotify so the descriptor write and subscription happen once per connection.
     * cleanupDevice clears the mark.
     */
    private val notifySetupMacSet = mutableSetOf<String>()

    /**
     * At most one battery poll runnable per address. startBatteryPoll cancels any previous one
     * before posting.
     */
    private val batteryPollRunnableMap = mutableMapOf<String, Runnable>()
    private val batteryPollHandler = Handler(Looper.getMainLooper())
    private val batteryPollIntervalMs = 60_000L

    /**
     * The last accepted notification hex and its time for each address. Only accepted frames
     * refresh the entry, and the lock guards it in case callbacks arrive off the main thread.
     */
    private val dedupCache = mutableMapOf<String, Pair<String, Long>>()
    private val dedupLock = Any()
    private val DEDUP_WINDOW_MS = 2000L

    /**
     * Formatted connection time, published under both the original and the normalized address so
     * either form can be looked up.
     */
    private val _connectionDurations = MutableStateFlow<Map<String, String>>(emptyMap())
    val connectionDurations: StateFlow<Map<String, String>> = _connectionDurations
    /**
     * Normalized address to original address. Only addresses registered here are timed, through
     * initConnectionDurations or performConnect.
     */
    private val durationMacMap = mutableMapOf<String, String>()
    /**
     * Milliseconds from closed timing spans. A running span adds its live part only when the flow
     * is published.
     */
    private val durationAccumulated = mutableMapOf<String, Long>()
    /**
     * Start of the running span, or null while the device is not being timed.
     */
    private val durationStartTime = mutableMapOf<String, Long?>()
    private var durationRunnable: Runnable? = null
    private val durationHandler = Handler(Looper.getMainLooper())

    /**
     * Main lookup for type, name and ids by address. It is filled from backend-verified scan
     * results and from card devices, and most type lookups fall back to the card list when an
     * address is missing here.
     */
    private val macScannedInfoMap = mutableMapOf<String, ScannedDeviceInfo>()
    /**
     * Device types the current scan may list. A null value lets every verified device through.
     */
    private var filterDeviceType: List<String>? = null
    /**
     * Addresses the backend has already confirmed in the current scan. startScan clears it, so
     * each new scan verifies them again.
     */
    internal val verifiedMacSet = mutableSetOf<String>()
    /**
     * Addresses the backend rejected. No code here clears this set, so a rejected address is not
     * queried again while this instance lives.
     */
    internal val errorMacSet = mutableSetOf<String>()

    /**
     * The UUID profile chosen for each address at connect time. Writes, notification setup and
     * unnotify read it and fall back to DEFAULT_PROFILE when it is missing.
     */
    private val macProfileMap = mutableMapOf<String, BleDeviceProfile>()

    /**
     * Normalized addresses the scan is limited to. An empty set means any address is accepted.
     */
    private var targetMacSet = mutableSetOf<String>()
    /**
     * The response object of the latest search. The search callbacks compare themselves against
     * it, so a superseded search cannot stop a newer one.
     */
    private var currentSearch: SearchResponse? = null

    /**
     * When set, SearchDeviceObserver connects to each address as soon as the backend confirms it.
     */
    internal var autoConnectAfterVerify: Boolean = false

    /**
     * Makes notifyDeviceDisconnected raise at most one alert per disconnect episode. Status 16 and
     * unbinding clear the mark.
     */
    private val disconnectedAlertSentMacSet = mutableSetOf<String>()

    // ── 连接状态监听 ─────────────────────────────────────────────

    private val connectStatusListener = object : BleConnectStatusListener {
        // Status 16 is handled as a link coming up and status 32 as a link dropping. Any other
        // value is ignored.
        override fun onConnectStatusChanged(mac: String, status: Int) {
            when (status) {
                // On connect, any reconnect, manual-disconnect and alert marks are cleared, and
                // the address is recorded as ever connected. Duration timing then starts, and
                // notification setup follows, which in turn sends the device's start-up commands.
                16 -> {
                    reconnectMacSet.remove(mac)
                    everConnectedMacSet.add(mac)
                    manualDisconnectMacSet.remove(mac)
                    disconnectedAlertSentMacSet.remove(mac)
                    updateConnectionState(mac, ConnectionState.Connected(mac))
                    _deviceConnectedAt.value =
                        _deviceConnectedAt.value.toMutableMap().apply {
                            this[mac] = System.currentTimeMillis()
                        }
                    onDeviceConnected(mac)
                    setupNotify(mac)
                }
                // On a drop, the open duration span is closed and buffered readings are flushed
                // before cleanupDevice removes the profile and other per-connection state.
                32 -> {
                    onDeviceDisconnected(mac)
                    measurementUploadManager.flushDevice(mac)
                    alertManagerMap[mac]?.onDisconnected()
                    cleanupDevice(mac)
                    // remove() both tests and consumes the manual mark. So after disconnect() the
                    // next drop ends in Disconnected, and only later unexpected drops of a card
                    // device that has connected before lead to a retry.
                    if (!manualDisconnectMacSet.remove(mac) &&
                        everConnectedMacSet.contains(mac) &&
                        _cardDevice.value.any { it.mac == mac }
                    ) {
                        reconnectMacSet.add(mac)
                        updateConnectionState(mac, ConnectionState.Reconnecting(mac))
                        startReconnectLoop()
                        notifyDeviceDisconnected(mac)
                    } else {
                        updateConnectionState(mac, ConnectionState.Disconnected)
                    }
                }
            }
        }
    }

    // ── 扫描 ────────────────────────────────────────────────────────

    fun startScan(
        filterDeviceType: List<String>? = null,
        targetMacs: List<String>? = null,
        countdownSeconds: Int = 60,
        autoConnectAfterVerify: Boolean = false,
    ) {
        // stopScan() runs first because it resets targetMacSet. Assigning the targets before this
        // call would wipe the new values.
        stopScan()
        this.filterDeviceType = filterDeviceType
        // Targets are normalized the same way as addresses in onDeviceFounded, so
        // "aa:bb:cc:dd:ee:ff" matches a result reported as "AA:BB:CC:DD:EE:FF".
        targetMacSet = targetMacs?.map { it.uppercase().replace(":", "") }?.toMutableSet()
            ?: mutableSetOf()
        this.autoConnectAfterVerify = autoConnectAfterVerify
        _isScanning.value = true
        _scannedDevices.value = emptyList()
        macScannedInfoMap.clear()
        verifiedMacSet.clear()
        SyncExecutor.getInstance().cleanQueue()

        // With countdownSeconds 60 each search phase gets 60000 ms. With 0 or a negative value the
        // phases run for Int.MAX_VALUE ms, and only stopScan ends them.
        val totalMs = if (countdownSeconds > 0) countdownSeconds * 1000 else Int.MAX_VALUE
        if (countdownSeconds > 0) {
            startScanCountDown(countdownSeconds)
        } else {
            _scanRemainingSeconds.value = -1
        }

        // The request asks for both a Bluetooth LE search and a classic search, each with the same
        // duration.
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(totalMs)
            .searchBluetoothClassicDevice(totalMs)
            .build()

        // A replaced search reports its cancel later; only the search now running stops the scan.
        val response = object : SearchResponse {
            // A found address must pass the target filter, then have a non-zero RSSI, and must not
            // be known as verified or rejected. Only then is it queued for backend verification,
            // whose result decides whether it is listed.
            override fun onDeviceFounded(device: SearchResult) {
                val mac = device.address
                if (targetMacSet.isNotEmpty()) {
                    val macNorm = mac.uppercase().replace(":", "")
                    if (!targetMacSet.contains(macNorm)) return
                }
                if (device.rssi != 0 && !verifiedMacSet.contains(mac) && !errorMacSet.contains(mac)) {
                    verifyDeviceByBackend(device)
                }
            }
            override fun onSearchCanceled() { if (currentSearch === this) stopScan() }
            override fun onSearchStarted() { _isScanning.value = true }
            override fun onSearchStopped() { if (currentSearch === this) stopScan() }
        }
        currentSearch = response
        bleClient.search(request, response)
    }

    /**
     * Cancels the search, the countdown and the target filter. It does not touch the scanned list,
     * so results stay visible after the scan stops.
     */
    fun stopScan() {
        bleClient.stopSearch()
        _isScanning.value = false
        scanCountDownRunnable?.let { scanHandler.removeCallbacks(it) }
        scanCountDownRunnable = null
        _scanRemainingSeconds.value = 0
        targetMacSet.clear()
    }

    /**
     * With seconds = 3 the flow reads 3, then 2 after one second and 1 after two seconds. At the
     * third tick remaining reaches 0, and the runnable calls stopScan instead of posting itself
     * again.
     */
    private fun startScanCountDown(seconds: Int) {
        _scanRemainingSeconds.value = seconds
        scanCountDownRunnable = object : Runnable {
            override fun run() {
                val remaining = _scanRemainingSeconds.value - 1
                if (remaining > 0) {
                    _scanRemainingSeconds.value = remaining
                    scanHandler.postDelayed(this, 1000)
                } else {
                    _scanRemainingSeconds.value = 0
                    stopScan()
                }
            }
        }
        scanHandler.postDelayed(scanCountDownRunnable!!, 1000)
    }

    /**
     * Backend lookups go through the SyncExecutor queue one at a time. The check inside doTask
     * runs when the task starts, so duplicates queued before an earlier answer arrived are skipped
     * there.
     */
    private fun verifyDeviceByBackend(device: SearchResult) {
        val mac = device.address
        SyncExecutor.getInstance().enqueue(object : BaseSyncTask() {
            override fun doTask() {
                // A skipped task must call finish() itself. Otherwise finish() is called by
                // SearchDeviceObserver.
                if (verifiedMacSet.contains(mac) || errorMacSet.contains(mac)) {
                    SyncExecutor.getInstance().finish(); return
                }
                // The backend expects the address upper-case without colons, and the answer is
                // handled on the main thread.
                val disposable = pubModel.searchDevice(mac.replace(":", "").uppercase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(SearchDeviceObserver(this@BleDeviceManager, mac, device))
                compositeDisposable.add(disposable)
            }
        })
    }

    /**
     * Sends each device type's start-up commands after fixed delays, then starts battery polling
     * for every type. The delays order the writes: for the thermal patch the start command goes at
     * 1.5 s and the battery query at 2 s.
     */
    private fun afterConnected(mac: String, deviceType: String) {
        when (parseDeviceType(deviceType)) {
            DeviceType.THERMAL_PATCH -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendCommand(mac, TemperatureRelay.createStartCmd())
                }, 1500)
                Handler(Looper.getMainLooper()).postDelayed({
                    sendCommand(mac, TemperatureRelay.createBatteryCmd())
                }, 2000)
            }
            DeviceType.THERMOMETER -> {
                val devType = macScannedInfoMap[mac]?.deviceType
                    ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
                // Only the "bluetooth DT" thermometer starts the state machine. Its setting query
                // goes out after 0.5 s, and the reply moves the sync forward in
                // t28V35ParseAndHistoryDataHandle.
                if (devType == "bluetooth DT") {
                    v35SyncStateMap[mac] = V35SyncState.SETTING_QRY_SENT
                    v35HistoryBufferMap[mac] = mutableListOf()
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendCommand(mac, TWJRelayV3_5.settingQry())
                    }, 500)
                }
            }
            DeviceType.BLOOD_PRESSURE -> {
                val devType = macScannedInfoMap[mac]?.deviceType
                    ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
                // Clearing the sync-started mark lets the group reported after these two queries
                // start a fresh sync in bpmParseAndHistoryDataHandle.
                if (devType == "bluetooth BP") {
                    bpmSyncStartedMacs.remove(mac)
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendCommand(mac, BloodPressureRelayV3_0.preGetDeviceSetting())
                    }, 300)
                    Handler(Looper.getMainLooper()).postDelayed({
                        sendCommand(mac, BloodPressureRelayV3_0.getDeviceActiveParams())
                    }, 600)
                }
            }
            // The oximeter gets its start command at 1 s and its battery query at 6 s.
            DeviceType.OXIMETER -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    sendCommand(mac, BloodOxygenRelay.createStartCmd())
                }, 1000)
                Handler(Looper.getMainLooper()).postDelayed({
                    sendCommand(mac, BloodOxygenRelay.createBatteryCmd())
                }, 6000)
            }
            else -> {}
        }
        startBatteryPoll(mac, deviceType)
    }

    /**
     * The first poll comes one interval (60 s) after connecting. Each run re-posts itself only
     * while the state is still Connected, and in any other state it removes its own entry.
     */
    private fun startBatteryPoll(mac: String, deviceType: String) {
        stopBatteryPoll(mac)
        val pollRunnable = object : Runnable {
            override fun run() {
                if (_connectionStates.value[mac] !is ConnectionState.Connected) {
                    stopBatteryPoll(mac); return
                }
                requestBattery(mac, deviceType)
                batteryPollHandler.postDelayed(this, batteryPollIntervalMs)
            }
        }
        batteryPollRunnableMap[mac] = pollRunnable
        batteryPollHandler.postDelayed(pollRunnable, batteryPollIntervalMs)
    }

    private fun stopBatteryPoll(mac: String) {
        batteryPollRunnableMap.remove(mac)?.let { batteryPollHandler.removeCallbacks(it) }
    }

    // ── 设备操作 ────────────────────────────────────────────────────

    fun openBluetooth(): Boolean = bleClient.openBluetooth()

    internal fun addScannedDevice(searchResult: SearchResult, device: Device) {
        val deviceType = device.deviceType ?: ""
        // Devices whose backend type is not in the active scan filter are dropped. So is an
        // address already listed, which keeps the list unique by address.
        if (filterDeviceType != null && !filterDeviceType!!.contains(deviceType)) return
        val currentList = _scannedDevices.value.toMutableList()
        if (currentList.any { it.mac == searchResult.address }) return

        // Missing ids become 0. addDevice treats deviceId 0 as not registrable.
        val deviceId = device.deviceId ?: 0
        val indexId = device.indexId?.toInt() ?: 0
        macScannedInfoMap[searchResult.address] = ScannedDeviceInfo(
            deviceName = device.deviceName,
            deviceType = deviceType,
            deviceId = deviceId,
            indexId = indexId,
            userDeviceId = device.userDeviceId ?: 0,
            deviceImgUrl = device.deviceImgUrl,
            mac = searchResult.address,
        )
        currentList.add(
            ScannedBleDevice(
                deviceName = device.deviceName,
                mac = searchResult.address,
                deviceType = deviceType,
                deviceId = deviceId,
                rssi = searchResult.rssi,
                deviceImgUrl = device.deviceImgUrl,
            )
        )
        _scannedDevices.value = currentList
    }

    /**
     * Registers a connected device that is not on the card with the backend. On failure or error
     * the device is disconnected, and the adding mark is cleared in every outcome.
     */
    private fun addDevice(mac: String) {
        val deviceInfo = macScannedInfoMap[mac] ?: return
        // Card-seeded entries carry deviceId 0, so they never reach the add request.
        if (deviceInfo.deviceId == 0) return
        _addingDeviceMacs.value = _addingDeviceMacs.value + mac
        val disposable = pubModel.addDevice(
            deviceInfo.deviceId.toString(), mac.replace(":", "").uppercase(), "",
            deviceInfo.indexId.toString(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<BaseResponse<BaseCodeResp>>() {
                override fun onNext(response: BaseResponse<BaseCodeResp>) {
                    // Success needs both a successful response and errCode 0. Anything else is
                    // treated like an error, with a failure toast and a disconnect.
                    if (response.isSuccess && response.result.errCode == 0) {
                        Toast.makeText(VelritraApplication.getInstance(),
                            localizedContext().getString(R.string.mine_device_add_search_by_serial_add_request_success),
                            Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(VelritraApplication.getInstance(),
                            localizedContext().getString(R.string.mine_device_add_search_by_serial_add_request_failure),
                            Toast.LENGTH_SHORT).show()
                        disconnect(mac)
                    }
                    _addingDeviceMacs.value = _addingDeviceMacs.value - mac
                }
                override fun onError(e: Throwable) {
                    Toast.makeText(VelritraApplication.getInstance(),
                        localizedContext().getString(R.string.mine_device_add_search_by_serial_add_request_failure),
                        Toast.LENGTH_SHORT).show()
                    disconnect(mac)
                    _addingDeviceMacs.value = _addingDeviceMacs.value - mac
                }
                override fun onComplete() {}
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Calls made while a connect or reconnect is under way, or while the link is up, are ignored.
     * The reconnect loop calls performConnect directly and bypasses this check.
     */
    fun connect(mac: String, isReconnect: Boolean = false) {
        val currentState = _connectionStates.value[mac]
        if (currentState is ConnectionState.Connecting || currentState is ConnectionState.Reconnecting
            || currentState is ConnectionState.Connected) return
        performConnect(mac, isReconnect)
    }

    /**
     * Sets the manual mark before anything else, so a status-32 callback arriving later still ends
     * in Disconnected instead of a retry. The duration span is closed and readings are flushed
     * before cleanupDevice removes per-connection state.
     */
    fun disconnect(mac: String) {
        manualDisconnectMacSet.add(mac)
        reconnectMacSet.remove(mac)
        onDeviceDisconnected(mac)
        alertManagerMap[mac]?.onDisconnected()
        bleClient.unregisterConnectStatusListener(mac, connectStatusListener)
        bleClient.disconnect(mac)
        VelritraApplication.getInstance().putConnectMeatureUser(mac, -1)
        updateConnectionState(mac, ConnectionState.Disconnected)
        measurementUploadManager.flushDevice(mac)
        cleanupDevice(mac)
    }

    /**
     * Does everything disconnect does and then removes every trace of the address: scan entries,
     * upload context, alert manager, duration keys, data, battery and connect time. The manual
     * mark set at the start is cleared again at the end along with the ever-connected record.
     */
    fun onDeviceUnbound(mac: String) {
        manualDisconnectMacSet.add(mac)
        reconnectMacSet.remove(mac)
        bleClient.unregisterConnectStatusListener(mac, connectStatusListener)
        bleClient.disconnect(mac)
        measurementUploadManager.flushDevice(mac)
        alertManagerMap[mac]?.onDisconnected()
        onDeviceDisconnected(mac)
        updateConnectionState(mac, ConnectionState.Disconnected)
        cleanupDevice(mac)
        everConnectedMacSet.remove(mac)
        manualDisconnectMacSet.remove(mac)
        disconnectedAlertSentMacSet.remove(mac)

        _scannedDevices.value = _scannedDevices.value.filter { it.mac != mac }
        macScannedInfoMap.remove(mac)
        unbindDeviceContext(mac)
        alertManagerMap.remove(mac)

        val macNorm = normalizeMac(mac)
        durationMacMap.remove(macNorm)
        durationAccumulated.remove(macNorm)
        durationStartTime.remove(macNorm)

        _deviceConnectedAt.value = _deviceConnectedAt.value.toMutableMap().apply { remove(mac) }
        _deviceData.value = _deviceData.value.toMutableMap().apply { remove(mac) }
        _deviceBattery.value = _deviceBattery.value.toMutableMap().apply { remove(mac) }
        VelritraApplication.getInstance().putConnectMeatureUser(mac, -1)
    }

    /**
     * Uses the scanned info first and the card's type string second. An address known to neither
     * yields the result of parsing an empty string.
     */
    fun getDeviceTypeForMac(mac: String): DeviceType {
        val devType = macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
        return parseDeviceType(devType)
    }

    fun getConnectionState(mac: String): ConnectionState =
        _connectionStates.value[mac] ?: ConnectionState.Disconnected

    fun isBluetoothEnabled(): Boolean = bleClient.isBluetoothOpened

    fun isGpsEnabled(): Boolean =
        VelritraApplication.getInstance().isOpenLocService(context)

    val gpsSettingIntent: Intent
        get() = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    fun retryPendingUploads() {
        measurementUploadManager.retryPendingUploads()
    }

    fun snoozeAlert(mac: String, minutes: Int) {
        alertManagerMap[mac]?.snooze(minutes)
    }

    /**
     * Registers addresses for duration display without touching addresses that are already
     * tracked, so existing totals survive a repeated call, and starts the one-second timer if it
     * is not running.
     */
    fun initConnectionDurations(macList: List<String>) {
        if (durationRunnable == null) startDurationTimer()
        for (mac in macList) {
            val macNorm = normalizeMac(mac)
            if (!durationMacMap.containsKey(macNorm)) {
                durationMacMap[macNorm] = mac
                durationAccumulated[macNorm] = 0L
                durationStartTime[macNorm] = null
            }
        }
        updateDurationFlow()
    }

    /**
     * Replaces the card list and seeds lookup info for card addresses not seen in a scan. It
     * rebinds every upload context and keeps only retry targets still on the card. It also prunes
     * lookup info for addresses neither on the card nor in the scan list, then runs or stops the
     * reconnect loop to match.
     */
    fun updateCardDevice(cardDevice: List<DeviceInfo>) {
        _cardDevice.value = cardDevice
        val cardMacSet = cardDevice.mapNotNull { it.mac }.toSet()
        for (device in cardDevice) {
            val mac = device.mac ?: continue
            if (!macScannedInfoMap.containsKey(mac)) {
                macScannedInfoMap[mac] = ScannedDeviceInfo(
                    deviceName = device.deviceName,
                    deviceType = device.deviceTypeStr,
                    deviceId = 0,
                    indexId = device.userIndexId,
                    userDeviceId = device.userDeviceId,
                    deviceImgUrl = device.iconUrl ?: "",
                    mac = mac,
                )
            }
            bindDeviceContext(mac, MeasurementUploadManager.DeviceContext(mac, device.deviceType, device.userIndexId, device.userMeasurementId, device.userGroupId, device.sceneId, device.deviceName))
        }
        reconnectMacSet.retainAll(cardMacSet)
        val scannedMacSet = _scannedDevices.value.mapNotNull { it.mac }.toSet()
        macScannedInfoMap.keys.toList().forEach { mac ->
            if (mac !in cardMacSet && mac !in scannedMacSet) macScannedInfoMap.remove(mac)
        }
        // Checking the set again here stops the loop once the card no longer contains any address
        // that is waiting to reconnect.
        if (reconnectMacSet.isNotEmpty()) startReconnectLoop() else stopReconnectLoop()
    }

    fun bindDeviceContext(mac: String, ctx: MeasurementUploadManager.DeviceContext) {
        val oldCtx = macDeviceContextMap[mac]
        macDeviceContextMap[mac] = ctx
        // The upload key is cleared when an address gets its first context or when its measurement
        // user changes, so readings are not grouped under the previous user.
        if (oldCtx == null || oldCtx.userMeasurementId != ctx.userMeasurementId) {
            measurementUploadManager.clearUniKey(mac)
        }
    }

    fun unbindDeviceContext(mac: String) { macDeviceContextMap.remove(mac) }

    /**
     * Changes only the measurement user of an existing context, and clears the upload key only if
     * the id really changes. Addresses without a context are ignored.
     */
    fun updateMeasurementUser(mac: String, newUserId: Int) {
        val ctx = macDeviceContextMap[mac]
        if (ctx != null && ctx.userMeasurementId != newUserId) {
            macDeviceContextMap[mac] = ctx.copy(userMeasurementId = newUserId)
            measurementUploadManager.clearUniKey(mac)
        }
    }

    /**
     * An explicit type wins over the looked-up one. With no type known at all nothing is sent, and
     * types without a battery command are ignored.
     */
    fun requestBattery(mac: String, deviceType: String? = null) {
        val devType = deviceType
            ?: macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr
            ?: return
        when (parseDeviceType(devType)) {
            DeviceType.THERMAL_PATCH -> sendCommand(mac, TemperatureRelay.createBatteryCmd())
            DeviceType.THERMOMETER -> {
                // The "bluetooth DT" thermometer has no separate battery command: its setting
                // reply carries the level. Because the sync state is no longer SETTING_QRY_SENT
                // after start-up, polling this query does not restart the history sync.
                if (devType == "bluetooth DT") {
                    sendCommand(mac, TWJRelayV3_5.settingQry())
                }
            }
            DeviceType.OXIMETER -> sendCommand(mac, BloodOxygenRelay.createBatteryCmd())
            else -> {}
        }
    }

    /**
     * Sends the oximeter start command after 1.5 s, the same delay used for the thermal patch at
     * connect.
     */
    fun startBomMeasurement(mac: String) {
        Handler(Looper.getMainLooper()).postDelayed({
            sendCommand(mac, BloodOxygenRelay.createStartCmd())
        }, 1500)
    }

    /**
     * Stops every timer, disconnects all addresses with a known state and clears nearly all
     * per-address state and backend calls. It also lets the upload manager prepare for exit and
     * shuts down alert sound, notifications and the keep-alive service. errorMacSet and the
     * battery poll runnables are not cleared here.
     */
    fun release() {
        stopScan(); stopReconnectLoop()
        durationRunnable?.let { durationHandler.removeCallbacks(it) }; durationRunnable = null
        durationAccumulated.clear(); durationStartTime.clear(); durationMacMap.clear()
        _connectionDurations.value = emptyMap(); everConnectedMacSet.clear()
        manualDisconnectMacSet.clear(); reconnectMacSet.clear(); notifySetupMacSet.clear()
        measurementUploadManager.onAppPreExit()
        _connectionStates.value.keys.toList().forEach { mac ->
            bleClient.unregisterConnectStatusListener(mac, connectStatusListener)
            bleClient.disconnect(mac)
        }
        _connectionStates.value = emptyMap(); _deviceData.value = emptyMap()
        _connectedDevices.value = emptyList(); macProfileMap.clear()
        macScannedInfoMap.clear(); macDeviceContextMap.clear(); oximeterVenLastStoreTime.clear()
        verifiedMacSet.clear(); targetMacSet.clear(); bpmSyncStartedMacs.clear()
        bpmManager.bpmSyncSettingsMap.clear(); bpmManager.bpmHistoryBufferMap.clear()
        bpmManager.bpmMeasuringMacs.value = emptySet(); _bpmActiveUserGroupMap.value = emptyMap()
        SyncExecutor.getInstance().cleanQueue()
        scanCountDownRunnable?.let { scanHandler.removeCallbacks(it) }; scanCountDownRunnable = null
        _scanRemainingSeconds.value = 0; compositeDisposable.clear()
        alertManagerMap.values.forEach { it.release() }; alertManagerMap.clear()
        T31AlertMediaManager.stopAll(); T31NotificationHelper.cancelAll(context)
        BleKeepAliveService.stop(context)
    }

    /**
     * Marks the address as measuring and drops its buffered history. It then sends wait mode at 1
     * s, continuous transmission at 1.5 s and the start of the check at 2 s, always in that order.
     */
    fun startBpmMeasurement(mac: String) {
        bpmManager.bpmMeasuringMacs.value = bpmManager.bpmMeasuringMacs.value.toMutableSet().apply { add(mac) }
        bpmManager.bpmHistoryBufferMap.remove(mac)
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.enterWaitMode()) }, 1000)
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.startContinuousTransmission()) }, 1500)
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.startCheck()) }, 2000)
    }

    fun stopBpmMeasurement(mac: String) {
        bpmManager.bpmMeasuringMacs.value = bpmManager.bpmMeasuringMacs.value.toMutableSet().apply { remove(mac) }
        sendCommand(mac, BloodPressureRelayV3_0.enterWaitMode())
    }

    /**
     * Wait mode is sent first at 0.5 s, and the parameter write follows one second later.
     */
    fun setBpmDeviceParams(mac: String, retransmitTimes: Int, intervalSeconds: Int, retransmitInterval: Int) {
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.enterWaitMode()) }, 500)
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.setDeviceParams(retransmitTimes, intervalSeconds, retransmitInterval)) }, 1500)
    }

    /**
     * Starts a connection attempt. It registers the address for duration timing, picks the UUID
     * profile for the type and publishes Connecting or Reconnecting. It then registers the status
     * listener before calling connect, so the status-16 callback can reach it.
     */
    private fun performConnect(mac: String, isReconnect: Boolean) {
        VelritraApplication.getInstance().putConnectMeatureUser(mac, -1)
        val macNorm = normalizeMac(mac)
        if (!durationMacMap.containsKey(macNorm)) {
            durationMacMap[macNorm] = mac; durationAccumulated[macNorm] = 0L
            durationStartTime[macNorm] = null
            if (durationRunnable == null) startDurationTimer()
        }
        val deviceTypeStr = macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
        val profile = getProfile(deviceTypeStr)
        macProfileMap[mac] = profile
        updateConnectionState(mac, if (isReconnect) ConnectionState.Reconnecting(mac) else ConnectionState.Connecting(mac))
        bleClient.registerConnectStatusListener(mac, connectStatusListener)
        // A thermal patch also starts the keep-alive service when the user has enabled it.
        if (parseDeviceType(deviceTypeStr) == DeviceType.THERMAL_PATCH) {
            if (BleKeepAliveService.isEnabled(context)) BleKeepAliveService.start(context)
        }
        // Up to 3 connect retries and 3 service-discovery retries, each allowed 10 s.
        val connectOptions = BleConnectOptions.Builder()
            .setConnectRetry(3).setConnectTimeout(10_000)
            .setServiceDiscoverRetry(3).setServiceDiscoverTimeout(10_000).build()
        bleClient.connect(mac, connectOptions, object : BleConnectResponse {
            override fun onResponse(code: Int, data: BleGattProfile?) {
                // A non-zero code publishes Error, although updateConnectionState keeps
                // Reconnecting while the address is queued for retry. A failed attempt re-queues
                // the address only if it connected before and is still on the card.
                if (code != 0) {
                    updateConnectionState(mac, ConnectionState.Error(mac, "connect fail code=$code"))
                    bleClient.unregisterConnectStatusListener(mac, connectStatusListener)
                    if (everConnectedMacSet.contains(mac) && _cardDevice.value.any { it.mac == mac }) {
                        reconnectMacSet.add(mac); startReconnectLoop()
                    }
                }
            }
        })
    }

    /**
     * Starts a timing span. Thermometers and blood-pressure monitors reset the total on every
     * connection, so they show the current session, while other types keep adding across
     * reconnects.
     */
    private fun onDeviceConnected(mac: String) {
        val macNorm = normalizeMac(mac)
        if (!durationMacMap.containsKey(macNorm)) return
        val devType = macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
        val type = parseDeviceType(devType)
        if (type == DeviceType.THERMOMETER || type == DeviceType.BLOOD_PRESSURE) durationAccumulated[macNorm] = 0L
        durationStartTime[macNorm] = System.currentTimeMillis()
    }

    /**
     * Closes the running span by adding its length to the total. Without a running span nothing
     * changes, so a second disconnect call does not count time twice.
     */
    private fun onDeviceDisconnected(mac: String) {
        val macNorm = normalizeMac(mac)
        if (!durationMacMap.containsKey(macNorm)) return
        val startTime = durationStartTime[macNorm] ?: return
        durationAccumulated[macNorm] = (durationAccumulated[macNorm] ?: 0L) + (System.currentTimeMillis() - startTime)
        durationStartTime[macNorm] = null
    }

    /**
     * While an address is Reconnecting and queued for retry, Disconnected and Error updates are
     * dropped. The UI keeps showing Reconnecting through failed attempts until the link comes up
     * or the address leaves the retry set.
     */
    private fun updateConnectionState(mac: String, state: ConnectionState) {
        val current = _connectionStates.value[mac]
        if (current is ConnectionState.Reconnecting && state is ConnectionState.Disconnected && reconnectMacSet.contains(mac)) return
        if (current is ConnectionState.Reconnecting && state is ConnectionState.Error && reconnectMacSet.contains(mac)) return
        _connectionStates.value = _connectionStates.value.toMutableMap().apply { put(mac, state) }
        updateConnectedDevices()
    }

    /**
     * Rebuilds the connected list from addresses that are Connected or Connecting. Reconnecting
     * addresses are left out. Without a stored reading, lastDataTime is the rebuild time.
     */
    private fun updateConnectedDevices() {
        val states = _connectionStates.value
        val list = states.mapNotNull { (mac, state) ->
            when (state) {
                is ConnectionState.Connected, is ConnectionState.Connecting -> {
                    val buffer = _deviceData.value[mac]
                    val latest = buffer?.lastOrNull()
                    val deviceType = macScannedInfoMap[mac]?.deviceType ?: ""
                    val deviceName = macScannedInfoMap[mac]?.deviceName ?: ""
                    ConnectedBleDevice(
                        mac = mac, deviceName = deviceName, deviceType = deviceType,
                        connectionState = state, lastParsedData = latest,
                        lastDataTime = latest?.timestamp ?: System.currentTimeMillis(),
                        indexId = macScannedInfoMap[mac]?.indexId ?: 0,
                        userDeviceId = macScannedInfoMap[mac]?.userDeviceId,
                    )
                }
                else -> null
            }
        }
        _connectedDevices.value = list
    }

    /**
     * Enables notifications by writing 0x01 0x00 to the client configuration descriptor and then
     * subscribes. Every frame then goes to updateDeviceData. Start-up commands follow, and a
     * device not on the card is registered with the backend.
     */
    private fun setupNotify(mac: String) {
        if (notifySetupMacSet.contains(mac)) return
        notifySetupMacSet.add(mac)
        val profile = macProfileMap[mac] ?: DeviceProfile.DEFAULT_PROFILE

        bleClient.writeDescriptor(mac, profile.serviceUuid, profile.notifyCharUuid,
            profile.descriptorUuid, byteArrayOf(0x01, 0x00), NotifySetupCallback())

        bleClient.notify(mac, profile.serviceUuid, profile.notifyCharUuid,
            object : BleNotifyResponse {
                override fun onResponse(code: Int) {}
                override fun onNotify(service: UUID, character: UUID, value: ByteArray) {
                    updateDeviceData(mac, value)
                }
            })

        val deviceTypeStr = macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
        afterConnected(mac, deviceTypeStr)

        if (_cardDevice.value.none { it.mac == mac }) addDevice(mac)
    }

    /**
     * Handles each notification. Repeated frames are dropped, and the "bluetooth DT" sync and
     * blood-pressure raw handling run first. Parsing follows, then device replies, battery updates
     * and throttled storage with upload. Alerts and duration timing come last. Blood-pressure
     * history is kept out of the live measurement list.
     */
    private fun updateDeviceData(mac: String, data: ByteArray) {
        // An empty notification has no hex string and carries no reading.
        val hex = HexUtils.formatHexString(data)?.uppercase() ?: return
        val now = System.currentTimeMillis()
        // Dedup example: the same hex at 0 ms and 1500 ms drops the second frame without
        // refreshing the entry, so an identical frame at 2100 ms is accepted because 2100 − 0 ≥
        // 2000.
        synchronized(dedupLock) {
            val last = dedupCache[mac]
            if (last != null && last.first == hex && now - last.second < DEDUP_WINDOW_MS) return
            dedupCache[mac] = Pair(hex, now)
        }
        val deviceTypeStr = macScannedInfoMap[mac]?.deviceType
            ?: _cardDevice.value.find { it.mac == mac }?.deviceTypeStr ?: ""
        val deviceType = parseDeviceType(deviceTypeStr)
        t28V35ParseAndHistoryDataHandle(mac, deviceTypeStr, data)
        val parsedList = BleDataParser.parse(deviceTypeStr, data)
        // This runs before the empty check, so blood-pressure frames that parse to nothing still
        // reach bpmManager's raw handler.
        bpmParseAndHistoryDataHandle(deviceType, mac, data, parsedList)
        if (parsedList.isEmpty()) return
        // Some parsed frames ask for a reply, and it is written back to the device before the data
        // is stored.
        parsedList.forEach { pd -> pd.replyCommandHex?.takeIf { it.isNotBlank() }?.let { sendCommand(mac, it) } }
        var batteryUpdated = false
        parsedList.forEach { pd ->
            if (pd.dataType == DateType.BATTERY) {
                val battery = when (pd) {
                    is TemperatureData -> pd.battery
                    is BloodOxygenData -> pd.battery
                    else -> null
                }
                battery?.let {
                    _deviceBattery.value = _deviceBattery.value.toMutableMap().apply { put(mac, it) }
                    batteryUpdated = true
                }
            }
        }
        // Only DATA items count as measurements, and blood-pressure history items are excluded
        // because they are uploaded in batches elsewhere.
        val meatureList = parsedList.filter {
            it.dataType == DateType.DATA &&
                (it !is BloodPressureData || !it.isHistoryData)
        }
        bpmMeasuringPressureHandle(deviceType, mac, parsedList)
        // Throttling applies to storage and upload only. Alerts and duration timing still see the
        // whole measurement list.
        val filteredList = bpmVenDataToStoreHandle(deviceType, mac, meatureList)
        if (filteredList.isNotEmpty()) {
            val existing = _deviceData.value[mac]?.toMutableList() ?: mutableListOf()
            existing.addAll(filteredList)
            _deviceData.value = _deviceData.value.toMutableMap().apply { put(mac, existing) }
            // Without an upload context the readings are shown but not queued for upload.
            macDeviceContextMap[mac]?.let { ctx -> filteredList.forEach { pd -> measurementUploadManager.appendData(ctx, pd) } }
        }
        alertHandle(deviceType, mac, meatureList)
        durationHandle(deviceType, mac, meatureList)
        if (meatureList.isNotEmpty() || batteryUpdated) updateConnectedDevices()
    }

    /**
     * Drives the "bluetooth DT" sync from its replies. The setting reply updates battery and sends
     * the time sync. The time-sync reply requests history page 1 or ends the sync. Each history
     * reply buffers frames, asks for the next page and uploads everything once the final page is
     * in.
     */
    private fun t28V35ParseAndHistoryDataHandle(mac: String, deviceType: String, data: ByteArray) {
        if (deviceType != "bluetooth DT") return
        val hexStr = HexUtils.formatHexString(data).uppercase()
        val replyType = TWJResultV3_5.ReplyType.find(hexStr)
        when (replyType) {
            TWJResultV3_5.ReplyType.REPLY_SETTING_QRY -> {
                val config = BleDataParser.parseT28V35Config(hexStr) ?: return
                v35SupportSyncTimeMap[mac] = config.isSupportSyncTime
                // The level is scaled by 33, so level 3 is stored as "3|99" and level 1 as "1|33".
                val batteryPercent = config.batteryLevel * 33
                _deviceBattery.value = _deviceBattery.value.toMutableMap().apply { put(mac, "${config.batteryLevel}|$batteryPercent") }
                updateConnectedDevices()
                // Only the setting reply of the start-up query moves on to time sync. Later
                // replies from battery polling just refresh the battery value.
                if (v35SyncStateMap[mac] == V35SyncState.SETTING_QRY_SENT) {
                    v35SyncStateMap[mac] = V35SyncState.SYNC_TIME_SENT
                    Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, TWJRelayV3_5.syncTime()) }, 300)
                }
            }
            TWJResultV3_5.ReplyType.REPLY_SYNC_TIME -> {
                // Without time-sync support the sync ends here, and no history is requested.
                if (v35SupportSyncTimeMap[mac] == true && v35SyncStateMap[mac] == V35SyncState.SYNC_TIME_SENT) {
                    v35SyncStateMap[mac] = V35SyncState.SYNCING_HISTORY
                    Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, TWJRelayV3_5.syncHistory(1)) }, 300)
                } else { v35SyncStateMap[mac] = V35SyncState.COMPLETE }
            }
            TWJResultV3_5.ReplyType.REPLY_GET_HISTORY -> {
                // History replies after completion, or replies that hold no frames, are ignored.
                if (v35SyncStateMap[mac] == V35SyncState.COMPLETE) return
                val frames = BleDataParser.parseT28V35HistoryFrames(hexStr)
                if (frames.isEmpty()) return
                val buffer = v35HistoryBufferMap.getOrPut(mac) { mutableListOf() }
                buffer.addAll(frames)
                // For each frame that is not the final page, the next index is requested after 300
                // ms. For example, a frame with currentIdx 1 of totalCount 3 asks for page 2.
                for (f in frames) { if (f.totalCount == f.currentIdx) continue else { val idx = f.currentIdx + 1; Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, TWJRelayV3_5.syncHistory(idx)) }, 300) } }
                // The sync finishes once a final frame exists and the buffer holds at least
                // totalCount frames. With totalCount 3 that happens after pages 1, 2 and 3 arrive,
                // and the buffer is uploaded only if the address has an upload context.
                val lastFrame = buffer.firstOrNull { it.totalCount == it.currentIdx && it.totalCount > 0 }
                if (lastFrame != null && buffer.size >= lastFrame.totalCount) {
                    macDeviceContextMap[mac]?.let { ctx -> measurementUploadManager.uploadT28V35History(ctx, buffer.toList()) }
                    v35SyncStateMap[mac] = V35SyncState.COMPLETE; buffer.clear()
                }
            }
            else -> {}
        }
    }

    /**
     * Temperature readings go to the alert manager with the thresholds stored for this address and
     * its measurement user. Thermal patches and thermometers use separate settings and handlers.
     * An empty user id is passed when no context exists.
     */
    private fun alertHandle(deviceType: DeviceType, mac: String, list: List<ParsedBleData>) {
        if (deviceType == DeviceType.THERMAL_PATCH) {
            list.filterIsInstance<TemperatureData>().forEach { td ->
                val cmUserId = macDeviceContextMap[mac]?.userMeasurementId?.toString() ?: ""
                val settingInfo = VelritraApplication.getInstance().getTwtSettingInfo(mac, cmUserId)
                getOrCreateAlertManager(mac).onT31TemperatureData(mac, td.temperature, settingInfo)
            }
        }
        if (deviceType == DeviceType.THERMOMETER) {
            list.filterIsInstance<TemperatureData>().forEach { td ->
                val cmUserId = macDeviceContextMap[mac]?.userMeasurementId?.toString() ?: ""
                val settingInfo = VelritraApplication.getInstance().getTwjSettingInfo(mac, cmUserId)
                getOrCreateAlertManager(mac).onT28TemperatureData(mac, td.temperature, settingInfo)
            }
        }
    }

    /**
     * A thermometer's session timing stops at its first measurement batch. A blood-pressure
     * monitor's stops only when the last item in the batch is a completed reading. Either way the
     * span closes once, because the start time is nulled.
     */
    private fun durationHandle(deviceType: DeviceType, mac: String, list: List<ParsedBleData>) {
        if (deviceType == DeviceType.THERMOMETER && list.isNotEmpty()) {
            val macNorm = normalizeMac(mac)
            if (!durationMacMap.containsKey(macNorm)) return
            val startTime = durationStartTime[macNorm] ?: return
            durationAccumulated[macNorm] = (durationAccumulated[macNorm] ?: 0L) + (System.currentTimeMillis() - startTime)
            durationStartTime[macNorm] = null
        }
        if (deviceType == DeviceType.BLOOD_PRESSURE && list.isNotEmpty()) {
            val bp = list.last() as? BloodPressureData ?: return
            if (bp.status != BpmStatus.COMPLETED) return
            val macNorm = normalizeMac(mac)
            if (!durationMacMap.containsKey(macNorm)) return
            val startTime = durationStartTime[macNorm] ?: return
            durationAccumulated[macNorm] = (durationAccumulated[macNorm] ?: 0L) + (System.currentTimeMillis() - startTime)
            durationStartTime[macNorm] = null
        }
    }

    /**
     * Passes the raw frame to bpmManager, then reads that address's sync settings. A reported
     * group of 0 or more is written into the upload context and published. Sync mode starts once
     * per connection. History items are buffered and uploaded as one batch.
     */
    private fun bpmParseAndHistoryDataHandle(deviceType: DeviceType, mac: String, data: ByteArray, list: List<ParsedBleData>) {
        if (deviceType != DeviceType.BLOOD_PRESSURE) return
        bpmManager.handleBpmRawResponse(mac, data)
        val settings = bpmManager.bpmSyncSettingsMap[mac]
        val groupId = settings?.activeUserGroupId
        if (groupId != null && groupId >= 0) {
            macDeviceContextMap[mac]?.let { ctx -> if (ctx.userGroupId != groupId) macDeviceContextMap[mac] = ctx.copy(userGroupId = groupId) }
            _bpmActiveUserGroupMap.value = _bpmActiveUserGroupMap.value.toMutableMap().apply { put(mac, groupId) }
            if (!bpmSyncStartedMacs.contains(mac)) { bpmSyncStartedMacs.add(mac); startBpmSyncMode(mac) }
        }
        val bpDataList = list.filterIsInstance<BloodPressureData>()
        val historyData = bpDataList.filter { it.isHistoryData }.toMutableList()
        if (historyData.isNotEmpty()) {
            // The buffer decides in startBpmSyncMode whether history arrived. The upload itself is
            // built only from this frame's history items.
            val buffer = bpmManager.bpmHistoryBufferMap.getOrPut(mac) { mutableListOf() }
            buffer.addAll(historyData)
            val dateList = bpmManager.buildHistoryMeatureDataList(macDeviceContextMap, mac, historyData)
            if (dateList.isNotEmpty()) {
                val batchReq = BatchMeatureData(); batchReq.setList(dateList)
                val disposable = pubModel.batchUploadMeatureData(batchReq)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(BatchUploadObserver())
                compositeDisposable.add(disposable)
            }
        }
    }

    /**
     * Runs the sync sequence: wait mode at 0.5 s, sync mode at 1 s, time sync at 1.5 s when
     * checking is enabled and a time mode is set, and a history request for the group at 2 s. At 5
     * s, if no history has been buffered, the device is put back into wait mode.
     */
    private fun startBpmSyncMode(mac: String) {
        val settings = bpmManager.bpmSyncSettingsMap[mac] ?: BpmManager.BpmSyncSettings()
        // Takes the group the device reported and falls back to the upload context's group when
        // none of 0 or more is known. With neither, no history request is sent.
        val activeUserGroupId = settings.activeUserGroupId?.takeIf { it >= 0 }
            ?: macDeviceContextMap[mac]?.userGroupId
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.enterWaitMode()) }, 500)
        Handler(Looper.getMainLooper()).postDelayed({ sendCommand(mac, BloodPressureRelayV3_0.startSyncMode()) }, 1000)
        Handler(Looper.getMainLooper()).postDelayed({
            if (settings.isCheck && settings.activeTimeMode != null) sendCommand(mac, BloodPressureRelayV3_0.syncTime(settings.activeTimeMode!!))
        }, 1500)
        Handler(Looper.getMainLooper()).postDelayed({
            if (activeUserGroupId != null) sendCommand(mac, BloodPressureRelayV3_0.syncHistory(activeUserGroupId, 6))
        }, 2000)
        Handler(Looper.getMainLooper()).postDelayed({
            val buffer = bpmManager.bpmHistoryBufferMap[mac]
            if (buffer == null || buffer.isEmpty()) sendCommand(mac, BloodPressureRelayV3_0.enterWaitMode())
        }, 5000)
    }

    /**
     * Live cuff pressure during a measurement comes from PROCESS items that are not history, and
     * goes to bpmManager.
     */
    private fun bpmMeasuringPressureHandle(deviceType: DeviceType, mac: String, list: List<ParsedBleData>) {
        if (deviceType != DeviceType.BLOOD_PRESSURE) return
        val meatureList = list.filter { it.dataType == DateType.PROCESS && (it !is BloodPressureData || !it.isHistoryData) }
        meatureList.forEach { m -> if (m is BloodPressureData) bpmManager.updateBpmMeasuringPressure(mac, m.pressure) }
    }

    /**
     * Limits stored oximeter readings to one batch per 1500 ms. For example, batches at 0, 1000
     * and 1600 ms store the first and the third. Ventilator batches with a type-2 packet are
     * always stored and restart the window. Other types pass unchanged.
     */
    private fun bpmVenDataToStoreHandle(deviceType: DeviceType, mac: String, list: List<ParsedBleData>): List<ParsedBleData> {
        if (deviceType == DeviceType.OXIMETER) {
            val now = System.currentTimeMillis()
            val lastTime = oximeterVenLastStoreTime[mac] ?: 0L
            return if (now - lastTime >= 1500L) { oximeterVenLastStoreTime[mac] = now; list } else emptyList()
        }
        if (deviceType == DeviceType.VENTILATOR) {
            val hasValidData = list.any { it is VentilatorData && it.packetType == 2 }
            if (hasValidData) { oximeterVenLastStoreTime[mac] = System.currentTimeMillis(); return list }
            val now = System.currentTimeMillis()
            val lastTime = oximeterVenLastStoreTime[mac] ?: 0L
            return if (now - lastTime >= 1500L) { oximeterVenLastStoreTime[mac] = now; list } else emptyList()
        }
        return list
    }

    /**
     * Decodes a hex command string into bytes and writes it through the byte overload.
     */
    private fun sendCommand(mac: String, hexCommand: String) {
        val bytes = HexUtils.decodeHex(hexCommand.toCharArray())!!
        sendCommand(mac, bytes)
    }

    /**
     * Writes to the write characteristic of the address's profile. Results are only logged on
     * failure.
     */
    private fun sendCommand(mac: String, data: ByteArray) {
        val profile = macProfileMap[mac] ?: DeviceProfile.DEFAULT_PROFILE
        bleClient.write(mac, profile.serviceUuid, profile.writeCharUuid, data, SendCommandCallback())
    }

    private fun getOrCreateAlertManager(mac: String): T31AlertManager {
        return alertManagerMap.getOrPut(mac) { T31AlertManager(context) }
    }

    /**
     * Ticks once per second to republish the formatted durations. The loop is never stopped except
     * in release().
     */
    private fun startDurationTimer() {
        durationRunnable = object : Runnable {
            override fun run() { updateDurationFlow(); durationHandler.postDelayed(this, 1000) }
        }
        durationHandler.postDelayed(durationRunnable!!, 1000)
    }

    /**
     * Adds the live part of any running span to the closed total. Each value is published under
     * both address forms, so for one device the map holds two equal entries.
     */
    private fun updateDurationFlow() {
        val now = System.currentTimeMillis()
        val result = mutableMapOf<String, String>()
        durationMacMap.forEach { (macNorm, macOriginal) ->
            val accumulated = durationAccumulated[macNorm] ?: 0L
            var totalMs = accumulated
            val startTime = durationStartTime[macNorm]
            if (startTime != null) totalMs += now - startTime
            val formatted = formatDuration(totalMs)
            result[macOriginal] = formatted; result[macNorm] = formatted
        }
        _connectionDurations.value = result
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour on. For example, 65000 gives
     * "01:05" and 3725000 gives "01:02:05".
     */
    @SuppressLint("DefaultLocale")
    private fun formatDuration(ms: Long): String {
        val totalSeconds = ms / 1000; val h = totalSeconds / 3600; val m = (totalSeconds % 3600) / 60; val s = totalSeconds % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /**
     * Raises a disconnect alert once per episode. It emits an in-app alert event with the device
     * name when one is known, and posts a system notification too when the app is in the
     * background.
     */
    private fun notifyDeviceDisconnected(mac: String) {
        if (disconnectedAlertSentMacSet.contains(mac)) return
        disconnectedAlertSentMacSet.add(mac)
        val deviceName = macScannedInfoMap[mac]?.deviceName ?: _cardDevice.value.find { it.mac == mac }?.deviceName ?: ""
        val localCtx = localizedContext()
        val title = localCtx.getString(R.string.device_status_disconnect)
        val content = if (deviceName.isNotBlank()) localCtx.getString(R.string.device_disconnect_alert_content, deviceName) else localCtx.getString(R.string.device_disconnect_alert_content_no_name)
        T31AlertEventBus.emit(T31AlertEvent(2, mac, null, content, TempWarningLevel.INFO, false))
        if (AppStatusManager.getInstance()?.isForground() == false) T31NotificationHelper.sendAlertNotification(this.context, 0, mac, 0f, title, content)
    }

    /**
     * Undoes per-connection state for the address. It unsubscribes from notifications if a profile
     * is known and removes the listener, profile, notify mark, blood-pressure sync data, throttle
     * time, "bluetooth DT" sync state and battery poll, then refreshes the connected list.
     */
    private fun cleanupDevice(mac: String) {
        val profile = macProfileMap[mac]
        if (profile != null) {
            bleClient.unnotify(mac, profile.serviceUuid, profile.notifyCharUuid, object : BleUnnotifyResponse {
                override fun onResponse(code: Int) {}
            })
        }
        bleClient.unregisterConnectStatusListener(mac, connectStatusListener)
        notifySetupMacSet.remove(mac); macProfileMap.remove(mac)
        bpmSyncStartedMacs.remove(mac); bpmManager.bpmSyncSettingsMap.remove(mac)
        bpmManager.bpmHistoryBufferMap.remove(mac)
        _bpmActiveUserGroupMap.value = _bpmActiveUserGroupMap.value.toMutableMap().apply { remove(mac) }
        oximeterVenLastStoreTime.remove(mac); v35SyncStateMap.remove(mac)
        v35SupportSyncTimeMap.remove(mac); v35HistoryBufferMap.remove(mac)
        stopBatteryPoll(mac); updateConnectedDevices()
    }

    // ── 重连 ────────────────────────────────────────────────────────

    private fun startReconnectLoop() {
        // Only one loop runs at a time. If a thermal patch is among the targets, the keep-alive
        // service starts first when enabled.
        if (reconnectRunnable != null) return
        val hasThermalDevice = reconnectMacSet.any { getDeviceTypeForMac(it) == DeviceType.THERMAL_PATCH }
        if (hasThermalDevice && BleKeepAliveService.isEnabled(context)) BleKeepAliveService.start(context)
        reconnectRunnable = object : Runnable {
            override fun run() {
                // Every 10 s, targets that are neither connected nor connecting are tried again.
                // When there is nothing left to try and every target is up or connecting, the loop
                // ends and clears its own reference so it can be restarted later.
                val macsToReconnect = reconnectMacSet.filter { mac ->
                    val state = _connectionStates.value[mac]
                    state !is ConnectionState.Connected && state !is ConnectionState.Connecting
                }
                macsToReconnect.forEach { mac -> performConnect(mac, isReconnect = true) }
                if (macsToReconnect.isEmpty()) {
                    val allConnected = reconnectMacSet.all { mac ->
                        val s = _connectionStates.value[mac]; s is ConnectionState.Connected || s is ConnectionState.Connecting
                    }
                    if (allConnected) { reconnectRunnable = null; return }
                }
                reconnectHandler.postDelayed(this, reconnectIntervalMs)
            }
        }
        reconnectHandler.postDelayed(reconnectRunnable!!, reconnectIntervalMs)
    }

    private fun stopReconnectLoop() {
        reconnectRunnable?.let { reconnectHandler.removeCallbacks(it) }
        reconnectRunnable = null
    }

    /**
     * Maps the parsed type to its UUID profile, and unknown types use the default profile.
     */
    private fun getProfile(deviceTypeStr: String): BleDeviceProfile {
        return when (parseDeviceType(deviceTypeStr)) {
            DeviceType.THERMAL_PATCH -> DeviceProfile.T31_PROFILE
            DeviceType.THERMOMETER -> DeviceProfile.T28_PROFILE
            DeviceType.OXIMETER -> DeviceProfile.BOM_PROFILE
            DeviceType.BLOOD_PRESSURE -> DeviceProfile.BPM_PROFILE
            DeviceType.VENTILATOR -> DeviceProfile.VENTILATOR
            DeviceType.UNKNOWN -> DeviceProfile.DEFAULT_PROFILE
        }
    }

    /**
     * Upper-cases the address and strips colons, so "aa:bb" and "AABB" share one duration entry.
     */
    private fun normalizeMac(mac: String): String = mac.uppercase().replace(":", "")

    /**
     * Wraps the context so strings are read in the app's selected language and not the system's.
     */
    private fun localizedContext(): Context = MultiLanguageUtil.attachBaseContext(context)

    // ── 回调类 ──────────────────────────────────────────────────────

    /** 后端搜索设备 Observer */
    private class SearchDeviceObserver(
        manager: BleDeviceManager,
        private val scanMac: String,
        private val scanRecord: SearchResult,
    ) : DisposableObserver<BaseResponse<UserDeviceResp>>() {

        // The observer holds the manager weakly, so a pending verification does not keep it alive.
        // If it is gone, the queue is released at once.
        private val managerRef = WeakReference(manager)

        override fun onNext(response: BaseResponse<UserDeviceResp>) {
            val mgr = managerRef.get() ?: run {
                SyncExecutor.getInstance().finish(); return
            }
            val device = response.result?.userDevice
            // A device counts as verified only when the call succeeds and a device type is
            // returned. Otherwise the address is rejected for the rest of this instance's life. On
            // success it is listed and, if requested, connected right away.
            if (response.isSuccess && device?.deviceType != null) {
                mgr.verifiedMacSet.add(scanMac)
                mgr.addScannedDevice(scanRecord, device)
                if (mgr.autoConnectAfterVerify) mgr.connect(scanMac)
            } else {
                mgr.errorMacSet.add(scanMac)
            }
        }

        // Errors release the queue without marking the address, so it can be verified again when
        // found later.
        override fun onError(e: Throwable) {
            SyncExecutor.getInstance().finish()
        }

        override fun onComplete() { SyncExecutor.getInstance().finish() }
    }

    /** 批量上传 Observer */
    private class BatchUploadObserver : DisposableObserver<BaseResponse<BaseCodeResp>>() {
        /**
         * Batch history uploads are only logged, and nothing is retried here.
         */
        override fun onNext(response: BaseResponse<BaseCodeResp>) {
            VelritraApplication.logD("BpmManager batch upload: err=${response.result?.errCode}, msg=${response.result?.errMsg}")
        }
        override fun onError(e: Throwable) { VelritraApplication.logE("BpmManager batch upload error", e) }
        override fun onComplete() {}
    }

    /** BLE 指令写入回调 */
    private class SendCommandCallback : BleWriteResponse {
        /**
         * A write is fire-and-forget: a non-zero code is logged and the command is not resent.
         */
        override fun onResponse(code: Int) {
            if (code != 0) {
                VelritraApplication.logD("BleDeviceManager: write fail, code=$code")
            }
        }
    }

    // ── 使能通知回调 ──────────────────────────────────────────────

    private class NotifySetupCallback : BleWriteResponse {
        /**
         * The descriptor write result is ignored, and the notify subscription in setupNotify is
         * issued regardless of it.
         */
        override fun onResponse(code: Int) {}
    }
}
