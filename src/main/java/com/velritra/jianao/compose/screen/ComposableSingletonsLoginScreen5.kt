package com.velritra.jianao.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * Styled like the email and verification-code placeholders: gray, 14sp.
 */
internal val phonePlaceholderText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.login_phone_placeholder),
        color = colorResource(id = R.color.new_text_gray),
        fontSize = 14.sp
    )
}
