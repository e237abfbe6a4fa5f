/*
 * Dismiss callback taking a flag: when true it clears show, then runs onDismiss; false changes
 * nothing.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

internal class InputButtonDialog5Dismiss(private val onDismiss: () -> Unit, private val show: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(shouldDismiss: Boolean) {
        if (shouldDismiss) {
            show.value = false
            onDismiss()
        }
    }
}
