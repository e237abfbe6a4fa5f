/*
 * Draws a dashed purple outline with rounded corners over the whole DrawScope area, converting the
 * 2dp stroke and 16dp corners to pixels on each call.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

object NoDeviceCardDrawer : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        val strokeWidth = drawBehind.run { 2.dp.toPx() }
        // Dash and gap lengths are raw pixels, not dp, so the dash pattern does not scale with
        // screen density.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

        with(drawBehind) {
            drawRoundRect(
                color = Color(0xFF9993F9),
                size = size,
                style = Stroke(
                    width = strokeWidth,
                    pathEffect = pathEffect,
                ),
                cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx()),
            )
        }
    }

}
