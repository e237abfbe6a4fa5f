/*
 * Holds shared device model identifiers, temperature limits, alert timings and intent extra keys,
 * and maps a device type string to its image resource by way of parseDeviceType.
 */
package com.velritra.jianao.compose.constant

import com.velritra.jianao.R

object Constant {

    // BPM v3.3
    const val BPM_V3_3 = "bluetooth BP"
    const val T28 = "T28"
    const val T28_V3_5 = "bluetooth DT"
    /**
     * These model strings are repeated as literals in getDeviceTypeList and parseDeviceType, so a
     * change here must be made there too.
     */
    const val BPM = "GT-722C"
    /**
     * Thresholds are in Celsius and ascend from MIN_TEMP 25 through TOO_LOW_TEMP 36,
     * LOW_FEVER_TEMP 37.2 and HIGH_FEVER_TEMP 38.5 to MAX_TEMP 45.
     */
    const val LOW_FEVER_TEMP = 37.2f
    const val HIGH_FEVER_TEMP = 38.5f
    const val TOO_LOW_TEMP = 36.0f
    const val MIN_TEMP = 25.0f
    const val MAX_TEMP = 45.0f

    const val VIBRATE_DURATION_MS = 400L

    /**
     * Fahrenheit equivalents of MAX_TEMP and MIN_TEMP: 45 × 9/5 + 32 = 113 and 25 × 9/5 + 32 = 77.
     */
    const val MAX_TEMP_F = 113.0f
    const val MIN_TEMP_F = 77.0f
    const val MAX_REALTIME_SIZE = 500

    const val HIGH_WARNING_DURATION_MS = 2 * 60 * 1000L // 2 minutes
    const val HIGH_WARNING_INTERVAL_MS = 10 * 60 * 1000L // 10 minutes



    // intent extras
    const val EXTRA_DEVICE = "device"
    const val EXTRA_ADDED_DEVICE_MAC = "added_device_mac"
    const val EXTRA_AVG_TEMP = "avg_temp"
    const val EXTRA_MAX_TEMP = "max_temp"
    const val EXTRA_PUSH_CONTENT = "push_content"
    const val EXTRA_PUSH_TITLE = "push_title"
    const val EXTRA_REPEAT_DEVICE = "repeat_device"
    const val EXTRA_ALERT_MAC = "alert_mac"

    const val EXTRA_ADDED_DEVICE_TYPE = "added_device_type"

    const val EXTRA_USER_INDEX_ID = "userIndexId"
    const val EXTRA_USER_MEASUREMENT_ID = "userMeasurementId"
    const val EXTRA_USER_INDEX_MEASURED_DATA_ID = "userIndexMeasuredDataId"
    const val EXTRA_DEVICE_TYPE = "deviceType" 
    const val EXTRA_USER_FOLLOWS = "user_follows" 

    const val EXTRA_USER_MEASUREMENT = "user_measurement" 
        // 单位设置 
        const val EXTRA_UNIT_SETTING_INFO = "unit_setting_info" 
        // 跟进
    const val EXTRA_FOLLOW_INDICES = "follow_indices"

    const val EXTRA_USER_MEASUREMENT_DEVICE = "user_measurement_device"

    /**
     * An unmatched string still gets a specific image, since parseDeviceType falls back to
     * THERMAL_PATCH rather than UNKNOWN.
     */
    fun getDeviceImage(deviceType: String): Int {
        return when (parseDeviceType(deviceType)) {
            DeviceType.THERMOMETER ->
                R.mipmap.ic_tiwen_1
            DeviceType.THERMAL_PATCH ->
                R.mipmap.ic_tiwen_2
            DeviceType.BLOOD_PRESSURE ->
                R.mipmap.ic_xinlv_2
            DeviceType.OXIMETER ->
                R.mipmap.ic_xueyang_1
            DeviceType.VENTILATOR ->
                R.mipmap.ic_shuimian_1_1
            else ->
                R.mipmap.ic_device
        }
    }
}
