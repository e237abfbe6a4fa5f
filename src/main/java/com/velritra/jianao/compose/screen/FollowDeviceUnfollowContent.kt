/*
 * Composable menu body that renders one or two clickable text rows. The unfollow row is always
 * shown. The target-temperature row is shown only when deviceType holds THERMAL_PATCH or
 * THERMOMETER. Each row's click handler is built once with remember. Each handler closes the menu
 * through the shared expanded flag and sets its own visibility flag, so the caller can open the
 * matching dialog or sheet.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R
import com.velritra.jianao.compose.constant.DeviceType

// 菜单内容：解除关注；体温类设备另有目标体温设置项
internal class FollowDeviceUnfollowContent(
    private val deviceType: MutableState<DeviceType>,
    private val expanded: MutableState<Boolean>,
    private val showUnbindDialog: MutableState<Boolean>,
    private val showSettingBottomSheet: MutableState<Boolean>,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Column {
            // Because clickable comes before padding, the padded area is tappable too, across the
            // full row width.
            Text(
                text = stringResource(R.string.unfollow_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember { FollowDeviceUnbindClick(expanded, showUnbindDialog) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                color = Color.Black,
                fontSize = 14.sp
            )
            // deviceType is read during composition, so a change to it recomposes this menu and
            // adds or removes this row.
            if (deviceType.value == DeviceType.THERMAL_PATCH || deviceType.value == DeviceType.THERMOMETER) {
                Text(
                    text = stringResource(R.string.health_target_body_temperature_paste_setting_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember { FollowDeviceShowSettingSheetClick(expanded, showSettingBottomSheet) })
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color.Black,
                    fontSize = 14.sp
                )
            }
        }
    }
}
