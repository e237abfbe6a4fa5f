/*
 * Dialog result handler that hides the dialog and then runs onDismiss.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

class InputButtonDialogDismiss(
    private val onDismiss: () -> Unit,
    private val show: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(shouldDismiss: Boolean) {
        // A false argument changes nothing; the show flag is cleared before onDismiss runs.
        if (shouldDismiss) {
            show.value = false
            onDismiss()
        }
    }

}
