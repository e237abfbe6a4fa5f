/*
 * Holds three composable row-content lambdas, each showing the localized input_record string as
 * black, 14 sp, centered text; as top-level vals they are built once and can be passed to any slot
 * with a RowScope receiver.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * The RowScope receiver means this can only be invoked from inside a row content scope.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
          stringResource(R.string.input_record),
          color = Color.Black,
          fontSize = 14.sp,
          textAlign = TextAlign.Center
      )
}
/**
 * Renders the same text and style as lambda1.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
          stringResource(R.string.input_record),
          color = Color.Black,
          fontSize = 14.sp,
          textAlign = TextAlign.Center
      )
}
/**
 * Gives the same output as lambda1 and lambda2.
 */
internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
          stringResource(R.string.input_record),
          color = Color.Black,
          fontSize = 14.sp,
          textAlign = TextAlign.Center
      )
}
