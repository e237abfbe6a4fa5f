/*
 * Drives the captcha slider from horizontal drags: each drag step turns its pixel delta into dp
 * and moves the shared slider position, clamped to 0..maxSlideWidthDp. On release, checkVerify
 * tests that position against the target with the tolerance. Success sets verifyResult to true and
 * later calls onVerifySuccess; failure sets it to false and later calls refreshCaptcha with the
 * target, slider and flag states. isVerifying is raised at release, and while it is set both drag
 * steps and further releases are ignored.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 滑块拖拽手势检测
 * 持有拖拽与验证所需的状态
 */
internal class SliderDragGestureScope(
    private val isVerifying: MutableState<Boolean>,
    private val verifyResult: MutableState<Boolean?>,
    private val scope: CoroutineScope,
    private val sliderPositionDp: MutableFloatState,
    private val puzzleSizeDp: Float,
    private val targetXDp: MutableFloatState,
    private val tolerance: Float,
    private val onVerifySuccess: () -> Unit,
    private val targetYDp: MutableFloatState,
    private val density: Density,
    private val maxSlideWidthDp: Float
) {
    /**
     * 实际执行拖拽检测的逻辑
     * @receiver PointerInputScope
     */
    suspend fun PointerInputScope.detect() {
        // Being an extension on PointerInputScope, detect must run inside a pointerInput block. A
        // 30 px step at density 2 moves the slider 15 dp, and from 250 dp a 20 dp step with a 260
        // dp maximum stops at 260.
        detectHorizontalDragGestures(
            onDragStart = {
            },
            onDragEnd = {
                // 防止验证过程中重复触发拖拽结束
                if (isVerifying.value) return@detectHorizontalDragGestures

                isVerifying.value = true

                val isSuccess = checkVerify(
                    sliderPositionDp,
                    puzzleSizeDp,
                    targetXDp,
                    tolerance
                )

                if (isSuccess) {
                    // 验证成功，进行成功视觉反馈
                    verifyResult.value = true
                    scope.launch {
                        // onDragEnd cannot suspend, so the pause before the callback runs in the
                        // outer scope, leaving the success state on screen for 500 ms.
                        delay(500)
                        onVerifySuccess()
                    }
                } else {
                    // 验证失败，进行失败视觉反馈
                    verifyResult.value = false
                    scope.launch {
                        // The failure state stays visible for 800 ms before the refresh.
                        delay(800)
                        // 失败后刷新验证码
                        refreshCaptcha(
                            targetXDp,
                            targetYDp,
                            sliderPositionDp,
                            verifyResult,
                            isVerifying
                        )
                    }
                }
            },
            onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                // 1. 消耗事件
                change.consume()

                // 2. 验证中禁止拖拽
                if (isVerifying.value) return@detectHorizontalDragGestures

                // 3. 将拖动的像素量（dragAmount）转换为 Dp
                val deltaDp = with(density) { dragAmount.toDp() }

                // 4. 更新滑块位置，确保在有效范围内
                val newPosition = sliderPositionDp.floatValue + deltaDp.value
                sliderPositionDp.floatValue = newPosition.coerceIn(0f, maxSlideWidthDp)
            }
        )
    }
}
