package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/** Number of the four bars lit for a signal strength in dBm. */
fun rssiLevel(rssi: Int): Int = when {
    rssi >= -60 -> 4
    rssi >= -70 -> 3
    rssi >= -80 -> 2
    rssi >= -90 -> 1
    else -> 0
}

/**
 * Four rising bars, the lit ones in the theme colour, followed by the value in dBm.
 */
@Composable
fun RssiSignalIndicator(rssi: Int) {
    val level = rssiLevel(rssi)
    val on = colorResource(id = R.color.new_theme_purple)
    val off = colorResource(id = R.color.new_border_gray)
    Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        for (bar in 1..4) {
            Row(
                modifier = Modifier
                    .width(4.dp)
                    .height((4 * bar + 2).dp)
                    .background(if (bar <= level) on else off, RoundedCornerShape(1.dp))
            ) {}
        }
        Text(
            text = "${rssi}dBm",
            color = Color.Gray,
            fontSize = 10.sp,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

