/*
 * Draws the movable piece of a slider captcha: the image is clipped to the path from
 * createPuzzlePath and shifted so the region under the gap fills it, then the path is stroked as
 * an outline. Being a (DrawScope) -> Unit, an instance can serve as a draw block.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The gap position and targetYPx become negative offsets: a gap of 120 and a y of 40 draw the
 * image at (-120, -40), putting that point at the piece origin.
 */
internal class CaptchaPuzzleDrawer(
    private val imageBitmap: ImageBitmap,
    private val gapRelImageX: Float,
    private val targetYPx: Float,
    private val imageDrawWidth: Float,
    private val containerHeightPx: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // 1. 按拼图路径裁剪图片
        val path = createPuzzlePath(0f, 0f, drawScope.size.width)

        drawScope.apply {
            val drawSize = drawContext.size
            // Save and restore bracket the clip so only drawImage is cut to the path; otherwise
            // the strokes below would be clipped too.
            drawContext.canvas.save()

            // 关键：使用 drawContext.transform 来设置裁剪
            drawContext.transform.clipPath(path, ClipOp.Intersect)

            drawImage(
                image = imageBitmap,
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(imageBitmap.width, imageBitmap.height),
                dstOffset = IntOffset(
                    (-gapRelImageX).toInt(),
                    (-targetYPx).toInt()
                ),
                dstSize = IntSize(imageDrawWidth.toInt(), containerHeightPx.toInt()),
            )

            drawContext.canvas.restore()
            drawContext.size = drawSize

            // 2. 绘制拼图形状的高亮边框
            drawPath(
                path = path,
                color = Color.White,
                alpha = 1f,
                style = Stroke(width = 2f)
            )

            // 添加阴影效果
            drawPath(
                path = path,
                color = Color.Black.copy(alpha = 0.3f),
                style = Stroke(width = 4f)
            )
        }
    }
}
