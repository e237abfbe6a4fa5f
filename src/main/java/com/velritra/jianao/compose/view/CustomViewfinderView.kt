/*
 * Draws a barcode viewfinder from the ZXing embedded library with a custom animated laser line. At
 * construction, reflection sets the superclass's private maskColor to transparent and turns off
 * its laser. Each onDraw reads the private framingRect through reflection. It then draws a thin
 * gradient core and a wider translucent glow across the rectangle at laserY, moves the line down,
 * and calls invalidate, so drawing repeats frame after frame while the rectangle is available.
 */
package com.velritra.jianao.compose.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import com.velritra.jianao.R

class CustomViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewfinderView(context, attrs) {

    // 内部维护的独立画笔和变量
    private val themeColor = context.getColor(R.color.new_theme_purple_light)
    /**
     * Masking clears the alpha byte and keeps the RGB, so the gradient ends fade out in the theme
     * hue rather than toward transparent black.
     */
    private val themeColorTransparent = context.getColor(R.color.new_theme_purple_light) and 0x00FFFFFF
    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 6f // 四角定位点线条
    }
    /**
     * A value of 0 means not yet set; the width is taken once, from the first framingRect seen.
     */
    private var scanLineWidth = 0f // 默认激光条宽度，实际带入识别框宽度
    /**
     * A value of 0 doubles as "not started", which places the line at the rectangle top.
     */
    private var laserY = 0f // 激光条当前纵坐标
    /**
     * The line moves this many pixels down per frame.
     */
    private val laserSpeed = 4f // 激光下移速度
    
    init {
        // The fields are private in the superclass, so a missing field throws; the exception is
        // printed, and the superclass keeps its own mask and laser settings.
        try {
            val maskColorField = ViewfinderView::class.java.getDeclaredField("maskColor")
            maskColorField.isAccessible = true
            maskColorField.setInt(this, Color.TRANSPARENT)

            val laserEnabledField = ViewfinderView::class.java.getDeclaredField("laserEnabled")
            laserEnabledField.isAccessible = true
            laserEnabledField.setBoolean(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * super.onDraw is never called, so only the laser drawn here appears, not the superclass's own
     * viewfinder drawing.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // 通过反射获取其内部的 framingRect (扫码识别矩形)
        val framingRect = try {
            // If reflection fails or the field holds no Rect, nothing is drawn and invalidate is
            // not called, so the animation waits for the next redraw from elsewhere.
            val field = ViewfinderView::class.java.getDeclaredField("framingRect")
            field.isAccessible = true
            field.get(this) as? Rect
        } catch (e: Exception) {
            null
        }

        if (framingRect != null) {
            // 初始化定位和宽度
            if (scanLineWidth == 0f) {
                // For a rectangle 600 pixels wide, the width is 568.
                scanLineWidth = framingRect.width() - 32f // 比识别框稍微窄一点点
            }
            // The line wraps around: with top 200 and bottom 800, it steps 200, 204, and so on up
            // to 804, then jumps back to 200.
            if (laserY == 0f || laserY > framingRect.bottom) {
                laserY = framingRect.top.toFloat() // 出现时重置到最顶部
            }

            // 画带光晕的横向激光条
            laserPaint.shader = LinearGradient(
                framingRect.left + 16f, laserY, framingRect.right - 16f, laserY,
                intArrayOf(
                    themeColorTransparent,
                    themeColor,
                    themeColor,
                    themeColorTransparent
                ),
                floatArrayOf(0f, 0.25f, 0.75f, 1f),
                Shader.TileMode.CLAMP
            )

            // 画一个实体线条发光核心，看起来更像那种科技感光束
            laserPaint.strokeWidth = 3f
            // The gradient runs between 16-pixel insets, fading at both ends and solid over the
            // middle half, and it is rebuilt each frame because laserY changes.
            canvas.drawLine(framingRect.left + 16f, laserY, framingRect.right - 16f, laserY, laserPaint)

            // 画一个外发光晕效果，用一个更宽的低透明度线条模拟
            val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // The same RGB is used with alpha 0x20 at the ends and 0x60 in the middle, so the
                // 12-pixel glow stays fainter than the 3-pixel core.
                shader = LinearGradient(
                    framingRect.left + 16f, laserY, framingRect.right - 16f, laserY,
                    intArrayOf(
                        themeColor and 0x00FFFFFF or 0x20000000,
                        themeColor and 0x00FFFFFF or 0x60000000,
                        themeColor and 0x00FFFFFF or 0x60000000,
                        themeColor and 0x00FFFFFF or 0x20000000
                    ),
                    floatArrayOf(0f, 0.25f, 0.75f, 1f),
                    Shader.TileMode.CLAMP
                )
                strokeWidth = 12f
            }
            // The glow is drawn after the core, on top of it; then laserY advances, and invalidate
            // schedules the next frame.
            canvas.drawLine(framingRect.left + 16f, laserY, framingRect.right - 16f, laserY, glowPaint)

            // 步进
            laserY += laserSpeed
            
            // 持续重绘以驱动激光动画
            invalidate()
        }
    }
}
