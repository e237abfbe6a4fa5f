/*
 * Provides one stored composable lambda that shows the common OK string as white, medium-weight
 * 16sp text.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

object ComposableSingletonsUpdateDialog {
    /**
     * Unlike the row-content labels, this lambda takes no receiver, so it fits a plain composable
     * slot.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.common_action_ok),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
