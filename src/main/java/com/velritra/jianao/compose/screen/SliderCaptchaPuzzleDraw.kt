/*
 * Draws the captcha background scaled to the canvas height and centered horizontally, then cuts
 * out the puzzle-shaped path returned by createPuzzlePath and outlines it. The target position is
 * stored in dp and read from state on every draw. Changing targetXDp or targetYDp therefore moves
 * the hole on the next draw.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

private class SliderCaptchaPuzzleDraw(
    private val imageBitmap: ImageBitmap,
    private val density: Density,
    private val targetXDp: MutableFloatState,
    private val targetYDp: MutableFloatState,
    private val puzzleSizeDp: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val container = with(drawScope) { size }

        val sw = with(density) { container.width }
        val sh = with(density) { container.height }

        // The scale fits the bitmap's height to the canvas. For example, a 300px canvas with a
        // 150px-high bitmap gives scale 2, so a 200px-wide bitmap is drawn 400px wide. On a
        // 360px-wide canvas its x offset is (360-400)/2 = -20, which crops 20px on each side.
        val scale = sh / imageBitmap.height
        val scaledRealWidth = imageBitmap.width * scale

        val path = with(density) {
            createPuzzlePath(
                targetX = targetXDp.floatValue.dp.toPx(),
                targetY = targetYDp.floatValue.dp.toPx(),
                puzzleSize = puzzleSizeDp.dp.toPx(),
            )
        }

        // 背景图挖洞
        drawScope.drawContext.canvas.save()
        // Difference clipping draws the image everywhere except inside the path, which leaves the
        // puzzle area empty.
        drawScope.clipPath(path = path, clipOp = ClipOp.Difference) {
            drawImage(
                image = imageBitmap,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(imageBitmap.width, imageBitmap.height),
                dstOffset = IntOffset(((sw - scaledRealWidth) / 2).toInt(), 0),
                dstSize = IntSize(scaledRealWidth.toInt(), sh.toInt()),
            )
        }
        drawScope.drawContext.canvas.restore()
        // The outline is drawn after the clip is restored, so the whole stroke shows along the
        // edge of the hole.
        drawScope.drawPath(path, Color.Black.copy(alpha = 0.4f), style = Stroke(2f))
    }
}
