/*
 * Text-change callback copying each new string into caller-owned inputValue3, so its readers
 * recompose.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

internal class InputButtonDialog6Input3(private val inputValue3: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        inputValue3.value = it
    }
}
