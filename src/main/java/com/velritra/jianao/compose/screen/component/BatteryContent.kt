/*
 * Composable that shows a 16 dp battery icon in a start-aligned row only when batteryLevelView is
 * true, with the image chosen from batteryLevel.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R

@Composable
fun BatteryContent(
    batteryLevelView: Boolean = true,
    isLowPower: Boolean = true,
    batteryLevel: Int = 0,
    batteryPercent: Int = 0,
    modifier:  Modifier = Modifier,
){
    // The row aligns its children to the top, but the icon overrides this by centring itself
    // vertically.
    Row(
        modifier = modifier
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 根据电量等级显示电池图标
        val batteryIcon = when (batteryLevel) {
            // Levels 0 to 4 each get their own icon. Any other value, such as -1 or 5, falls back
            // to the level 0 icon.
            0 -> R.mipmap.ic_battery_0
            1 -> R.mipmap.ic_battery_1
            2 -> R.mipmap.ic_battery_2
            3 -> R.mipmap.ic_battery_3
            4 -> R.mipmap.ic_battery_4
            else -> R.mipmap.ic_battery_0
        }

        // When batteryLevelView is false, the row has no children, but the modifier still applies
        // to it.
        if (batteryLevelView){
            // 电量图标
            Image(
                painter = painterResource(id = batteryIcon),
                contentDescription = "电量",
                modifier = Modifier.size(16.dp).align(Alignment.CenterVertically),
            )
        }

    }
}
