/*
 * Builds the text of the verification-code button. While the countdown flag is set, it shows the
 * remaining seconds, so 45 becomes "45s". Otherwise it shows the localized request-code string.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R

private class BindPhoneCountdownLabel(
    private val isCountingDown: MutableState<Boolean>,
    private val countDownSeconds: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // Reading both state values during composition subscribes this label, so it recomposes on
        // each tick and when the flag flips.
        val countdownText = if (isCountingDown.value) "${countDownSeconds.intValue}s" else stringResource(R.string.login_get_verification_code)
        Text(text = countdownText, color = Color.White, fontSize = 14.sp)
    }
}
