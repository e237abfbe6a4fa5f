package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

// Label of the "next step" button in the add-device guide
internal val addDeviceGuideNextStepContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.next_step),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
    )
}
