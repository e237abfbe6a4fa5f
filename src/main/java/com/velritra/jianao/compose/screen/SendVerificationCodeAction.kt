/*
 * Checks the entered phone number before asking the view model for an SMS code. Each failed check
 * shows a short toast and stops there. Only a passing number triggers sendSms and starts the
 * countdown.
 */
package com.velritra.jianao.compose.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities
import com.velritra.jianao.compose.model.BindPhoneViewModel
import com.velritra.jianao.compose.state.validatePhoneNumber

private class SendVerificationCodeAction(
    private val context: Context,
    private val viewModel: BindPhoneViewModel,
    private val mobileNumber: MutableState<TextFieldValue>,
    private val selectedAreaCode: MutableState<PhoneAreaCodeEntities>,
    private val isCountingDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Trimming first means a number made only of spaces counts as empty.
        val phoneNumber = mobileNumber.value.text.trim()
        if (phoneNumber.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.login_phone_placeholder), Toast.LENGTH_SHORT).show()
        } else if (!validatePhoneNumber(phoneNumber, selectedAreaCode.value.areaCode)) {
            Toast.makeText(context, context.getString(R.string.login_phone_correct_instruction), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.sendSms(phoneNumber, selectedAreaCode.value.areaCode)
            // The countdown flag is set as soon as the request is issued, without waiting for its
            // outcome.
            isCountingDown.value = true
        }
    }
}
