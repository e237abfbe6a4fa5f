/*
 * Keeps one shared row-content composable that draws a 14sp text label in the color taken from the
 * light purple resource.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

object ComposableSingletonsT31AlertDialogWrapper {
    /**
     * Because this is an object val, each use receives the same lambda instance, and its text and
     * color are looked up again on every composition.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.got_it),
            color = colorResource(id = R.color.new_theme_purple_light),
            fontSize = 14.sp
        )
    }
}
