/*
 * Copies every text field edit into the shared mobile number state unchanged, selection included.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private class MobileNumberChangeHandler(
    private val mobileNumber: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        mobileNumber.value = it
    }
}
