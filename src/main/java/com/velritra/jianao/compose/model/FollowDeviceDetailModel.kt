/*
 * Backs a screen showing a followed user's measurement device: paged detail records, a seven-times
 * line chart, the list of user indices under that measurement, and polled realtime temperature
 * readings kept per userIndexId. Each network call goes through pubModel as an RxJava stream,
 * observed on the main thread, and its result is written into private MutableStateFlows exposed
 * read-only. loadFollowDeviceDetail must run first, because the selected device, alertMac and
 * currentRealtimeData all derive from userIndexList. Thresholds come from a locally saved copy
 * when the isSetting flag is on, otherwise from a record's businessParams, and the newest realtime
 * reading is checked against them by alertManager.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords
import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportItem
import com.velritra.jianao.compose.constant.Constant
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.t31helper.T31AlertEventBus
import com.velritra.jianao.compose.t31helper.T31AlertManager
import com.google.gson.Gson
import com.jess.arms.utils.SharePreUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FollowDeviceDetailModel(
    private val context: Context,
    private val pubModel: PubModel
) : ViewModel() {

    /**
     * Each request assigns its subscription here, so this refers only to the most recent one.
     */
    private var disposable: Disposable? = null

    private val healthViewModel: HealthViewModel =
        HealthViewModel.getInstance(context, pubModel)

    private val t31ReportModel: T31ReportModel =
        T31ReportModel(context, pubModel)

    //声明变量，用于抑制告警
    internal val alertManager = T31AlertManager(context, true)
    /**
     * Holds "follow_<measurementId>_<userIndexId>" once a device is selected; while empty,
     * mergeRealtimeData raises no alerts.
     */
    internal var alertMac = ""

    init {
        //监听抑制通知
        viewModelScope.launch {
            // Runs for the life of viewModelScope; a snooze aimed at a different mac is ignored,
            // so it never silences this device's alerts.
            T31AlertEventBus.snoozeEvents.collect { (mac, snoozeMinutes) ->
                if (mac == alertMac) {
                    alertManager.snooze(snoozeMinutes)
                }
            }
        }
    }

    private val _isRdLoading = MutableStateFlow(false)
    val isRdLoading: StateFlow<Boolean> = _isRdLoading

    private val _rdError = MutableStateFlow<String?>(null)
    val rdError: StateFlow<String?> = _rdError

    private val _isFdLoading = MutableStateFlow(false)
    val isFdLoading: StateFlow<Boolean> = _isFdLoading

    private val _fdError = MutableStateFlow<String?>(null)
    val fdError: StateFlow<String?> = _fdError

    /**
     * Page numbers start at 1; loadMoreFollowDetailData increments before requesting and failures
     * decrement it again.
     */
    private var _pageNum = 1
    val pageNum: Int
        get() = _pageNum

    private val _followSettingInfo = MutableStateFlow(TemptureTieSettingInfo())
    val followSettingInfo: StateFlow<TemptureTieSettingInfo> = _followSettingInfo

    private val _lineChartRecord = MutableStateFlow(LineChartOfTheLast7Times())
    val lineChartRecord: StateFlow<LineChartOfTheLast7Times> = _lineChartRecord

    private val _allRecord = MutableStateFlow<List<RecentRecordInfo>>(emptyList())
    val allRecord: StateFlow<List<RecentRecordInfo>> = _allRecord

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore

    // user_index_list
    private val _userIndexList = MutableStateFlow<List<UserIndex>>(emptyList())
    val userIndexList: StateFlow<List<UserIndex>> = _userIndexList

    // selected_device_index
    private val _selectedDeviceIndex = MutableStateFlow(0)
    val selectedDeviceIndex: StateFlow<Int> = _selectedDeviceIndex
    /**
     * These three getters read the selected entry and fall back to "", -1 and false when the list
     * is empty or the index is out of range.
     */
    val selectedDeviceRemark: String
        get() = _userIndexList.value.getOrNull(_selectedDeviceIndex.value)?.remark ?: ""
    val selectedUserIndexId: Int
        get() = _userIndexList.value.getOrNull(_selectedDeviceIndex.value)?.userIndexId ?: -1
    /**
     * A null isOnline also yields false.
     */
    val isSelectedDeviceOnline: Boolean
        get() = _userIndexList.value.getOrNull(_selectedDeviceIndex.value)?.isOnline == 1

    private val _isRealtimeData = MutableStateFlow(false)
    val isRealtimeData: StateFlow<Boolean> = _isRealtimeData

    // userIndexId -> 实时数据列表，最多500条
    private val _originRealtimeDataMap = MutableStateFlow<Map<Int, List<T31ReportItem>>>(emptyMap())

    // userIndexId -> 实时数据列表，最多500条，解析成ParsedBleData
    private val _realtimeDataMap = MutableStateFlow<Map<Int, List<ParsedBleData>>>(emptyMap())
    /**
     * Lists are ordered newest first, with the same ordering kept in _originRealtimeDataMap.
     */
    val realtimeDataMap: StateFlow<Map<Int, List<ParsedBleData>>> = _realtimeDataMap

    // 当前选中UserId实时数据
    val currentRealtimeData: StateFlow<List<ParsedBleData>> = combine(
        realtimeDataMap,
        selectedDeviceIndex,
        userIndexList
    ) { map, index, list ->
        val userIndexId = list.getOrNull(index)?.userIndexId ?: -1
        // Recomputed whenever the map, index or list changes; e.g. index 1 over [id 5, id 8]
        // returns map[8], and an unknown id gives an empty list. Upstream stays active five
        // seconds after the last collector leaves.
        map[userIndexId] ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private fun checkIsSetting(): Boolean {
        // Set through updateIsSetting; true means the user's locally saved thresholds override
        // server ones.
        return SharePreUtil.getBoolean(context, KEY_ISSETTING_SETTING_INFO, false)
    }

    private fun convertToParsedBleData(item: T31ReportItem): ParsedBleData {
        // Maps a raw report into Celsius TemperatureData, keeping its value and timestamp.
        return TemperatureData(
            temperature = item.`val`.toFloat(),
            unit = "℃",
            timestamp = item.timeStamp!!
        )
    }

    private fun getMyFollowSettingInfo(): TemptureTieSettingInfo {
        val json = SharePreUtil.getString(context, KEY_MY_SETTING_INFO, null)
        // With nothing saved, a default TemptureTieSettingInfo is returned.
        return json?.let {
            Gson().fromJson(json, TemptureTieSettingInfo::class.java)
        } ?: TemptureTieSettingInfo()
    }

    private fun getSettingInfo(records: UserIndexMeasurementRecords?) {
        // The local flag wins; otherwise thresholds are parsed from businessParams, and a null
        // record or blank params leaves the current settings unchanged.
        if (checkIsSetting()) {
            _followSettingInfo.value = getMyFollowSettingInfo()
        } else if (records != null) {
            if (!records.businessParams.isNullOrEmpty()) {
                _followSettingInfo.value = t31ReportModel.parseThresholds(records.businessParams)
            }
        }
    }

    // 合并数据并判断是否告警
    private fun mergeRealtimeData(userIndexId: Int, newData: List<T31ReportItem>) {
        // Deduplication uses the raw list, while the timestamp cutoff below uses the parsed list,
        // so both maps must be updated together.
        val currentOriginRealtimeData = _originRealtimeDataMap.value.get(userIndexId) ?: emptyList()
        val currentData = _realtimeDataMap.value[userIndexId] ?: emptyList()
        // 使用 timeStamp 判断重复
        val existingKeys = currentOriginRealtimeData.map { it.timeStamp }.toSet()
        // Drops readings whose timestamp is already stored and orders the rest newest first.
        var uniqueData = newData.filter { it.timeStamp !in existingKeys }
            .sortedByDescending { it.timeStamp }

        // 只保留时间戳不早于 currentData 最后一条的新数据
        currentData.lastOrNull()?.let {
            val lastTimeStamp = it.timestamp
            // currentData ends with its oldest kept reading, so nothing older enters. E.g. stored
            // [300,200,100] and incoming [400,300,50]: dedup leaves [400,50], the cutoff 100
            // leaves [400].
            uniqueData = uniqueData.filter { it.timeStamp != null && it.timeStamp >= lastTimeStamp }
        }

        // 累加数据，最多保留 500 条
        val updatedOriginList = (uniqueData + currentOriginRealtimeData).take(Constant.MAX_REALTIME_SIZE)
        // New readings go in front, so take() keeps the newest Constant.MAX_REALTIME_SIZE entries
        // and drops the oldest.
        val updatedList = (uniqueData.map { convertToParsedBleData(it) } + currentData).take(Constant.MAX_REALTIME_SIZE)

        // 更新对应 userIndexId 的数据
        val updatedOriginRealtimeDataMap = _originRealtimeDataMap.value.toMutableMap()
        // A copied map is assigned rather than mutated in place, so the StateFlow receives a new
        // value and emits it.
        updatedOriginRealtimeDataMap[userIndexId] = updatedOriginList
        _originRealtimeDataMap.value = updatedOriginRealtimeDataMap

        val updatedMap = _realtimeDataMap.value.toMutableMap()
        updatedMap[userIndexId] = updatedList
        _realtimeDataMap.value = updatedMap

        //判断告警
        if (alertMac.isNotEmpty()) {
            // Only the newest reading from this batch is checked, against whatever thresholds are
            // current; an empty batch checks nothing.
            uniqueData.maxByOrNull { it.timeStamp!! }?.let {
                alertManager.onT31TemperatureData(
                    alertMac,
                    it.`val`.toFloat(),
                    _followSettingInfo.value
                )
            }

        }

    }

    private fun updateAlertMac(measurementId: Int){
        // With no valid selection alertMac becomes empty, which disables alerting until a device
        // is selected.
        val userIndexId = selectedUserIndexId
        alertMac = if (userIndexId != -1){
            "follow_${measurementId}_${userIndexId}"
        } else {
            ""
        }
    }

    fun clearRealtimeData() {
        _originRealtimeDataMap.value = emptyMap()
        _realtimeDataMap.value = emptyMap()
        // Alongside clearing both maps, the alert manager is told the device is disconnected.
        alertManager.onDisconnected()
    }

    fun gatFollowDeviceRealtimeData(
        followId: Int,
        connId: Int,
        userMeasurementId: Int,
        userIndexId: Int,
        count: Int = 10
    ) {
        // No device is selected yet, so nothing is requested and alertMac is left as it was.
        if (userIndexId == -1) return
        updateAlertMac(userMeasurementId)

        disposable = pubModel.getFollowDeviceRealtimeData(followId, connId, userMeasurementId, userIndexId, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        // A null list merges as empty; non-success responses and errors leave
                        // stored data untouched.
                        val realtimeData = response.result.realtimeData ?: emptyList()
                        mergeRealtimeData(userIndexId, realtimeData)
                    }
                },
                { error ->
                    error.printStackTrace()
                }
            )
    }

    fun loadFollowDeviceDetail(
        followId: Int,
        connId: Int,
        userMeasurementId: Int,
        pageSize: Int = 10,
        loadMore: Boolean = false
    ) {
        // Only one detail request runs at a time; a second call while loading is dropped.
        if (_isFdLoading.value) return

        _isFdLoading.value = true
        _fdError.value = null

        // A fresh load resets paging, records, devices, selection and realtime data before
        // requesting page 1.
        if (!loadMore) {
            _pageNum = 1
            _allRecord.value = emptyList()
            _hasMore.value = true
            _userIndexList.value = emptyList()
            _selectedDeviceIndex.value = 0
            _originRealtimeDataMap.value = emptyMap()
            _realtimeDataMap.value = emptyMap()
        }

        disposable = pubModel.getFollowDeviceDetail(followId, connId, userMeasurementId, _pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        //获取七天情况
                        _lineChartRecord.value = response.result?.userIndexMeasurementData?.lineChartOfTheLast7Times
                            ?: LineChartOfTheLast7Times()
                        //获取记录
                        val data = response.result?.userIndexMeasurementData?.userIndexMeasurementRecords ?: emptyList()
                        val recentRecordInfo = data.map {
                            healthViewModel.convertToRecentRecordInfo(it) }
                        // Each page is appended to the records already shown.
                        val allRecord = _allRecord.value + recentRecordInfo
                        _allRecord.value = allRecord
                        // A short page ends paging; e.g. pageSize 10 returning 7 records sets
                        // hasMore to false.
                        val noNextData = recentRecordInfo.size < pageSize
                        _hasMore.value = !noNextData

                        //获取设置信息
                        if (allRecord.isNotEmpty() && data.isNotEmpty()) {
                            // Thresholds are taken from the last record of this page, not of the
                            // whole list.
                            getSettingInfo(data.last())
                        }

                        // 获取设备列表
                        val deviceList = response.result?.userIndexList ?: emptyList()
                        // 设置设备列表
                        _userIndexList.value = deviceList
                        // 默认选中第一个设备
                        _selectedDeviceIndex.value = 0
                        // The device list is replaced on every page, including load-more, and
                        // selection returns to the first device, so alertMac is rebuilt for it.
                        updateAlertMac(userMeasurementId)
                    } else {
                        _fdError.value = response.message ?: ""
                        // Restores the page number so a retry requests the same page.
                        if (loadMore) _pageNum--

                        Toast.makeText(context, context.getString(R.string.friends_request_failure), Toast.LENGTH_SHORT).show()
                    }
                    // Cleared on both outcomes so the next load is not blocked.
                    _isFdLoading.value = false
                },
                { error ->
                    error.printStackTrace()
                    _fdError.value = error.message
                    if (loadMore) _pageNum--

                    _isFdLoading.value = false
                    Toast.makeText(context, context.getString(R.string.friends_request_failure), Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Checked here as well so the page number is not advanced when the request would be dropped.
     */
    fun loadMoreFollowDetailData(
        followId: Int,
        connId: Int,
        userMeasurementId: Int,
        pageSize: Int = 10
    ) {
        if (_isFdLoading.value) return
        _pageNum++
        loadFollowDeviceDetail(followId, connId, userMeasurementId, pageSize, loadMore = true)
    }

    fun removeFollowDevice(followId: Int) {
        // Uses its own loading and error flows, independent of the detail load, and has no guard
        // against repeated calls.
        _isRdLoading.value = true
        _rdError.value = null

        disposable = pubModel.removeFollowDevice(followId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccess) {
                        _rdError.value = null

                        Toast.makeText(context, context.getString(R.string.unfollow_success_message), Toast.LENGTH_SHORT).show()
                    } else {
                        _rdError.value = response.message ?: ""

                        Toast.makeText(context, context.getString(R.string.unfollow_failed_message), Toast.LENGTH_SHORT).show()
                    }
                    _isRdLoading.value = false
                },
                { error ->
                    _isRdLoading.value = false
                    _rdError.value = error.message

                    Toast.makeText(context, context.getString(R.string.unfollow_failed_message), Toast.LENGTH_SHORT).show()
                }
            )
    }

    fun updateIsSetting(data: Boolean) {
        // Once true, later detail loads keep the locally saved thresholds instead of server ones.
        SharePreUtil.putBoolean(context, KEY_ISSETTING_SETTING_INFO, data)
    }

    fun saveMyFollowSettingInfo(settingInfo: TemptureTieSettingInfo) {
        // Persists to preferences and publishes immediately, so alerts use the new thresholds from
        // the next reading.
        val json = Gson().toJson(settingInfo)
        SharePreUtil.putString(context, KEY_MY_SETTING_INFO, json)
        _followSettingInfo.value = settingInfo
    }

    fun selectDevice(index: Int, connId: Int) {
        // 确保索引在有效范围内
        val validIndex = index.coerceIn(0, (_userIndexList.value.size - 1).coerceAtLeast(0))
        _selectedDeviceIndex.value = validIndex
        updateAlertMac(connId)
    }

    fun updateIsRealtimeData(boolean: Boolean) {
        // Stored only for observers; no loading in this class reads it.
        _isRealtimeData.value = boolean
    }

    /**
     * Preference keys; they are initialised after the init block but read only inside methods,
     * which run after construction.
     */
    private val KEY_ISSETTING_SETTING_INFO = "isSetting_setting_info"
    private val KEY_MY_SETTING_INFO = "setting_info"
}
