/*
 * Holds per-device blood pressure state and turns device replies and stored history into upload
 * records. One shared instance keeps live measurement state in StateFlows keyed by MAC, and keeps
 * settings and buffered history in plain maps. handleBpmRawResponse hex-encodes a device reply,
 * finds its reply type and fills that MAC's BpmSyncSettings. buildHistoryMeatureDataList takes the
 * device's context and turns each history record into a MeatureData whose result is a JSON string
 * built from jsonDataItem entries.
 */
package com.velritra.jianao.compose.bpmhepler

import com.velritra.jianao.api.entity.ble.BloodPressureResultV3_0
import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0
import com.velritra.jianao.api.entity.req.MeatureData
import com.velritra.jianao.compose.ble.MeasurementUploadManager
import com.velritra.jianao.compose.parser.BloodPressureData
import com.velritra.jianao.utils.HexUtils
import com.velritra.jianao.utils.MD5
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * 智能血压计管理器（单例）
 *
 * 职责：
 * • 血压数据上传实现
 */
class BpmManager private constructor(){
    companion object {
        @Volatile
        private var INSTANCE: BpmManager? = null
        fun getInstance(): BpmManager {
            // Double-checked locking: the fast path skips the lock, and the second check inside
            // synchronized stops two racing threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BpmManager().also { INSTANCE = it }
            }
        }
    }
    /** 测量中设备 MAC 集合 */
    val bpmMeasuringMacs = MutableStateFlow<Set<String>>(emptySet())

    /** 测量中压力值 */
    val bpmMeasuringPressure = MutableStateFlow<Map<String, Int>>(emptyMap())

    /**设备设置同步 */
    val bpmSyncSettingsMap = mutableMapOf<String, BpmSyncSettings>()

    /** bpm历史测量数据缓存 */
    val bpmHistoryBufferMap = mutableMapOf<String, MutableList<BloodPressureData>>()
    /**
     * 设备设置同步结果
     */
    data class BpmSyncSettings(
        var timeMode: BloodPressureSettingV3_0.TIME_MODE? = null,
        var activeTimeMode: BloodPressureSettingV3_0.TIME_MODE? = null,
        var activeLanguage: Int = 0,
        var activeLanguageSwitch: Int = 0,
        var activeUserGroupId: Int = -1,
        var isCheck: Boolean = false,
        var languageSwitch: Int = 0,
        var languageMode: String = "0000000000000000",
    )

    fun updateBpmMeasuringPressure(mac: String, value: Int) {
        // Copies the map into a new instance before assigning it, because StateFlow compares by
        // equality and a map changed in place would equal itself and emit nothing.
        val current = bpmMeasuringPressure.value.toMutableMap()
        current[mac] = value
        bpmMeasuringPressure.value = current
    }

    fun handleBpmRawResponse(mac: String, raw: ByteArray) {
        try {
            val hex = HexUtils.formatHexString(raw)
            val upper = hex.uppercase()
            val type = BloodPressureResultV3_0.ReplyType.find(upper)
            // getOrPut creates default settings for a MAC on its first reply, even when the reply
            // type matches neither branch below.
            val syncSettings = bpmSyncSettingsMap.getOrPut(mac) { BpmSyncSettings() }
            when (type) {
                BloodPressureResultV3_0.ReplyType.REPLY_GET_SETTING,
                BloodPressureResultV3_0.ReplyType.REPLY_SETTING -> {
                    // Offsets count hex characters, two per byte, so (8, 10) is the fifth byte; a
                    // reply that is too short throws here, and the catch below leaves any fields
                    // already set unchanged.
                    syncSettings.timeMode = BloodPressureResultV3_0.getTimeMode(upper.substring(8, 10))
                    syncSettings.languageMode = BloodPressureResultV3_0.getSupportLanguagr(upper.substring(14, 18))
                    syncSettings.languageSwitch = BloodPressureResultV3_0.getLanguageSwitch(upper.substring(18, 20))
                    syncSettings.isCheck = true
                }

                BloodPressureResultV3_0.ReplyType.REPLY_GET_ACTIVE_PARAMS -> {
                    syncSettings.activeTimeMode = BloodPressureResultV3_0.getTimeMode(upper.substring(10, 12))
                    syncSettings.activeLanguage = BloodPressureResultV3_0.getActiveLanguagr(upper.substring(12, 16))
                    syncSettings.activeLanguageSwitch = BloodPressureResultV3_0.getLanguageSwitch(upper.substring(16, 18))
                    // The user group byte is read only when the reply has at least 20 hex
                    // characters; otherwise the previous value stays, which is -1 by default. For
                    // example, "0A" parses to 10.
                    if (upper.length >= 20) {
                        syncSettings.activeUserGroupId = upper.substring(18, 20).toInt(16)
                    }
                    syncSettings.isCheck = true
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    // ==================== bpm数据打包上传 ====================

    /**
     * 从历史数据列表构建 MeatureData 列表
     * @param macDeviceContextMap MAC -> DeviceContext 映射
     * @param mac 设备 MAC
     * @param historyList 历史测量记录
     */
    fun buildHistoryMeatureDataList(
        macDeviceContextMap: Map<String, MeasurementUploadManager.DeviceContext>,
        mac: String,
        historyList: List<BloodPressureData>
    ): List<MeatureData> {
        // If the MAC has no device context, no records are built.
        val ctx = macDeviceContextMap[mac] ?: return emptyList()
        val res = mutableListOf<MeatureData>()
        // Each record has its own try block, so a record that fails is skipped and the others are
        // still added.
        historyList.forEach { measurement ->
            try {
                val data = JSONArray().apply {
                    put(jsonDataItem("sbp", "收缩压", measurement.sbp.toString(), "mmHg", 1))
                    put(jsonDataItem("dbp", "舒张压", measurement.dbp.toString(), "mmHg", 2))
                    put(jsonDataItem("pulse", "脉搏", measurement.pulse.toString(), "次/分钟", 3))
                    // Uses the default locale and time zone, so the same timestamp can format
                    // differently on different devices.
                    val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(Date(measurement.timestamp))
                    put(jsonDataItem("date", "测量日期", dateStr, "", 4))
                    // The user group comes from the device context, not from the record, so every
                    // record in the list carries the same value.
                    put(jsonDataItem("userGroupId", "用户组", ctx.userGroupId.toString(), "", 5))
                }
                val dataVO = JSONObject().apply {
                    put("title", ctx.deviceName)
                    put("data", data)
                }
                val dataStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(Date(measurement.timestamp))
                res.add(
                    MeatureData().apply {
                        userIndexId = ctx.userIndexId
                        userMeasurementResult = dataVO.toString()
                        userMeasurementTime = dataStr
                        sceneId = ctx.sceneId
                        // The key hashes userIndexId, the time string without its last character
                        // and sceneId. Seconds "45" become "4", so records for the same user and
                        // scene within one ten-second window produce the same key.
                        key = MD5.hexdigest(userIndexId.toString() + dataStr.substring(0, dataStr.length - 1) + sceneId)
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return res
    }

    /** 构建 meatureData 中的单个 data 元素 JSONObject */
    private fun jsonDataItem(key: String, name: String, value: String, unit: String, sort: Int): JSONObject {
        // Each data element carries key, name, value, unit and sort, and sort sets the display
        // order from 1 to 5.
        return JSONObject().apply {
            put("key", key)
            put("name", name)
            put("value", value)
            put("unit", unit)
            put("sort", sort)
        }
    }
}
