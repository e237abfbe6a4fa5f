/*
 * Asks the view model to fetch the area codes, then at once sets the flag that shows the picker
 * dialog, without waiting for the fetch.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState
import com.velritra.jianao.compose.model.BindPhoneViewModel

private class ShowAreaCodeDialogAction(
    private val viewModel: BindPhoneViewModel,
    private val showAreaCodeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.getSmsAreaCode()
        showAreaCodeDialog.value = true
    }
}
