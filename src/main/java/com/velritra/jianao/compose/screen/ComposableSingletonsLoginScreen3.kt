package com.velritra.jianao.compose.screen

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.velritra.jianao.R

/**
 * Accessibility services read contentDescription aloud. The tint replaces the default
 * content-color tint.
 */
internal val refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "刷新",
        tint = colorResource(id = R.color.new_theme_purple)
    )
}
