package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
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

/**
 * The RowScope receiver lets this fill a button's row content slot. With no size set, it takes the
 * button's text style.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.common_action_cancel),
        color = colorResource(id = R.color.new_text_gray)
    )
}

/**
 * Accessibility services read contentDescription aloud. The tint replaces the default
 * content-color tint.
 */
internal val refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "刷新",
        tint = colorResource(id = R.color.new_theme_purple)
    )
}

/**
 * Styled like the email and phone placeholders: gray, 14sp.
 */
internal val verificationCodePlaceholderText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.login_verification_code_placeholder),
        color = colorResource(id = R.color.new_text_gray),
        fontSize = 14.sp
    )
}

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

/**
 * Only the size is set, so the color comes from the surrounding content color.
 */
internal val searchCountryRegionCodeText: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.search_country_region_code),
        fontSize = 12.sp
    )
}

// Draws nothing.
internal val emptyContent: @Composable () -> Unit = {
}
