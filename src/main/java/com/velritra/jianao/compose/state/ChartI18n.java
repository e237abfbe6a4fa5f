/*
 * Turns a chart series label, given as a raw Chinese name or an abbreviation, into a string
 * resource ID for display. Null and unrecognised labels both fall back to req_base_code_unkown.
 */
package com.velritra.jianao.compose.state;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import com.velritra.jianao.R;

@StabilityInferred(parameters = 1)
public final class ChartI18n {
    public static final int $stable = 0;

    public static final ChartI18n INSTANCE = new ChartI18n();

    private ChartI18n() {
    }

    @StringRes
    public final int getResId(String rawName) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (rawName == null) {
            return R.string.req_base_code_unkown;
        }

        // Matching is exact and case-sensitive: "AHI" returns ventilator_item_ahi, but "ahi" or "
        // AHI" falls through to the unknown string.
        switch (rawName) {
            // The pulse-wave label and the pulse label map to the same heart string, so charts for
            // both show one caption.
            case "脉搏波":
                return R.string.health_target_sphygmomanometer_info_heart;
            case "血氧饱和度":
                return R.string.SpO2;
            case "脉搏":
                return R.string.health_target_sphygmomanometer_info_heart;
            case "收缩压":
                return R.string.health_target_sphygmomanometer_info_systolic;
            case "舒张压":
                return R.string.health_target_sphygmomanometer_info_diastolic;
            case "呼吸率":
                return R.string.ventilator_item_rr;
            case "平均泄露量":
                return R.string.ventilator_item_avg_leak;
            case "AHI":
                return R.string.ventilator_item_ahi;

            case "传感温度":
                return R.string.health_target_body_temperature_paste_info_min_temperature1;
            case "最高温度":
                return R.string.health_target_body_temperature_paste_info_max_temperature1;
            case "平均温度":
                return R.string.health_target_body_temperature_paste_info_average_temp;

            case "治疗时长":
                return R.string.ventilator_item_therapy_minutes;

            case "测量温度":
                return R.string.measuring_temperature;
            case "PI":
                return R.string.pi;

        }
        return R.string.req_base_code_unkown;
    }
}
