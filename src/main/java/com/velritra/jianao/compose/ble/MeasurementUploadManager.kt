/*
 * Collects parsed BLE measurement data per device MAC and uploads it as JSON records through
 * pubModel.uploadNew, saving each record to the local repository first and deleting it only after
 * a successful upload. appendData is the entry point: oximeter samples go into a rolling per-MAC
 * cache that is saved as one raw snapshot row, while other valid data becomes MeasurementItems
 * that are queued in pendingUploads and uploaded in background coroutines. flushDevice closes a
 * measurement: it averages the oximeter cache into one item, uploads what is still queued (adding
 * a CHECK_END record for thermal patches) and drops the MAC's uniKey, so the next measurement gets
 * a new key. retryPendingUploads later replays rows left in storage, grouped by uniKey, and
 * onAppPreExit saves whatever is still queued instead of uploading it. The maps are shared between
 * callers and IO coroutines, and each is guarded by synchronizing on itself, except macContextMap,
 * which uses the oximeterCache lock.
 */
package com.velritra.jianao.compose.ble

import android.annotation.SuppressLint
import android.content.Context
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.MeasureDatas
import com.velritra.jianao.api.entity.req.BatchMeatureData
import com.velritra.jianao.api.entity.req.MeatureData
import com.velritra.jianao.api.entity.req.T31
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.api.entity.rsp.BaseResponse
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.parser.BloodOxygenData
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.compose.parser.BpmStatus
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.T28V35HistoryFrame
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.compose.parser.VentilatorData
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * 血氧测量数据缓存上传 ven测量数据上传
 * 手动输入上传
 * 实时随意停止蓝牙连接上传
 * 兜底逻辑上传失败自动保存本地重试上传
 *
 *
 * 单例 ：appendData、clearUniKey、flushDevice、onAppPreExit、retryPendingUploads、uploadManualInput
 *
 */
