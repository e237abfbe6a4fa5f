/*
 * Text-change handler that stores each new remark string in the shared remarkInputValue state.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

class RemarkInputChanged(
    private val remarkInputValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        remarkInputValue.value = it
    }

}
