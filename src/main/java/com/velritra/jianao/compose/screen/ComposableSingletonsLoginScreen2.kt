package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.velritra.jianao.R

/**
 * The RowScope receiver lets this fill a button's row content slot. With no size set, it takes the
 * button's text style.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.common_action_cancel),
        color = colorResource(id = R.color.new_text_gray)
    )
}