class MeasurementUploadManager private constructor(
    private val context: Context,
    private val pubModel: PubModel,
    private val dataRepository: BleDataRepository,
) {

    /**
     * 上传上下文
     */
    data class DeviceContext(
        val mac: String,
        val deviceType: DeviceType,
        val userIndexId: Int,
        val userMeasurementId: Int,
        val userGroupId: Int,
        val sceneId: String,
        val deviceName: String,
    )

    /**
     * This is one uploadable record. Records with the same uniKey belong to one measurement and
     * are stored and retried together.
     */
    data class MeasurementItem(
        val userIndexId: Int,
        val userMeasurementId: Int,
        val sceneId: String,
        val userMeasurementResult: String,
        val userMeasurementTime: String,
        val uniKey: String,
        val status: String? = null,
        val mac: String,
        val deviceType: DeviceType,
        val t31SettingInfo: String = "{}",
    )

    /**
     * Holds the process-wide instance and the batch size used by appendData.
     */
    companion object {
        /**
         * With the value 1, every append for a batch device uploads the one queued item at once: a
         * queue of size 1 passes 1 >= 1, and take(1) empties it.
         */
        const val BATCH_THRESHOLD = 1

        /**
         * The stored context comes from context.applicationContext in getInstance, so the instance
         * does not hold an activity.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: MeasurementUploadManager? = null

        /**
         * Uses double-checked locking on the companion, so the pubModel of the first call is kept
         * and later arguments are ignored.
         */
        fun getInstance(context: Context, pubModel: PubModel): MeasurementUploadManager {
            return instance ?: synchronized(this) {
                instance ?: MeasurementUploadManager(
                    context.applicationContext,
                    pubModel,
                    BleDataRepository()
                ).also { instance = it }
            }
        }
    }


    /**
     * Devices in this set upload in chunks of BATCH_THRESHOLD, and all other devices upload their
     * whole queue on every append. Oximeter BloodOxygenData never reaches that branch from
     * appendData, because bomDataHandle consumes it first.
     */
    private val batchDeviceTypes = setOf(DeviceType.THERMAL_PATCH, DeviceType.OXIMETER)

    /**
     * Queue of items per MAC that are not yet handed to an upload coroutine; flushDevice,
     * onAppPreExit and the persist timer also read it.
     */
    private val pendingUploads = mutableMapOf<String, MutableList<MeasurementItem>>()
    /**
     * Key of the measurement in progress per MAC. obtainUniKey creates it lazily, and clearUniKey,
     * flushDevice and onAppPreExit remove it.
     */
    private val currentUniKeyMap = mutableMapOf<String, String>()
    /**
     * Last item built by appendData per MAC, so flushDevice can build a thermal patch close record
     * even when the queue is already empty.
     */
    private val lastItemMap = mutableMapOf<String, MeasurementItem>()
    /**
     * Non-zero oximeter samples per MAC, capped at 100, averaged into one item by bomUploadHandle.
     */
    private val oximeterCache = mutableMapOf<String, MutableList<BloodOxygenData>>()
    /**
     * Context of the latest oximeter sample per MAC; it is read and written under the
     * oximeterCache lock, not its own.
     */
    private val macContextMap = mutableMapOf<String, DeviceContext>()

    /**
     * SupervisorJob keeps one failed upload coroutine from cancelling the others. The IO
     * dispatcher is used because doUploadSync blocks its thread for up to 15 seconds.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Set by startPeriodicPersist and cancelled and cleared by onAppPreExit.
     */
    private var persistTimer: Timer? = null
    /**
     * Guards creation and cancellation of persistTimer, so two calls cannot start two timers.
     */
    private val persistTimerLock = Any()


    /**
     * 接收蓝牙数据入口
     */
    fun appendData(ctx: DeviceContext, parsedData: ParsedBleData) {
        // Drops packets that are not final readings: blood pressure still in progress, ventilator
        // packets other than type 2, and unknown data types.
        if (!isValidMeasurementData(parsedData))
            return
        // Oximeter samples stop here; they are uploaded only as an average when flushDevice is
        // called.
        if (bomDataHandle(ctx, parsedData))
            return


        // Returns null for data types buildUserMeasurementResult cannot format.
        val item = buildMeasurementItem(ctx, parsedData) ?: return
        synchronized(lastItemMap) {
            // Remembered so flushDevice can build a close record from it after the queue is
            // emptied.
            lastItemMap[ctx.mac] = item
        }

        synchronized(pendingUploads) {
            pendingUploads.getOrPut(ctx.mac) { mutableListOf() }.add(item)
        }
        // Each item is written locally before any upload starts, so it survives a crash. doUpload
        // removes its row once the upload succeeds.
        val persistJob = scope.launch { persistItem(item) }
        //批量处理


        synchronized(pendingUploads) {
            // The list can be gone if a flushDevice or onAppPreExit on another thread ran between
            // the two locks; the item then left with their snapshot. Returning inside synchronized
            // releases the lock.
            val items = pendingUploads[ctx.mac] ?: return
            if (ctx.deviceType in batchDeviceTypes) {
                // Batch devices wait for a full chunk. With BATCH_THRESHOLD 1 this is true for
                // every item appended here.
                if (items.size >= BATCH_THRESHOLD) {
                    val batch = items.take(BATCH_THRESHOLD).toList()
                    items.removeAll(batch)
                    val batchUniKey = batch.first().uniKey
                    // The upload waits for persistJob, so the deleteLocal that follows a success
                    // finds this item's row. Without the wait, the row could be written after the
                    // delete and be uploaded again by retryPendingUploads.
                    scope.launch { persistJob.join(); doUpload(batch, batchUniKey, ctx.deviceType) }
                }
            } else {
//                非 THERMAL_PATCH、OXIMETER 的其他设备（如 血压计 等）
                val batch = items.toList()
                // All queued items for this MAC, e.g. a single completed blood pressure reading,
                // go out in one request, and the queue is emptied under the lock so no other call
                // sends them twice.
                items.clear()
                val batchUniKey = batch.first().uniKey
                // Only this item's save is awaited; the items queued earlier were saved by their
                // own appendData calls.
                scope.launch { persistJob.join(); doUpload(batch, batchUniKey, ctx.deviceType) }
            }
        }
    }
    /**
     * 血氧处理（返回 true 表示已处理，无需后续调用）
     *
     */
    private fun bomDataHandle(ctx: DeviceContext, parsedData: ParsedBleData): Boolean {
        // Only oximeter contexts with BloodOxygenData are taken over; any other combination falls
        // through to the normal queue.
        if (ctx.deviceType == DeviceType.OXIMETER && parsedData is BloodOxygenData) {
            synchronized(oximeterCache) {
                // Refreshed on every sample, so the average built at flush uses the latest
                // context.
                macContextMap[ctx.mac] = ctx
                val cache =
                    oximeterCache.getOrPut(ctx.mac) { mutableListOf() }
                // Samples with spo 0 are not cached, but the cache is still saved again below.
                if (parsedData.spo != 0) {
                    cache.add(parsedData)
                }
                // Caps the cache: the 101st sample removes the oldest one, so the size stays at
                // 100.
                if (cache.size > 100) {
                    cache.removeAt(0)
                }
                // The same key as the rest of this measurement, so the raw cache row and the
                // averaged item are stored under one uniKey.
                val bomUniKey = obtainUniKey(ctx.mac, ctx.deviceType, ctx.userMeasurementId)
                // The list is copied under the lock so the coroutine writes a consistent snapshot.
                // Each sample rewrites the whole cache row.
                scope.launch { persistOximeterCache(ctx, bomUniKey, cache.toList()) }
            }
            // Returns true even for a discarded spo 0 sample, so it is never queued as an item.
            return true
        }
        return false
    }

    /**
     * vem测量完成
     */
    private fun venDataHandle(ctx: DeviceContext, parsedData: ParsedBleData): Boolean {
        // Builds one item from a ventilator summary packet (type 2) and uploads it directly,
        // without the save that appendData does first. If the upload fails, doUpload saves it.
        if (ctx.deviceType == DeviceType.VENTILATOR && parsedData is VentilatorData
            && parsedData.packetType == 2
        ) {
            val item = buildMeasurementItem(ctx, parsedData)
            if (item != null) {
                // doUpload stores the item only if this request fails.
                scope.launch { doUpload(listOf(item), item.uniKey, ctx.deviceType) }
            }
            return true
        }
        return false
    }

    /**
     * Accepts only final readings of the four data types that buildUserMeasurementResult can
     * format.
     */
    private fun isValidMeasurementData(data: ParsedBleData): Boolean {
        return when (data) {
            is TemperatureData -> true
            is BloodPressureData -> data.status == BpmStatus.COMPLETED
            is BloodOxygenData -> true
            is VentilatorData -> data.packetType == 2
            else -> false
        }
    }

    /**
     * The record time is the moment of building, while the device's own timestamp goes into the
     * result JSON as the date field.
     */
    private fun buildMeasurementItem(ctx: DeviceContext, data: ParsedBleData): MeasurementItem? {
        val time = formatTime(System.currentTimeMillis())
        val result = buildUserMeasurementResult(ctx, data) ?: return null

        // Every item of the same MAC shares one key until it is cleared.
        val uniKey = obtainUniKey(ctx.mac, ctx.deviceType, ctx.userMeasurementId)

        // Only thermal patch items carry the T31 settings JSON; all other items get "{}".
        return MeasurementItem(
            userIndexId = ctx.userIndexId,
            userMeasurementId = ctx.userMeasurementId,
            sceneId = ctx.sceneId,
            userMeasurementResult = result,
            userMeasurementTime = time,
            uniKey = uniKey,
            status = null,
            mac = ctx.mac,
            deviceType = ctx.deviceType,
            t31SettingInfo = if (ctx.deviceType == DeviceType.THERMAL_PATCH)
                handleT31Setting(ctx) else "{}"
        )
    }

    /**
     * The number formats use Locale.ENGLISH, so the decimal separator is always a point: pi 3.0f
     * becomes "3.0", never "3,0".
     */
    @SuppressLint("DefaultLocale")
    private fun buildUserMeasurementResult(ctx: DeviceContext, data: ParsedBleData): String? {
        // Result shape: {"title": deviceName, "data": [{key, name, value, unit, sort}, ...]},
        // where sort numbers the fields from 1.
        val dataArray = JSONArray()
        when (data) {
            is TemperatureData -> {
                dataArray.put(jsonDataItem("temp", "测量温度", data.temperature.toString(), "°C", 1))
                dataArray.put(jsonDataItem("date", "测量日期", formatTime(data.timestamp), "", 2))
                // The sensor temperature is added as the third field only when the packet has one.
                data.sensorTemperature?.let {
                    dataArray.put(
                        jsonDataItem(
                            "sensorTemp",
                            "传感温度",
                            it.toString(),
                            "°C",
                            3
                        )
                    )
                }
            }

            is BloodPressureData -> {
                dataArray.put(jsonDataItem("sbp", "收缩压", data.sbp.toString(), "mmHg", 1))
                dataArray.put(jsonDataItem("dbp", "舒张压", data.dbp.toString(), "mmHg", 2))
                dataArray.put(jsonDataItem("pulse", "脉搏", data.pulse.toString(), "次/分钟", 3))
                dataArray.put(jsonDataItem("date", "测量日期", formatTime(data.timestamp), "", 4))
                // Blood pressure is the only type that also records the user group.
                dataArray.put(jsonDataItem("userGroupId", "用户组", ctx.userGroupId.toString(), "", 5))
            }

            is BloodOxygenData -> {
                dataArray.put(jsonDataItem("spo", "血氧饱和度", data.spo.toString(), "%", 1))
                dataArray.put(jsonDataItem("pr", "脉搏波", data.pr.toString(), "PR/min", 2))
                dataArray.put(jsonDataItem("pi", "PI", "%.1f".format(Locale.ENGLISH, data.pi), "%", 3))
                dataArray.put(jsonDataItem("date", "测量日期", formatTime(data.timestamp), "", 4))
            }

            is VentilatorData -> {
                // Finds the last type 1 ventilator packet seen for this MAC in BleDeviceManager's
                // device data. When it exists, its respiration rate and timestamp replace those of
                // the summary packet.
                val history = BleDeviceManager
                    .getInstance(context, pubModel).deviceData.value[ctx.mac]
                    ?.filterIsInstance<VentilatorData>()
                    ?.lastOrNull { it.packetType == 1 }

                val respRate = history?.respRate?.toString() ?: data.respRate.toString()
                val sumDateTime = formatTime(history?.timestamp ?: data.timestamp)

                dataArray.put(jsonDataItem("rpm", "呼吸率", respRate, "次/分钟", 1))
                dataArray.put(
                    jsonDataItem(
                        "avg_pressure",
                        "平均压力",
                        "%.1f".format(Locale.ENGLISH, data.avgPressure),
                        "cmH2O",
                        2
                    )
                )
                dataArray.put(
                    jsonDataItem(
                        "avg_leak",
                        "平均泄露量",
                        "%.1f".format(Locale.ENGLISH, data.avgLeakLpm),
                        "L/min",
                        3
                    )
                )
                dataArray.put(jsonDataItem("ahi", "AHI", data.ahi.toString(), "", 4))
                // Minutes are converted to a float and shown with one decimal: 90 becomes "90.0".
                dataArray.put(
                    jsonDataItem(
                        "treat_min",
                        "治疗时长",
                        "%.1f".format(Locale.ENGLISH, data.therapyMinutes.toFloat()),
                        "min",
                        5
                    )
                )
                dataArray.put(
                    jsonDataItem(
                        "average_blood_oxygen",
                        "平均血氧",
                        data.avgSpo2.toString(),
                        "%",
                        6
                    )
                )
                dataArray.put(jsonDataItem("date", "测量日期", sumDateTime, "", 7))
            }

            else -> return null
        }

        // Wraps the fields with the device name as the title; this string becomes
        // userMeasurementResult.
        val json = JSONObject()
        json.put("title", ctx.deviceName)
        json.put("data", dataArray)
        return json.toString()
    }

    /**
     * Builds one field entry of the result array.
     */
    private fun jsonDataItem(
        key: String,
        name: String,
        value: String,
        unit: String,
        sort: Int
    ): JSONObject {
        val obj = JSONObject()
        obj.put("key", key)
        obj.put("name", name)
        obj.put("value", value)
        obj.put("unit", unit)
        obj.put("sort", sort)
        return obj
    }

    /**
     * Reads the stored temperature settings for this MAC and measurement id and returns them as
     * {"T31": {hRingV, lRingV, unit, promptSoundSwitch}}.
     */
    private fun handleT31Setting(ctx: DeviceContext): String {
        val tempSetting = VelritraApplication.getInstance()
            .getTwtSettingInfo(ctx.mac, ctx.userMeasurementId.toString())
        val temptureSettingInfo = T31(
            tempSetting.gwsz.toString(),
            tempSetting.dwsz.toString(),
            TemperatureUnitHelper.getUnitSymbol(tempSetting.unit.toInt()),
            if (tempSetting.isOpenRemind == 0) 1 else 0
        )
        val t31Json = JSONObject()
        t31Json.put("hRingV", temptureSettingInfo.gethRingV())
        t31Json.put("lRingV", temptureSettingInfo.getlRingV())
        t31Json.put("unit", temptureSettingInfo.unit)
        t31Json.put("promptSoundSwitch", temptureSettingInfo.promptSoundSwitch.toInt())
        return JSONObject().put("T31", t31Json).toString()
    }

    /**
     * 每次停止上传 uniKey
     */
    private fun generateUniKey(deviceType: DeviceType?, userMeasurementId: Int?): String {
        // A missing type or id gives an empty key.
        if (deviceType == null || userMeasurementId == null) return ""
        // The one- or two-letter prefix marks the device type at the start of the key.
        val prefix = when (deviceType) {
            DeviceType.THERMAL_PATCH -> "A"
            DeviceType.THERMOMETER -> "B"
            DeviceType.BLOOD_PRESSURE -> "C"
            DeviceType.OXIMETER -> "D"
            DeviceType.VENTILATOR -> "E"
            DeviceType.UNKNOWN -> "ER"
        }
        val userId = VelritraApplication.getInstance().user.userId
        val timestamp = System.currentTimeMillis()
        // E.g. thermal patch, userId 42, measurement 7, clock 1000 gives "A42@7@1000". The clock
        // part makes keys of the same user and measurement differ between measurements.
        return "$prefix$userId@$userMeasurementId@$timestamp"
    }

    /**
     * 同一次测量保留同一个 uniKey
     */
    private fun obtainUniKey(mac: String, deviceType: DeviceType, userMeasurementId: Int): String {
        // The first call for a MAC fixes the key until it is cleared. Later calls return the same
        // key even when the device type or measurement id differ.
        return synchronized(currentUniKeyMap) {
            currentUniKeyMap.getOrPut(mac) {
                generateUniKey(deviceType, userMeasurementId)
            }
        }
    }

    /**
     * 清除该设备当前的 uniKey，下次测量重新生成
     */
    fun clearUniKey(mac: String) {
        synchronized(currentUniKeyMap) { currentUniKeyMap.remove(mac) }
    }

    /**
     * Uploads one batch and then settles its local rows; it blocks, so it is only launched inside
     * scope.
     */
    private fun doUpload(items: List<MeasurementItem>, uniKey: String, deviceType: DeviceType) {
        // An empty batch sends nothing and leaves storage untouched.
        if (items.isEmpty())
            return

        // On success, the local rows of these items are deleted. On failure, saveToLocal replaces
        // them with exactly these items. Rows of other items under the key stay for the retry.
        val success = doUploadSync(items, uniKey, deviceType)
        if (success) {
            deleteLocal(items, uniKey)
        } else {
            saveToLocal(items, uniKey)
        }
    }

    /**
     * Sends the items as one JSON array and blocks the calling thread until the request ends or 15
     * seconds pass. The result arrives on the main thread, so callers run it in scope's IO
     * coroutines.
     */
    private fun doUploadSync(
        items: List<MeasurementItem>,
        uniKey: String,
        deviceType: DeviceType
    ): Boolean {
        return try {
            val jsonArray = JSONArray()
            for (item in items) {
                val jsonObject = JSONObject()
                jsonObject.put("userIndexId", item.userIndexId)
                jsonObject.put("sceneId", item.sceneId)
                jsonObject.put("userMeasurementId", item.userMeasurementId)
                jsonObject.put("userMeasurementResult", item.userMeasurementResult)
                jsonObject.put("userMeasurementTime", item.userMeasurementTime)
                // Only CHECK_END records carry a status; all others send JSON null.
                jsonObject.put("status", item.status ?: JSONObject.NULL)
                jsonObject.put("key", JSONObject.NULL)
                // The uniKey is sent only for thermal patch batches; other devices send records
                // without it.
                if (deviceType == DeviceType.THERMAL_PATCH) jsonObject.put("uniKey", uniKey)
                // The settings string is sent as is, "{}" for devices other than the thermal
                // patch.
                jsonObject.put("businessParams", item.t31SettingInfo)
                jsonArray.put(jsonObject)
            }

            // Released by onError or onComplete; onNext alone does not release it.
            val latch = CountDownLatch(1)

            var success = false
            var error: Throwable? = null
            var disposable: Disposable? = null

            pubModel.uploadNew(jsonArray.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BaseResponse<BaseCodeResp>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }
                    override fun onNext(t: BaseResponse<BaseCodeResp>) {
                        // Keeps the success flag of the last response.
                        success = t.isSuccess
                    }

                    override fun onError(e: Throwable) {
                        error = e; latch.countDown()
                    }

                    override fun onComplete() {
                        latch.countDown()
                    }
                })

            // After a timeout the request is disposed, and the method returns false unless onNext
            // had already reported success.
            if (!latch.await(15, TimeUnit.SECONDS)) disposable?.dispose()
            // Success needs a successful response and no error: a successful onNext followed by
            // onError gives false.
            success && error == null
        } catch (e: Exception) {
            // Exceptions while building or sending the request count as failure, so doUpload saves
            // the items.
            e.printStackTrace()
            false
        }
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the device's zone is. A new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private fun formatTime(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        return sdf.format(Date(timestamp))
    }

    /**
     * Integer averages truncate: spo 97 and 98 give 195 / 2 = 97. pi is averaged as a double. An
     * empty list gives zeros and a null battery.
     */
    private fun calculateOximeterAverage(cache: List<BloodOxygenData>): BloodOxygenData {
        val recent = cache.takeLast(100)
        val avgSpo = if (recent.isNotEmpty()) recent.sumOf { it.spo } / recent.size else 0
        val avgPr = if (recent.isNotEmpty()) recent.sumOf { it.pr } / recent.size else 0
        val avgPi = if (recent.isNotEmpty()) recent.map { it.pi }.average().toFloat() else 0f
        // The timestamp is the current time, so the date field shows when the average was built,
        // not when it was measured.
        return BloodOxygenData(
            spo = avgSpo,
            pr = avgPr,
            pi = avgPi,
            battery = recent.lastOrNull()?.battery,
            timestamp = System.currentTimeMillis()
        )
    }


    /**
     * 公共接口：手动上传指定数据
     *
     * @param ctx 设备上下文（由调用方提供）
     * @param data 解析后的 BLE 数据
     * @param callback 上传结果回调（成功 true，失败 false）
     */
    fun uploadManualInput(ctx: DeviceContext, data: ParsedBleData, callback: ((Boolean) -> Unit)? = null) {
        // Rejected input reports false at once, on the caller's thread.
        if (!isValidMeasurementData(data)) {
            callback?.invoke(false)

            return
        }

        val item = buildMeasurementItem(ctx, data)
        if (item == null) {
            callback?.invoke(false)

            return
        }

        // Uses the MAC's current measurement key. The item is not saved locally, so a failed
        // upload is only reported as false.
        val uniKey = obtainUniKey(ctx.mac, ctx.deviceType, ctx.userMeasurementId)
        scope.launch {
            val success = doUploadSync(listOf(item), uniKey, ctx.deviceType)
            // The callback always runs on the main thread.
            withContext(Dispatchers.Main) {
                callback?.invoke(success)

            }
        }
    }

    /**
     * 上传 T28/T35 历史温度数据
     */
    @SuppressLint("CheckResult")
    fun uploadT28V35History(ctx: DeviceContext, frames: List<T28V35HistoryFrame>) {
        // Turns each history frame into one record (temperature with one decimal plus the frame's
        // date) and sends them all in one batch request. The result is ignored and nothing is
        // saved locally.
        if (frames.isEmpty()) return
        val batchList = frames.map { frame ->
            val dataArray = JSONArray()
            dataArray.put(
                jsonDataItem(
                    "temp", "测量温度", "%.1f".format(
                        Locale.ENGLISH, frame.temperature
                    ), "°C", 1
                )
            )
            dataArray.put(jsonDataItem("date", "测量日期", frame.dateStr, "", 2))

            val json = JSONObject()
            json.put("title", ctx.deviceName)
            json.put("data", dataArray)

            MeatureData().apply {
                userIndexId = ctx.userIndexId
                userMeasurementResult = json.toString()
                userMeasurementTime = frame.dateStr
                sceneId = ctx.sceneId
                // History records get an empty key, unlike the JSON null sent by doUploadSync.
                key = ""
            }
        }
        if (batchList.isNotEmpty()) {
            val batchData = BatchMeatureData().apply { list = batchList }
            pubModel.batchUploadMeatureData(batchData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { /* 上传成功 */ },
                    { /* 上传失败 */ }
                )
        }
    }

    /**
     * Row layout: value holds the item fields as JSON, param1 the time, param2 the MAC and param3
     * the settings; convertFromLocal reads it back. The status is not stored.
     */
    private fun persistItem(item: MeasurementItem) {
        val obj = JSONObject().apply {
            put("userIndexId", item.userIndexId)
            put("sceneId", item.sceneId)
            put("userMeasurementId", item.userMeasurementId)
            put("userMeasurementResult", item.userMeasurementResult)
            put("userMeasurementTime", item.userMeasurementTime)
            put("mac", item.mac)
        }
        dataRepository.saveMeasureData(
            uniKey = item.uniKey,
            deviceType = item.deviceType.name,
            value = obj.toString(),
            param1 = item.userMeasurementTime,
            param2 = item.mac,
            param3 = item.t31SettingInfo
        )
    }


    //从本地保存 上传兜底
    fun retryPendingUploads() {
        // Works in the background on each uniKey group separately, so one failing group does not
        // stop the others.
        scope.launch {
            val grouped = dataRepository.getGroupedMeasureDatas()
            for ((uniKey, datas) in grouped) {
                // A group that holds a row marked as an oximeter raw cache or a ventilator summary
                // is handled as one summary instead of a list of items.
                val summary = datas.firstOrNull {
                    it.param1 == "OXIMETER_RAW_CACHE" || it.param1 == "VENTILATOR_SUMMARY"
                }
                if (summary != null) {
                    retryOximeterVenCache(summary, uniKey)
                    continue
                }

                // Rows that cannot be converted are left out of the request, but a success deletes
                // the whole group, including them.
                val recoveredItems = datas.mapNotNull { convertFromLocal(it) }
                //本次重试
                if (recoveredItems.isNotEmpty()) {
                    val success =
                        doUploadSync(recoveredItems, uniKey, recoveredItems.first().deviceType)
                    if (success) {
                        dataRepository.deleteByUniKey(uniKey)
                    }
                }
            }
        }
    }

    //血氧、通气机测量数据上传方式处理
    private fun retryOximeterVenCache(summary: MeasureDatas, uniKey: String) {
        // Rebuilds the oximeter average from the stored samples instead of uploading them one by
        // one.
        if (summary.param1 == "OXIMETER_RAW_CACHE") {
            // A cache that cannot be parsed returns without deleting, so the row is tried again on
            // the next retry.
            val cache = restoreOximeterCache(summary) ?: return
            // An empty cache has nothing to average, so its rows are dropped.
            if (cache.isEmpty()) {
                dataRepository.deleteByUniKey(uniKey)
                return
            }

            // The metadata saved in param3 rebuilds the context; if it cannot be parsed, the group
            // is deleted.
            val metaObj = try {
                JSONObject(summary.param3)
            } catch (e: Exception) {
                null
            } ?: run {
                dataRepository.deleteByUniKey(uniKey)
                return
            }

            // Missing metadata fields fall back to 0 or the empty string.
            val ctx = DeviceContext(
                mac = summary.param2,
                deviceType = DeviceType.OXIMETER,
                userIndexId = metaObj.optInt("userIndexId"),
                userMeasurementId = metaObj.optInt("userMeasurementId"),
                userGroupId = metaObj.optInt("userGroupId"),
                sceneId = metaObj.optString("sceneId"),
                deviceName = metaObj.optString("deviceName")
            )
            // buildMeasurementItem also calls obtainUniKey, which registers a key for this MAC in
            // currentUniKeyMap if none exists. The upload itself uses the stored uniKey.
            val item = buildMeasurementItem(ctx, calculateOximeterAverage(cache))
            if (item != null && doUploadSync(
                    listOf(item),
                    uniKey,
                    DeviceType.OXIMETER
                )
            ) {
                dataRepository.deleteByUniKey(uniKey)
            }

        } else {
            // Any other summary row is read as an ordinary item and uploaded as a ventilator
            // record.
            val recoveredItem = convertFromLocal(summary)
            if (recoveredItem != null && doUploadSync(
                    listOf(recoveredItem),
                    uniKey,
                    DeviceType.VENTILATOR
                )
            ) {
                dataRepository.deleteByUniKey(uniKey)
            }
        }

    }


    private fun convertFromLocal(datas: MeasureDatas): MeasurementItem? {
        return try {
            // An unknown type name makes DeviceType.valueOf throw, and the row is then skipped as
            // null. Missing JSON fields fall back to the row's params. Only a CHECK_END item is
            // stored with an empty result, so its status is restored from that.
            val root = JSONObject(datas.`val`)
            MeasurementItem(
                userIndexId = root.optInt("userIndexId"),
                userMeasurementId = root.optInt("userMeasurementId"),
                sceneId = root.optString("sceneId"),
                userMeasurementResult = root.optString("userMeasurementResult"),
                userMeasurementTime = root.optString("userMeasurementTime", datas.param1),
                uniKey = datas.unikey,
                status = if (root.optString("userMeasurementResult").isEmpty()) "CHECK_END" else null,
                mac = root.optString("mac", datas.param2),
                deviceType = DeviceType.valueOf(datas.type),
                t31SettingInfo = root.optString("businessParams", datas.param3)
            )
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Saves the queues every 30 seconds, with the first run 30 seconds after the start. Another
     * call while the timer exists does nothing.
     */
    private fun startPeriodicPersist() {
        synchronized(persistTimerLock) {
            if (persistTimer != null) return
            persistTimer = Timer("MeasurementPersist").also { timer ->
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the timer's own thread, not in scope.
                        persistAllPending()
                    }
                }, 30000, 30000)
            }
        }
    }

    /**
     * The queues are copied under the lock and written outside it, so storage writes do not block
     * appendData. The items stay queued.
     */
    private fun persistAllPending() {
        val snapshot = synchronized(pendingUploads) {
            pendingUploads.mapNotNull { (key, items) ->
                if (items.isEmpty()) null
                else key to (items.toList() to items.first().uniKey)
            }.toMap()
        }
        snapshot.forEach { (_, itemsAndKey) ->
            val (items, existingUniKey) = itemsAndKey
            if (items.isNotEmpty()) {
                // The whole list is saved under the first item's key, and saveToLocal replaces the
                // earlier rows of these items, so repeated ticks do not add duplicates.
                saveToLocal(items, existingUniKey)
            }
        }
    }

    //测量归档 上传
    fun flushDevice(mac: String) {
        // The oximeter average is queued first, so the code below uploads it with the other items.
        bomUploadHandle(mac)//血氧归档

        // Removed so a later flush without new data does not send another close record.
        val closingItem = synchronized(lastItemMap) {
            lastItemMap.remove(mac)
        }

        /**
         * 取出待上传数据并上传
         */
        synchronized(pendingUploads) {
            val remaining = pendingUploads[mac]
            // With BATCH_THRESHOLD 1, a thermal patch's queue is normally already empty here, so
            // its close record usually comes from this branch.
            if (remaining.isNullOrEmpty()) {
                //处理退出情况
                //体温贴无测量直接退出 只有模拟关闭请求数据
                if (closingItem != null
                    && closingItem.deviceType == DeviceType.THERMAL_PATCH
                ) {
                    // Prefers the MAC's current key and falls back to the key of the last item.
                    val closeUniKey = synchronized(currentUniKeyMap) { currentUniKeyMap[mac] } ?: closingItem.uniKey
                    val closeTime = formatTime(System.currentTimeMillis())
                    // The close record is a copy of the last item with an empty result and status
                    // CHECK_END; convertFromLocal restores the status from the empty result.
                    val closeItem = closingItem.copy(
                        userMeasurementResult = "",
                        userMeasurementTime = closeTime,
                        status = "CHECK_END"
                    )
                    scope.launch {
                        doUpload(
                            listOf(closeItem),
                            closeUniKey,
                            DeviceType.THERMAL_PATCH
                        )
                    }
                }
                // Clears the queue and the key, so the next measurement starts with a new uniKey.
                pendingUploads.remove(mac)
                synchronized(currentUniKeyMap) { currentUniKeyMap.remove(mac) }
                return
            }
            // The copy is uploaded outside the lock, and the queue entry is removed so appendData
            // starts a new list.
            val batch = remaining.toList()
            val device = batch.firstOrNull()?.deviceType
            pendingUploads.remove(mac)

            // All items are sent under the key of the first queued item.
            val finalUniKey =
                batch.firstOrNull()?.uniKey
                    ?: generateUniKey(batch.firstOrNull()?.deviceType, batch.firstOrNull()?.userMeasurementId)

            //        结束标识
            val closeItem = batch.last().copy(
                userMeasurementResult = "",
                userMeasurementTime = formatTime(System.currentTimeMillis()),
                status = "CHECK_END"
            )
            // Only thermal patches get a close record, so 2 queued readings become 3 uploaded
            // records.
            val uploadBatch =
                if (device == DeviceType.THERMAL_PATCH) batch + closeItem else batch
            scope.launch {
                doUpload(
                    uploadBatch,
                    finalUniKey,
                    batch.firstOrNull()?.deviceType ?: DeviceType.THERMAL_PATCH
                )
            }
            // Dropping the key here makes the next append start a new measurement.
            synchronized(currentUniKeyMap) { currentUniKeyMap.remove(mac) }
        }
    }


    /**
     * 血氧处理
     */
    private fun bomUploadHandle(mac: String) {
        // Turns the oximeter cache of a MAC into one averaged item in pendingUploads.
        val oximeterCacheCopy: List<BloodOxygenData>?
        val ctx: DeviceContext?
        synchronized(oximeterCache) {
            // The cache and its context are removed under the lock, so samples arriving after this
            // point start a new cache with their own context.
            oximeterCacheCopy = oximeterCache[mac]?.toList()
            oximeterCache.remove(mac)
            ctx = macContextMap.remove(mac)
        }
        // Without samples or a context, nothing is queued; the raw cache row stays in storage for
        // retryPendingUploads.
        if (oximeterCacheCopy != null && oximeterCacheCopy.isNotEmpty()) {
            if (ctx != null) {
                val avgO2Data = calculateOximeterAverage(oximeterCacheCopy)
                buildMeasurementItem(ctx, avgO2Data)?.let { item ->
                    synchronized(pendingUploads) {
                        // The item gets the MAC's current key, which is the key the raw cache was
                        // saved under unless it was cleared in between.
                        pendingUploads.getOrPut(ctx.mac) { mutableListOf() }.add(item)
                    }
                }
            }
        }
    }


    /**
     * Saves every queue and the timer stops; nothing is uploaded here, so retryPendingUploads
     * sends these items later.
     */
    fun onAppPreExit() {
        //关闭所有定时器，数据归档保存

        synchronized(pendingUploads) {
            pendingUploads.forEach { (_, items) ->
                if (items.isNotEmpty()) {
                    val snapshot = items.toList()
                    items.clear()
                    // Every item of a queue is saved under the key of its first item.
                    val uniKey =
                        snapshot.firstOrNull()?.uniKey
                        ?: generateUniKey(snapshot.firstOrNull()?.deviceType, snapshot.firstOrNull()?.userMeasurementId)
                    // Runs on the caller's thread while holding the pendingUploads lock.
                    saveToLocal(snapshot, uniKey)
                }
            }
            // All queues and keys are cleared, so a later append starts new measurements.
            pendingUploads.clear()
            synchronized(currentUniKeyMap) { currentUniKeyMap.clear() }
        }
        synchronized(persistTimerLock) {
            // Stops the periodic save; a later startPeriodicPersist can create a new timer.
            persistTimer?.cancel()
            persistTimer = null
        }
    }

    /**
     * Every item is saved under the given uniKey, not its own key.
     */
    private fun saveToLocal(items: List<MeasurementItem>, uniKey: String) {
        // The rows of these items are deleted first, so saving them again replaces their rows
        // instead of adding duplicates.
        deleteLocal(items, uniKey)
        // Uses the same row layout as persistItem, so convertFromLocal can read both.
        for (item in items) {
            val json = JSONObject().apply {
                put("userIndexId", item.userIndexId)
                put("sceneId", item.sceneId)
                put("userMeasurementId", item.userMeasurementId)
                put("userMeasurementResult", item.userMeasurementResult)
                put("userMeasurementTime", item.userMeasurementTime)
                put("mac", item.mac)
            }
            dataRepository.saveMeasureData(
                uniKey = uniKey,
                deviceType = item.deviceType.name,
                value = json.toString(),
                param1 = item.userMeasurementTime,
                param2 = item.mac,
                param3 = item.t31SettingInfo
            )
        }
    }

    /**
     * A row matches when its restored item equals one of these items in every field, including
     * uniKey, status and settings.
     */
    private fun deleteLocal(items: List<MeasurementItem>, uniKey: String) {
        // Only the rows of these items go, so an earlier item of the measurement that failed and was
        // saved stays for the retry. A row that is no item (the oximeter's raw cache) goes too.
        dataRepository.getMeasureDatas(uniKey)
            .filter { row -> convertFromLocal(row).let { it == null || it in items } }
            .forEach { dataRepository.deleteById(it.id) }
    }

    /**
     * Replaces the stored cache for the key with the given snapshot together with the context
     * needed to rebuild an item.
     */
    private fun persistOximeterCache(
        ctx: DeviceContext,
        cacheUniKey: String,
        snapshot: List<BloodOxygenData>
    ) {
        val cacheArray = JSONArray()
        for (data in snapshot) {
            cacheArray.put(JSONObject().apply {
                put("spo", data.spo)
                put("pr", data.pr)
                put("pi", data.pi)
                put("wave", data.wave)
                put("battery", data.battery ?: JSONObject.NULL)
                put("timestamp", data.timestamp)
                put("rawHex", data.rawHex)
            })
        }

        //保存数据
        val metaJson = JSONObject().apply {
            put("userIndexId", ctx.userIndexId)
            put("userMeasurementId", ctx.userMeasurementId)
            put("sceneId", ctx.sceneId)
            put("deviceName", ctx.deviceName)
            put("userGroupId", ctx.userGroupId)
        }
        // deleteByUniKey clears every row stored under the key, not only the previous cache row.
        dataRepository.deleteByUniKey(cacheUniKey)
        // The marker in param1 lets retryPendingUploads recognize this row, and param3 carries the
        // metadata for rebuilding the context.
        dataRepository.saveMeasureData(
            uniKey = cacheUniKey,
            deviceType = DeviceType.OXIMETER.name,
            value = cacheArray.toString(),
            param1 = "OXIMETER_RAW_CACHE",
            param2 = ctx.mac,
            param3 = metaJson.toString()
        )
    }

    /**
     * Rebuilds the samples from the stored JSON array. Missing fields default to 0 or empty, a
     * missing timestamp to the current time, and a parse error returns null.
     */
    private fun restoreOximeterCache(datas: MeasureDatas): List<BloodOxygenData>? {
        return try {
            val cacheArray = JSONArray(datas.`val`)
            val result = mutableListOf<BloodOxygenData>()
            for (i in 0 until cacheArray.length()) {
                val obj = cacheArray.getJSONObject(i)
                result.add(
                    BloodOxygenData(
                        spo = obj.optInt("spo", 0),
                        pr = obj.optInt("pr", 0),
                        pi = obj.optDouble("pi", 0.0).toFloat(),
                        wave = obj.optInt("wave", 0),
                        battery = if (obj.isNull("battery")) null else obj.optString("battery"),
                        timestamp = obj.optLong("timestamp", System.currentTimeMillis()),
                        rawHex = obj.optString("rawHex", "")
                    )
                )
            }
            result
        } catch (e: Exception) {
            null
        }
    }


}
