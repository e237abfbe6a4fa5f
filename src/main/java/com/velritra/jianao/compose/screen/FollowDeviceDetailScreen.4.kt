package com.velritra.jianao.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.model.FollowDeviceDetailModel
import com.velritra.jianao.compose.screen.component.SettingToggleRow
import com.velritra.jianao.compose.screen.component.SettingValueRow
import com.velritra.jianao.compose.screen.component.TemperaturePickerBottomSheet
import com.velritra.jianao.compose.t31helper.TemperatureUnitHelper
import kotlin.math.roundToInt

// Bottom sheet for the temperature paste settings: unit, high/low temperature alarms and tone.
@Composable
fun SettingBottomSheet(
    showSettingBottomSheet: Boolean,
    deviceType: DeviceType,
    followDeviceDetailModel: FollowDeviceDetailModel,
    settingInfo: TemptureTieSettingInfo,
    onDismiss: () -> Unit = {}
) {
    // Returning before any remember call drops all local state while the sheet is hidden, so each
    // reopening starts again from settingInfo.
    if (!showSettingBottomSheet) return

    var showGwPicker by remember { mutableStateOf(false) }
    var showDwPicker by remember { mutableStateOf(false) }
    // These are remembered without keys, so a new settingInfo does not reset them while the sheet
    // stays shown; the pickers' results update them directly.
    val heightT = remember { mutableFloatStateOf(settingInfo.gwsz.toFloat()) }
    val lowT = remember { mutableFloatStateOf(settingInfo.dwsz.toFloat()) }
    // Unit codes used here: 0 is Celsius and 1 is Fahrenheit.
    val unitS = remember { mutableIntStateOf(settingInfo.unit) }

    // Tapping the dimmed backdrop dismisses the sheet; indication = null shows no ripple there.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clickable(enabled = false) {}
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_setting_title),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "\u2715",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onDismiss() },
                    color = Color.Gray,
                    fontSize = 16.sp
                )
            }

            Divider(color = Color(0xFFEEEEEE), thickness = 0.5.dp)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                SettingToggleRow(
                    stringResource(R.string.health_target_body_temperature_paste_setting_unit),
                    "\u2109",
                    "\u2103",
                    unitS.intValue == 0
                ) { checked ->
                    val info = TemperatureUnitHelper.clone(settingInfo)
                    // The checked side maps to 0 (Celsius) and the unchecked side to 1
                    // (Fahrenheit).
                    val unit = if (!checked) 1 else 0
                    info.unit = unit
                    // The toggle reads unitS, so it flips at once instead of waiting for
                    // settingInfo to come back with the new unit.
                    unitS.intValue = unit
                    saveSetting(followDeviceDetailModel, info)
                }

                // Only the thermal patch shows the alarm thresholds and tone; other device types
                // get just the unit toggle.
                if (deviceType == DeviceType.THERMAL_PATCH) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    // heightT holds Celsius; the text is formatted in settingInfo.unit, not in
                    // unitS.
                    SettingValueRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_high_temperature),
                        TemperatureUnitHelper.formatTemp(heightT.floatValue, settingInfo.unit) +
                            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit)
                    ) { showGwPicker = true }

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    SettingValueRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_low_temperature),
                        TemperatureUnitHelper.formatTemp(lowT.floatValue, settingInfo.unit) +
                            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit)
                    ) { showDwPicker = true }

                    Divider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color(0xFFEEEEEE),
                        thickness = 0.5.dp
                    )
                    val isOpenRemind = settingInfo.isOpenRemind
                    SettingToggleRow(
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone),
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone_off),
                        stringResource(R.string.health_target_body_temperature_paste_setting_tone_on),
                        isOpenRemind != null && isOpenRemind == 0
                    ) { checked ->
                        val info = TemperatureUnitHelper.clone(settingInfo)
                        // Checked is stored as 0 and unchecked as 1. No local state backs this
                        // toggle, so it follows settingInfo.
                        info.isOpenRemind = if (checked) 0 else 1
                        saveSetting(followDeviceDetailModel, info)
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // The picker range is 20 to 45 °C; in Fahrenheit both bounds are converted and rounded to
    // whole degrees.
    if (showGwPicker) {
        // The unit comes from settingInfo, so a unit change made in this sheet affects the picker
        // only once settingInfo reflects it.
        val isFahrenheit = settingInfo.unit == 1
        TemperaturePickerBottomSheet(
            stringResource(R.string.health_target_body_temperature_paste_setting_high_temperature_title),
            if (isFahrenheit) TemperatureUnitHelper.cToF(20.0f).roundToInt() else 20,
            if (isFahrenheit) TemperatureUnitHelper.cToF(45.0f).roundToInt() else 45,
            if (isFahrenheit) TemperatureUnitHelper.cToF(settingInfo.gwsz.toFloat()) else settingInfo.gwsz.toFloat(),
            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit),
            { showGwPicker = false }
        ) { picked ->
            // The picker works in the displayed unit; settings are stored in Celsius.
            var celsius = picked
            if (isFahrenheit) {
                // Stored thresholds are always Celsius, whatever unit the picker showed.
                celsius = TemperatureUnitHelper.fToC(picked)
            }
            val info = TemperatureUnitHelper.clone(settingInfo)
            info.gwsz = celsius
            saveSetting(followDeviceDetailModel, info)
            // Updating the local value after saving lets the row show the new threshold before
            // settingInfo changes.
            heightT.floatValue = celsius
            showGwPicker = false
        }
    }

    // Same flow as the high-temperature picker, writing dwsz and lowT instead.
    if (showDwPicker) {
        val isFahrenheit = settingInfo.unit == 1
        TemperaturePickerBottomSheet(
            stringResource(R.string.health_target_body_temperature_paste_setting_low_temperature_title),
            if (isFahrenheit) TemperatureUnitHelper.cToF(20.0f).roundToInt() else 20,
            if (isFahrenheit) TemperatureUnitHelper.cToF(45.0f).roundToInt() else 45,
            if (isFahrenheit) TemperatureUnitHelper.cToF(settingInfo.dwsz.toFloat()) else settingInfo.dwsz.toFloat(),
            TemperatureUnitHelper.getUnitSymbol(settingInfo.unit),
            { showDwPicker = false }
        ) { picked ->
            var celsius = picked
            if (isFahrenheit) {
                // Converted back so dwsz stays in Celsius like gwsz.
                celsius = TemperatureUnitHelper.fToC(picked)
            }
            val info = TemperatureUnitHelper.clone(settingInfo)
            info.dwsz = celsius
            saveSetting(followDeviceDetailModel, info)
            lowT.floatValue = celsius
            showDwPicker = false
        }
    }
}
