/*
 * Converts between Celsius and Fahrenheit, formats Celsius readings as two-decimal strings in the
 * selected unit, and copies TemptureTieSettingInfo field by field. A unit value of 1 means
 * Fahrenheit, and any other value means Celsius.
 */
package com.velritra.jianao.compose.t31helper

import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import java.util.Locale

/**
 * T31 温度单位处理
 */
object TemperatureUnitHelper {

    // ====================== 转换 ======================

    fun cToF(celsius: Float): Float = celsius * 1.8f + 32f

    /**
     * This inverts cToF, so 98.6 gives 37.
     */
    fun fToC(fahrenheit: Float): Float = (fahrenheit - 32f) / 1.8f

    // ====================== 格式化 ======================

    /**
     * 温度格式化显示（保持两位小数）
     * @param celsius 摄氏温度
     * @param unit 1=℉ 0=℃
     * @return String 保留两位小数
     */
    fun formatTemp(celsius: Float, unit: Int): String {
        val value = if (unit == 1) cToF(celsius) else celsius
        // Locale.ENGLISH keeps '.' as the decimal separator on any device locale; for example,
        // 36.5 with unit 1 becomes 97.70.
        return String.format(Locale.ENGLISH, "%.2f", value)
    }

    /**
     * 对 String 类型的温度值进行格式化
     */
    fun formatTempString(valueStr: String, unit: Int): String {
        // Text that does not parse as a float is returned unchanged instead of being formatted.
        val celsius = valueStr.toFloatOrNull() ?: return valueStr
        return formatTemp(celsius, unit)
    }

    /**
     * 获取单位字符串
     */
    fun getUnitSymbol(unit: Int): String = if (unit == 1) "℉" else "℃"

    // ====================== TemptureTieSettingInfo 扩展 ======================

    /**
     * clone 函数
     */
    fun TemptureTieSettingInfo.clone(): TemptureTieSettingInfo {
        // Only these nine fields are copied; any other field keeps whatever the no-argument
        // constructor gives it.
        val newInfo = TemptureTieSettingInfo()
        newInfo.unit = this.unit
        newInfo.isOpenWdbc = this.isOpenWdbc
        newInfo.wdbc = this.wdbc
        newInfo.gwsz = this.gwsz
        newInfo.dwsz = this.dwsz
        newInfo.gwsc = this.gwsc
        newInfo.dwsc = this.dwsc
        newInfo.mode = this.mode
        newInfo.isOpenRemind = this.isOpenRemind
        return newInfo
    }
}
