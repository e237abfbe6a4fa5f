/*
 * Text-change handler that writes each new string straight into the shared inputValue1 state.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

class InputValue1Changed(
    private val inputValue1: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        inputValue1.value = it
    }
}
