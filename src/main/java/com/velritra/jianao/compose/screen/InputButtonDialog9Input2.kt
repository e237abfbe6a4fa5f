/*
 * Text-change callback storing each new string in caller-owned inputValue2, so its readers
 * recompose.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

internal class InputButtonDialog9Input2(private val inputValue2: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        inputValue2.value = it
    }
}
