package com.velritra.jianao.compose.constant

import com.velritra.jianao.api.entity.req.WaitUploadMeatureReq

/**
 * Returns every name the same device may report under, so one lookup matches all its aliases; an
 * unknown name gives null.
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
    // On a duplicate key the last entry wins; a missing key gives an empty value and the fallback
    // unit below.
    val mapData = data.associateBy { it.key }
    return BPMResult(
        title = title,
        pulse = mapData["pulse"]?.value ?: "",
        sbp = mapData["sbp"]?.value ?: "",
        dbp = mapData["dbp"]?.value ?: "",
        date = mapData["date"]?.value ?: "",
        userGroupId = mapData["userGroupId"]?.value ?: "",
        pulseUnit = mapData["pulse"]?.unit ?: "/min",
        sbpUnit = mapData["sbp"]?.unit ?: "mmHg",
    )
}

fun WaitUploadMeatureReq.parseT31Result(): T31Result {
    val mapData = data.associateBy { it.key }
    return T31Result(
        title = title,
        avg = mapData["avg"]?.value ?: "",
        min = mapData["min"]?.value ?: "",
        max = mapData["max"]?.value ?: "",
        date = mapData["date"]?.value ?: "",
        step = mapData["step"]?.value ?: "",
        avgUnit = mapData["avg"]?.unit ?: "℃",
    )
}

fun WaitUploadMeatureReq.parseT28Result(): T28Result {
    val mapData = data.associateBy { it.key }
    // Unlike parseT31Result, a missing temperature unit stays empty rather than falling back to
    // "℃".
    return T28Result(
        title = title,
        temp = mapData["temp"]?.value ?: "",
        date = mapData["date"]?.value ?: "",
        step = mapData["step"]?.value ?: "",
        tempUnit = mapData["temp"]?.unit ?: "",
    )
}

fun WaitUploadMeatureReq.parseBOMResult(): BOMResult {
    val mapData = data.associateBy { it.key }
    return BOMResult(
        title = title,
        spo = mapData["spo"]?.value ?: "",
        pi = mapData["pi"]?.value ?: "",
        pr = mapData["pr"]?.value ?: "",
        date = mapData["date"]?.value ?: "",
        spoUnit = mapData["spo"]?.unit ?: "%",
        piUnit = mapData["pi"]?.unit ?: "PI",
        prUnit = mapData["pr"]?.unit ?: "PR/min",
    )

}

fun WaitUploadMeatureReq.parseVenResult(): VenResult {
    val mapData = data.associateBy { it.key }
    // Ventilator readings carry no units; spo is read from the "average_blood_oxygen" key.
    return VenResult(
        title = title,
        date = mapData["date"]?.value ?: "",
        spo = mapData["average_blood_oxygen"]?.value ?: "",
        rpm = mapData["rpm"]?.value ?: "",
        avgPressure = mapData["avg_pressure"]?.value ?: "",
        avgLeak = mapData["avg_leak"]?.value ?: "",
        ahi = mapData["ahi"]?.value ?: "",
        treatMin = mapData["treat_min"]?.value ?: "",

    )
}

/**
 * Unlike getDeviceTypeList, an unknown name does not give null: it falls back to THERMAL_PATCH,
 * the same as "T31".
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
