package com.velritra.jianao.compose.state

import android.content.Context
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.parser.ParsedBleData
import com.velritra.jianao.compose.parser.TemperatureData

class LineChartUtils {
    companion object {

        /**
         * UNKNOWN gives an empty label. BLOOD_PRESSURE and VENTILATOR share one string.
         */
        fun getLineLabel(context: Context, deviceType: DeviceType): String {
            return when (deviceType) {
                DeviceType.THERMAL_PATCH, DeviceType.THERMOMETER ->
                    context.getString(R.string.watch_scene_tempture_title)

                DeviceType.OXIMETER ->
                    context.getString(R.string.watch_scene_oxygen_title)

                DeviceType.BLOOD_PRESSURE ->
                    context.getString(R.string.current_stress)

                DeviceType.VENTILATOR ->
                    context.getString(R.string.current_stress)

                DeviceType.UNKNOWN -> ""
            }
        }

        /**
         * Fixed axis bounds per device type. dataList is read only for temperature devices whose
         * setting has no unit.
         */
        fun getYRange(
            deviceType: DeviceType,
            settingInfo: TemptureTieSettingInfo,
            dataList: List<ParsedBleData> = emptyList()
        ): ClosedFloatingPointRange<Float> {
            return when (deviceType) {
                DeviceType.THERMAL_PATCH, DeviceType.THERMOMETER -> {
                    // An explicit unit setting wins, with 1 meaning Fahrenheit. Otherwise the
                    // first TemperatureData decides, and Celsius is used if there is none.
                    val isFahrenheit = if (settingInfo.unit != null) {
                        settingInfo.unit == 1
                    } else {
                        val tempData = dataList.filterIsInstance<TemperatureData>().firstOrNull()
                        tempData?.unit == "℉"
                    }

                    if (isFahrenheit) {
                        // Same span as 25..45 °C: 25 × 9/5 + 32 = 77, 45 × 9/5 + 32 = 113.
                        77f..113f
                    } else {
                        25f..45f
                    }
                }

                DeviceType.OXIMETER ->
                    0f..100f

                DeviceType.BLOOD_PRESSURE ->
                    0f..300f

                DeviceType.VENTILATOR ->
                    0f..60f

                DeviceType.UNKNOWN ->
                    0f..100f
            }
        }
    }
}
