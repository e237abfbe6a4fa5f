/*
 * Draws one line of text that, when wider than its container, slides left at a steady speed,
 * pauses, jumps back and repeats. The custom Layout measures the text at unbounded width and
 * stores the text and container widths in remembered state. Those writes drive shouldScroll and
 * restart the LaunchedEffect keyed on them. The effect animates an Animatable whose value is read
 * only inside graphicsLayer, so each frame just shifts the drawn text without remeasuring it. When
 * the text fits, the offset stays at zero and textAlign decides where the text sits.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = false,
    maxLines: Int = 1,
    speed: Dp = 40.dp,
    startDelay: Int = 1000,
    repeatDelay: Int = 1000
) {
    val density = LocalDensity.current
    // Speed becomes pixels per second, from which each scroll's duration is derived.
    val speedPx = with(density) { speed.toPx() }
    var containerWidth by remember { mutableIntStateOf(0) }
    var textWidth by remember { mutableIntStateOf(0) }
    // Both widths start at 0, so nothing scrolls until a measure pass has stored real widths.
    val shouldScroll = textWidth > containerWidth
    val offsetX = remember { Animatable(0f) }

    // 启动动画
    LaunchedEffect(shouldScroll, textWidth, containerWidth) {
        // The effect restarts whenever either width changes, cancelling any scroll in progress and
        // restarting from zero.
        if (!shouldScroll || textWidth == 0 || containerWidth == 0) {
            offsetX.snapTo(0f)
            return@LaunchedEffect
        }
        // This is how far the text must move left for its right edge to meet the container's right
        // edge, e.g. text 500px in a 300px container gives 200px.
        val distance = (textWidth - containerWidth).toFloat()
        if (!isActive) return@LaunchedEffect

        offsetX.snapTo(0f)
        delay(startDelay.toLong())

        while (true) {
            // For example, 200px at 80px/s (40dp at density 2) gives 2500 ms. Any shorter computed
            // duration is raised to 1000 ms, so short overflows move more slowly than the set
            // speed.
            val durationMs = (distance / speedPx * 1000).toInt().coerceAtLeast(1000)
            val animationSpec: AnimationSpec<Float> = tween(
                durationMillis = durationMs,
                easing = LinearEasing
            )
            offsetX.animateTo(
                targetValue = -distance,
                animationSpec = animationSpec
            )
            delay(repeatDelay.toLong())
            if (!isActive) return@LaunchedEffect

            // The offset jumps back to the start with no animation, then the start delay repeats
            // before the next pass.
            offsetX.snapTo(0f)
            delay(startDelay.toLong())
        }
    }

    Layout(
        modifier = modifier.clipToBounds(),
        content = {
            Text(
                text = text,
                modifier = Modifier.graphicsLayer {
                    this.translationX = offsetX.value
                },
                color = color,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines
            )
        }
    ) { measurables, constraints ->
        val textPlaceable = measurables[0].measure(Constraints(maxWidth = Int.MAX_VALUE)) // 子项约束

        // The text is measured with unbounded max width, so this is the full single-line width
        // even when it exceeds the container.
        textWidth = textPlaceable.width // 设置文本占位宽（用于计算滚动距离）

        // With an unbounded parent width the container takes the text's width, so shouldScroll is
        // false and nothing scrolls.
        val layoutWidth = if (constraints.hasBoundedWidth)  {
            constraints.maxWidth
        } else {
            textPlaceable.width
        }
        containerWidth = layoutWidth

        layout(layoutWidth, textPlaceable.height) {
            // While scrolling, the text is anchored at the left edge. Otherwise Center and Justify
            // center it and Right and End right-align it, with negative offsets clamped to 0.
            val position = if (shouldScroll) {
                0
            } else when (textAlign) {
                TextAlign.Center, TextAlign.Justify -> {
                    (layoutWidth - textWidth) / 2
                }
                TextAlign.Right, TextAlign.End -> {
                    layoutWidth - textWidth
                }
                else -> 0
            }
            // placeRelative mirrors the x position in right-to-left layouts.
            textPlaceable.placeRelative(position.coerceAtLeast(0), 0)
        }
    }
}
