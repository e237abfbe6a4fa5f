/*
 * Keeps the verification code state in step with its field, capped at six characters.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class VerificationCodeChangeHandler(
    private val verificationCode: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Input longer than six characters is ignored
        if (it.text.length <= 6) {
            verificationCode.value = it
        }
    }
}
