/*
 * Holds two shared composable lambdas for a row content slot. Each draws white 16sp text, and only
 * the string resource differs.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * Each label is a val on an object, so the same lambda instance is passed on every use, while its
 * string is looked up at each composition.
 */
object ComposableSingletonsBpmSettingBottomSheet {
    // Label of the save button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.common_data_save),
            color = Color.White,
            fontSize = 16.sp
        )
    }

    // Label of the confirm button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.common_action_ok),
            color = Color.White,
            fontSize = 16.sp
        )
    }
}
