/*
 * Submits the bind-phone form. It reads the phone and code fields, trims them, and hands them with
 * the context to the view model. The trailing callback given to the view model opens the main
 * screen.
 */
package com.velritra.jianao.compose.screen

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.model.BindPhoneViewModel

private class BindPhoneSubmitAction(
    private val viewModel: BindPhoneViewModel,
    private val context: Context,
    private val mobileNumber: MutableState<TextFieldValue>,
    private val verificationCode: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        // Only outer whitespace is stripped, so " 12345 " is sent as "12345" while inner spaces
        // stay.
        val normalizedMobileNumber = mobileNumber.value.text.trim()
        val normalizedVerificationCode = verificationCode.value.text.trim()

        viewModel.bindPhone(normalizedMobileNumber, normalizedVerificationCode, context) {
            // If the context is not an Activity, the cast yields null, so MainActivity is started
            // but no earlier activities are finished.
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as? Activity)?.finishAffinity()
        }
    }
}
