package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * A setting with two choices: the title on the left, then a two-part selector [offText | onText]
 * whose lit part follows [checked]. Tapping a part reports the state it stands for.
 */
@Composable
fun SettingToggleRow(
    title: String,
    offText: String,
    onText: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color.Black, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.background(colorResource(id = R.color.new_border_gray), RoundedCornerShape(14.dp))
        ) {
            ToggleSegment(offText, !checked) { if (checked) onCheckedChange(false) }
            ToggleSegment(onText, checked) { if (!checked) onCheckedChange(true) }
        }
    }
}

@Composable
private fun ToggleSegment(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(
                if (selected) colorResource(id = R.color.new_theme_purple) else Color.Transparent,
                RoundedCornerShape(14.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 5.dp)
    ) {
        Text(text = text, color = if (selected) Color.White else Color.Gray, fontSize = 13.sp)
    }
}

/**
 * A setting that shows its value and opens a picker: title on the left, value and an arrow on the
 * right; the whole row is clickable.
 */
@Composable
fun SettingValueRow(title: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color.Black, fontSize = 15.sp, modifier = Modifier.weight(1f))
        Text(text = value, color = colorResource(id = R.color.new_theme_purple), fontSize = 15.sp)
        Text(text = " \u203A", color = Color.Gray, fontSize = 16.sp)
    }
}
