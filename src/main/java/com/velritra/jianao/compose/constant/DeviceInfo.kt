/*
 * Defines the serializable device record and turns model strings and uploaded measurement requests
 * into typed values. Model strings are grouped by alias, so getDeviceTypeList and parseDeviceType
 * accept the same names. Each parse function indexes the request's data entries by key, reads the
 * values it needs and fills a result object, substituting empty strings or default units for
 * missing entries.
 */
package com.velritra.jianao.compose.constant

import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq
import java.io.Serializable

// 扩展设备数据类，包含设备状态
data class DeviceInfo(
    val deviceId: String = "",
    val deviceName: String = "",
    val status: DeviceStatus = DeviceStatus.OFFLINE,
    val temperature: Float? = null,
    val battery: Int = 0,
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    val deviceTypeStr: String = "",
    val iconUrl: String? = null,
    val userDeviceId: Int = 0,
    val mac: String? = null,
    val userIndexId: Int = 0,
    val userMeasurementId: Int = 0,
    val userGroupId: Int = 0,
    val sceneId: String = "",
    val indexId: Int = 0,
    val remark: String = "",
    val deviceImgUrl: String = "",
) : Serializable

/**
 * Returns every alias of the given model, including the model itself; for example "T28" gives
 * ["T28", "bluetooth DT"], and an unlisted model gives null.
 */
fun getDeviceTypeList(originDeviceType: String): List<String>? {
    return when (originDeviceType) {
        "bluetooth BP", "BPM", "GT-722C" -> listOf("BPM", "bluetooth BP", "GT-722C")
        "bluetooth DT", "T28" -> listOf("T28", "bluetooth DT")
        "Bluetooth-01" -> listOf("Bluetooth-01")
        "BOM", "GX01" -> listOf("BOM", "GX01")
        "T31" -> listOf("T31")
        else -> null
    }
}

fun WaitUploadMeatureReq.parseBPMResult(): BPMResult {
    // associateBy keeps the last entry when a key repeats, and an absent key yields an empty value
    // with the fallback unit, such as "mmHg" for pressure.
    val mapData = data.associateBy { it.key }
    return BPMResult(
        parseTitle = title,
        pulse = mapData["pulse"]?.value ?: "",
        sbp = mapData["sbp"]?.value ?: "",
        dbp = mapData["dbp"]?.value ?: "",
        time = mapData["date"]?.value ?: "",
        userGroupId = mapData["userGroupId"]?.value ?: "",
        pulseUnit = mapData["pulse"]?.unit ?: "/min",
        bloodPressureUnit = mapData["sbp"]?.unit ?: "mmHg",
    )
}

fun WaitUploadMeatureReq.parseT31Result(): T31Result {
    // Keys "avg", "min" and "max" fill the three temperatures, "step" fills measurementTime and
    // "date" fills time.
    val mapData = data.associateBy { it.key }
    return T31Result(
        parseTitle = title,
        avgTemperature = mapData["avg"]?.value ?: "",
        minTemperature = mapData["min"]?.value ?: "",
        maxTemperature = mapData["max"]?.value ?: "",
        time = mapData["date"]?.value ?: "",
        measurementTime = mapData["step"]?.value ?: "",
        unit = mapData["avg"]?.unit ?: "℃",
    )
}

/**
 * Unlike parseT31Result, a missing temperature unit falls back to an empty string rather than ℃.
 */
fun WaitUploadMeatureReq.parseT28Result(): T28Result {
    val mapData = data.associateBy { it.key }
    return T28Result(
        parseTitle = title,
        temperature = mapData["temp"]?.value ?: "",
        time = mapData["date"]?.value ?: "",
        measurementTime = mapData["step"]?.value ?: "",
        unit = mapData["temp"]?.unit ?: "",
    )
}

fun WaitUploadMeatureReq.parseBOMResult(): BOMResult {
    val mapData = data.associateBy { it.key }
    return BOMResult(
        parseTitle = title,
        spo = mapData["spo"]?.value ?: "",
        pi = mapData["pi"]?.value ?: "",
        pr = mapData["pr"]?.value ?: "",
        time = mapData["date"]?.value ?: "",
        spo2Unit = mapData["spo"]?.unit ?: "%",
        piUnit = mapData["pi"]?.unit ?: "PI",
        prUnit = mapData["pr"]?.unit ?: "PR/min",
    )

}

/**
 * Only values are read; no units are taken for the ventilator fields.
 */
fun WaitUploadMeatureReq.parseVenResult(): VenResult {
    val mapData = data.associateBy { it.key }
    return VenResult(
        parseTitle = title,
        time = mapData["date"]?.value ?: "",
        avgSop2 = mapData["average_blood_oxygen"]?.value ?: "",
        rpm = mapData["rpm"]?.value ?: "",
        avgPressure = mapData["avg_pressure"]?.value ?: "",
        avgLeak = mapData["avg_leak"]?.value ?: "",
        ahi = mapData["ahi"]?.value ?: "",
        therapyMinutes = mapData["treat_min"]?.value ?: "",

    )
}

/**
 * Any unlisted string falls back to THERMAL_PATCH, so this function never returns UNKNOWN; "XYZ"
 * maps to THERMAL_PATCH, the same as "T31".
 */
fun parseDeviceType(deviceType: String): DeviceType {
    return when (deviceType) {
        "BPM", "bluetooth BP", "GT-722C" -> DeviceType.BLOOD_PRESSURE
        "BOM", "GX01" -> DeviceType.OXIMETER
        "T28", "bluetooth DT" -> DeviceType.THERMOMETER
        "T31" -> DeviceType.THERMAL_PATCH
        "Bluetooth-01" -> DeviceType.VENTILATOR
        else -> DeviceType.THERMAL_PATCH
    }
}
