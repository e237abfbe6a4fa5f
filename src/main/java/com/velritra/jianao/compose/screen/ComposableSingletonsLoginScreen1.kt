package com.velritra.jianao.compose.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * Email field placeholder. Its gray 14sp style matches the phone and verification-code
 * placeholders, so keep the three in step.
 */
internal val emailPlaceholderText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.login_email_placeholder),
        color = colorResource(id = R.color.new_text_gray),
        fontSize = 14.sp
    )
}
