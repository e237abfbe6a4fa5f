/*
 * Text-change callback copying each new string into caller-owned inputValue1, so its readers
 * recompose.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

internal class InputButtonDialog6Input1(private val inputValue1: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        inputValue1.value = it
    }
}
