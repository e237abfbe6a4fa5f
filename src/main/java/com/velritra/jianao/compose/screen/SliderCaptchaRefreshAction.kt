/*
 * Wraps refreshCaptcha as a callback that takes no arguments. It holds the target position, slider
 * position and verification state, and passes the same state objects through on every call.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

private class SliderCaptchaRefreshAction(
    private val targetXDp: MutableFloatState,
    private val targetYDp: MutableFloatState,
    private val sliderPositionDp: MutableFloatState,
    private val verifyResult: MutableState<Boolean?>,
    private val isVerifying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        refreshCaptcha(
            targetXDp = targetXDp,
            targetYDp = targetYDp,
            sliderPositionDp = sliderPositionDp,
            verifyResult = verifyResult,
            isVerifying = isVerifying,
        )
    }
}
