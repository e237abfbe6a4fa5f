/*
 * Backs a device detail screen with one pair of StateFlows per server operation: a loading flag
 * and a nullable error. Each operation sets its flag, clears its error, runs one PubModel Rx
 * request on the io scheduler, and handles the reply on the main thread, where it writes result or
 * error flows and shows a Toast. Every subscription is registered in one CompositeDisposable
 * through the disposable setter and is cleared in onCleared. Measurement records are paged: a page
 * number and the accumulated list persist between calls, and loadMoreDeviceDetailData advances the
 * page before delegating. The three inputRecord overloads wrap typed values into parsed data
 * objects and share doManualUpload, which reports back through a callback instead of a flow.
 */
package com.velritra.jianao.compose.model

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.LineChartOfTheLast7Times
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.ble.BleDeviceManager
import com.velritra.jianao.compose.ble.MeasurementUploadManager
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.constant.RecentRecordInfo
import com.velritra.jianao.compose.parser.BloodOxygenData
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.compose.parser.BpmStatus
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeviceDetailModel(private val context: Context, private val pubModel: PubModel) : ViewModel() {

    /**
     * The property initializer writes the backing field directly, so this setter does not run for
     * the initial null. That is why disposables, declared below, is not touched before it exists.
     * Every later assignment adds the new subscription to the composite, so replacing the
     * reference does not leave an earlier request untracked.
     */
    private var disposable: Disposable? = null
        set(value) {
            field = value
            value?.let { disposables.add(it) }
        }

    private val disposables = CompositeDisposable()

    /**
     * Clearing disposes all requests still in flight, so their callbacks cannot update flows or
     * show Toasts after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
    
    // 内部使用的HealthViewModel实例
    private val healthViewModel: HealthViewModel = HealthViewModel.getInstance(context, pubModel)

    // Device Delete 
    private val _isDdLoading = MutableStateFlow(false)
    /**
     * In every loading and error pair, the error is null while a request runs or after success. It
     * holds the server message, or an empty string when the server sent none, on a rejected reply,
     * and the exception text on a transport error.
     */
    val isDdLoading: StateFlow<Boolean> = _isDdLoading

    private val _ddError = MutableStateFlow<String?>(null)
    val ddError: StateFlow<String?> = _ddError

    // Setting Remark 操作状态管理
    private val _isSrLoading = MutableStateFlow(false)
    val isSrLoading: StateFlow<Boolean> = _isSrLoading

    private val _srError = MutableStateFlow<String?>(null)
    val srError: StateFlow<String?> = _srError

    // User Measurement 操作状态管理
    private val _isUmLoading = MutableStateFlow(false)
    val isUmLoading: StateFlow<Boolean> = _isUmLoading

    private val _umError = MutableStateFlow<String?>(null)
    val umError: StateFlow<String?> = _umError

    // User Measurement 列表数据
    private val _userMeasurements = MutableStateFlow<List<UserMeasurement>>(emptyList())
    val userMeasurements: StateFlow<List<UserMeasurement>> = _userMeasurements

    // Device Detail Data 操作状态管理
    private val _isDddLoading = MutableStateFlow(false)
    val isDddLoading: StateFlow<Boolean> = _isDddLoading

    private val _dddError = MutableStateFlow<String?>(null)
    val dddError: StateFlow<String?> = _dddError

    /**
     * Starts true and becomes false once a page returns fewer items than the requested pageSize.
     */
    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore

    /**
     * One-based page index. A fresh load resets it to 1; load-more increments it before requesting
     * and decrements it again on failure.
     */
    private var _pageNum: Int = 1
    val pageNum: Int get() = _pageNum

    // Device Detail Data 数据
    private val _lineChartRecord = MutableStateFlow<LineChartOfTheLast7Times>(LineChartOfTheLast7Times())
    /**
     * Replaced on each successful page rather than merged; it falls back to an empty object when
     * the reply lacks chart data.
     */
    val lineChartRecord: StateFlow<LineChartOfTheLast7Times> = _lineChartRecord

    private val _allRecord = MutableStateFlow<List<RecentRecordInfo>>(emptyList())
    /**
     * Grows across pages and is emptied only when loadDeviceDetailData runs without isLoadMore.
     */
    val allRecord: StateFlow<List<RecentRecordInfo>> = _allRecord

    // Switch User Measurement 操作状态管理
    private val _isSumLoading = MutableStateFlow(false)
    val isSumLoading: StateFlow<Boolean> = _isSumLoading

    private val _sumError = MutableStateFlow<String?>(null)
    val sumError: StateFlow<String?> = _sumError

    // Device Single Record 操作状态管理
    private val _isDsrLoading = MutableStateFlow(false)
    val isDsrLoading: StateFlow<Boolean> = _isDsrLoading

    private val _dsrError = MutableStateFlow<String?>(null)
    val dsrError: StateFlow<String?> = _dsrError

    // Manual Input 操作状态管理
    private val _isInputLoading = MutableStateFlow(false)
    val isInputLoading: StateFlow<Boolean> = _isInputLoading

    private val _inputError = MutableStateFlow<String?>(null)
    val inputError: StateFlow<String?> = _inputError

    // Get Share Code 操作状态管理
    private val _isGscLoading = MutableStateFlow(false)
    val isGscLoading: StateFlow<Boolean> = _isGscLoading

    private val _gscError = MutableStateFlow<String?>(null)
    val gscError: StateFlow<String?> = _gscError

    private val _gscQrCode = MutableStateFlow<String>("")
    /**
     * Both share codes stay empty strings until the first successful share request and keep their
     * last values on failure.
     */
    val gscQrCode: StateFlow<String> = _gscQrCode

    private val _gscPsCode = MutableStateFlow<String>("")
    val gscPsCode: StateFlow<String> = _gscPsCode

    /**
     * The mac is optional. Local unbinding in BleDeviceManager only happens when the server
     * accepts the delete and a mac was supplied; the device list is reloaded in either case of
     * success.
     */
    fun deleteDevice(deviceId: Int, mac: String? = null) {
        _isDdLoading.value = true
        _ddError.value = null

        disposable = pubModel.deleteDevice(deviceId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_unbind_request_success), Toast.LENGTH_SHORT).show()
                    //更新管理设备表
                    mac?.let {
                        // Server success comes first, so the local device table is changed only
                        // after the binding is actually removed remotely.
                        BleDeviceManager.getInstance(context, pubModel).onDeviceUnbound(it)
                    }
                    // 刷新设备列表
                    healthViewModel?.loadDeviceList()
                } else {
                    _ddError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_unbind_request_failure), Toast.LENGTH_SHORT).show()
                }
                _isDdLoading.value = false
            }, { error ->
                _ddError.value = error.message.toString()
                _isDdLoading.value = false
                Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_unbind_request_failure), Toast.LENGTH_SHORT).show()
            })

    }

    /**
     * Success only shows a Toast. No local state holds the remark, so the screen must read the new
     * value from elsewhere.
     */
    fun settingRemark(id: Int, remark: String) {
        _isSrLoading.value = true
        _srError.value = null

        disposable = pubModel.remarkDevice(id.toString(), remark)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    Toast.makeText(context, context.getString(R.string.common_request_change_success), Toast.LENGTH_SHORT).show()

                } else {
                    _srError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.common_request_change_failure), Toast.LENGTH_SHORT).show()
                }
                _isSrLoading.value = false
            }, { error ->
                _srError.value = error.message.toString()
                _isSrLoading.value = false
                Toast.makeText(context, context.getString(R.string.common_request_change_failure), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * On success the whole list is replaced; a missing list from the server becomes an empty list,
     * clearing earlier entries.
     */
    fun loadUserMeasurementList() {
        _isUmLoading.value = true
        _umError.value = null

        disposable = pubModel.getMeasurementList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    val records = response.result.userMeasurements ?: emptyList()
                    // 按createTime降序排列（最新的在前）
                    val sortedRecords = records.sortedByDescending { it.createTime }
                    _userMeasurements.value = sortedRecords
                } else {
                    _umError.value = response.message ?: ""
                }
                _isUmLoading.value = false
            }, { error ->
                _umError.value = error.message.toString()
            _isUmLoading.value = false
            })
    }

    /**
     * 加载设备详情数据
     */
    fun loadDeviceDetailData(
        deviceType: String,
        userIndexId: Int,
        userMeasurementId: Int,
        userGroupId: Int,
        pageSize: Int = 10,
        isLoadMore: Boolean = false
    ) {
        // Drops the call while a page is loading. This stops two responses from appending out of
        // order or from skewing the page counter.
        if (_isDddLoading.value) return

        _isDddLoading.value = true
        _dddError.value = null

        // A fresh load starts over at page 1 with an empty list and assumes more pages exist until
        // a reply shows otherwise.
        if (!isLoadMore) {
            _pageNum = 1
            _allRecord.value = emptyList()
            _hasMore.value = true
        }

        disposable = pubModel.getDeviceDetailData(deviceType, userIndexId, userMeasurementId, userGroupId, _pageNum, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {

                    _lineChartRecord.value = response.result?.userIndexMeasurementData?.lineChartOfTheLast7Times?: LineChartOfTheLast7Times()
                    val records = response.result?.userIndexMeasurementData?.userIndexMeasurementRecords ?: emptyList()
                    val convertedRecords = records.map { healthViewModel.convertToRecentRecordInfo(it) }

                    // Pages are appended. With pageSize 10, a first page of 10 records and a
                    // second of 4 leave 14 records in allRecord.
                    _allRecord.value = _allRecord.value + convertedRecords

                    // In that example, the second page has 4 records, and 4 < 10 sets hasMore to
                    // false. A page of exactly 10 keeps it true, so one more request may come back
                    // empty.
                    _hasMore.value = convertedRecords.size >= pageSize
                } else {
                    // Undoes the increment made in loadMoreDeviceDetailData, so a retry asks for
                    // the same page again; for example, 3 goes back to 2.
                    if (isLoadMore) _pageNum--
                    _dddError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_getting_request_failure), Toast.LENGTH_SHORT).show()
                }
                _isDddLoading.value = false
            }, { error ->
                error.printStackTrace()
                // Unlike the other handlers, this stores the message as is, so the error can be
                // null here even though the request failed.
                _dddError.value = error.message
                if (isLoadMore) _pageNum--
                _isDddLoading.value = false
                Toast.makeText(context, context.getString(R.string.health_target_device_info_detail_getting_request_failure), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Repeats the loading check so the page counter is not bumped for a call that
     * loadDeviceDetailData would then ignore. With page 2 loaded, this requests page 3 and appends
     * it.
     */
    fun loadMoreDeviceDetailData(
        deviceType: String,
        userIndexId: Int,
        userMeasurementId: Int,
        userGroupId: Int,
        pageSize: Int = 10
    ) {
        if (_isDddLoading.value) return
        _pageNum++
        loadDeviceDetailData(deviceType, userIndexId, userMeasurementId, userGroupId, pageSize, isLoadMore = true)
    }

    /**
     * On success, the new measurement user is applied in three places in turn: the BLE device
     * manager for that mac, a device-list reload, and the application-level record of the
     * connected device's user. Both mac steps are skipped when mac is null.
     */
    fun switchUserMeasurement(deviceId: Int, userIndexId: Int, userMeasurementId: Int, mac: String? = null) {
        _isSumLoading.value = true
        _sumError.value = null
        disposable = pubModel.updateTargetCard(
            userIndexId.toString(),
            deviceId.toString(),
            userMeasurementId.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    Toast.makeText(context, context.getString(R.string.measurement_user_switch_success), Toast.LENGTH_SHORT).show()
                    mac?.let {
                        BleDeviceManager.getInstance(context, pubModel)
                            .updateMeasurementUser(it, userMeasurementId)
                    }
                    healthViewModel?.loadDeviceList()
                    // 设置连接设备测量用户
                    mac?.let {
                        VelritraApplication.getInstance().putConnectMeatureUser(it, userMeasurementId)
                    }
                } else {
                    _sumError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.measurement_user_switch_failure), Toast.LENGTH_SHORT).show()
                }
                _isSumLoading.value = false
            }, { error ->
                _sumError.value = error.message.toString()
                Toast.makeText(context, context.getString(R.string.measurement_user_switch_failure), Toast.LENGTH_SHORT).show()
                _isSumLoading.value = false
            })
    }

    /**
     * Only the server record is deleted; allRecord keeps the entry until the records are loaded
     * again.
     */
    fun deleteSingleRecord(recordId: Int) {
        _isDsrLoading.value = true
        _dsrError.value = null

        disposable = pubModel.deleteIndexData(recordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    Toast.makeText(context, context.getString(R.string.common_request_delete_success), Toast.LENGTH_SHORT).show()
                    // Resets the error again, even though it was cleared at the start of the call.
                    _dsrError.value = null
                } else {
                    _dsrError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.common_request_delete_failure), Toast.LENGTH_SHORT).show()
                }
                _isDsrLoading.value = false
            }, { error ->
                _dsrError.value = error.message.toString()
                _isDsrLoading.value = false
                Toast.makeText(context, context.getString(R.string.common_request_delete_failure), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * On success, both codes are taken from the same reply, so the QR code and the short code
     * always come from one request.
     */
    fun loadDeviceShareQROrPsCode(deviceId: Int, userIndexId: Int, userGroupId: Int) {
        _isGscLoading.value = true
        _gscError.value = null

        disposable = pubModel.getShareCode(deviceId, userIndexId, userGroupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess()) {
                    _gscError.value = null
                    _gscQrCode.value = response.result.qrCode
                    _gscPsCode.value = response.result.psCode
                } else {
                    _gscError.value = response.message ?: ""
                    Toast.makeText(context, context.getString(R.string.health_target_device_info_share_failure), Toast.LENGTH_SHORT).show()
                }
                _isGscLoading.value = false
            }, { error ->
                _gscError.value = error.message.toString()
                _isGscLoading.value = false
                Toast.makeText(context, context.getString(R.string.health_target_device_info_share_failure), Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * 通用的手动输入数据上传逻辑，支持温度、血氧、血压等所有设备类型
     */
    private fun doManualUpload(
        deviceInfo: DeviceInfo,
        parsedData: ParsedBleData,
        callback: (Boolean) -> Unit
    ) {
        // Manual input tracks its loading state here, but the outcome is also passed to the caller
        // through callback, which runs on the upload manager's completion.
        _isInputLoading.value = true
        _inputError.value = null

        // 从DeviceInfo构建DeviceContext，包含所有必需参数
        val deviceContext = MeasurementUploadManager.DeviceContext(
            mac = deviceInfo.mac ?: "",
            deviceType = deviceInfo.deviceType,
            userIndexId = deviceInfo.userIndexId,
            userMeasurementId = deviceInfo.userMeasurementId,
            userGroupId = deviceInfo.userGroupId,
            sceneId = deviceInfo.sceneId,
            deviceName = deviceInfo.deviceName
        )

        // 使用MeasurementUploadManager上传手动输入的数据
        MeasurementUploadManager.getInstance(context, pubModel)
            .uploadManualInput(
                ctx = deviceContext,
                data = parsedData
            ) { success ->
                _isInputLoading.value = false

                // The loading flag is cleared before either branch runs. On failure, the error is
                // a fixed localized text, because the upload callback only reports a boolean.
                if (success) {
                    _inputError.value = null
                    Toast.makeText(context, context.getString(R.string.common_request_add_success), Toast.LENGTH_SHORT).show()
                    callback(true)
                } else {
                    _inputError.value = context.getString(R.string.common_request_add_failure)
                    Toast.makeText(context, context.getString(R.string.common_request_add_failure), Toast.LENGTH_SHORT).show()
                    callback(false)
                }
            }
    }

    /**
     * Input Temperature入口
     */
    fun inputRecord(deviceInfo: DeviceInfo, bodyTemperature: Float, callback: (Boolean) -> Unit) {
        // 构造TemperatureData对象
        val temperatureData = TemperatureData(
            temperature = bodyTemperature
        )
        // Only the temperature value is set; any other TemperatureData fields keep their defaults.
        doManualUpload(deviceInfo, temperatureData, callback)
    }

    /**
     * Input BloodOxygen入口
     */
    fun inputRecord(
        deviceInfo: DeviceInfo,
        bloodOxygenSaturation: Int,
        pulseRate: Int,
        perfusionIndex: Float,
        callback: (Boolean) -> Unit
    ) {
        // 直接传递原始浮点值（用户输入的值，不乘以10）
        val bloodOxygenData = BloodOxygenData(
            spo = bloodOxygenSaturation,
            pr = pulseRate,
            pi = perfusionIndex
        )
        // All three readings are passed on unchanged, with saturation and pulse as Int and
        // perfusion index as Float.
        doManualUpload(deviceInfo, bloodOxygenData, callback)
    }

    /**
     * Input BloodPressure入口
     */
    fun inputRecord(
        deviceInfo: DeviceInfo,
        systolic: Int,
        diastolic: Int,
        pulseRate: Int,
        callback: (Boolean) -> Unit
    ) {

        // 构造BloodPressureData对象
        val bloodPressureData = BloodPressureData(
            status = BpmStatus.COMPLETED,
            sbp = systolic,
            dbp = diastolic,
            pulse = pulseRate
        )

        // Marks the manual reading with status COMPLETED, so it is handled like a finished cuff
        // measurement and not an in-progress one.
        doManualUpload(deviceInfo, bloodPressureData, callback)
    }

}
