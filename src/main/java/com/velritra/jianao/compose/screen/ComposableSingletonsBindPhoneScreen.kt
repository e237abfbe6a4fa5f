/*
 * Defines fixed Compose lambdas for the bind-phone screen: a back icon, hint text for the phone
 * and verification-code fields, two cancel labels, an empty slot, and a title and search hint for
 * the area-code picker. Each is a top-level val, so it is built once and the same lambda object is
 * passed wherever it is used. Lambdas with a RowScope receiver fit slots such as Material button
 * content.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velritra.jianao.R

/**
 * The tint is fixed to black, so the icon ignores the theme's content color.
 */
internal val bindPhoneBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "返回",
        modifier = Modifier.size(24.dp),
        tint = Color.Black,
    )
}

internal val bindPhoneNumberPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.login_bind_phone_placeholder),
        color = colorResource(R.color.new_text_gray),
        fontSize = 14.sp,
    )
}

internal val bindPhoneVerificationCodePlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.login_bind_phone_verification_code_placeholder),
        color = colorResource(R.color.new_text_gray),
        fontSize = 14.sp,
    )
}

internal val bindPhoneCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_action_cancel),
        color = colorResource(R.color.new_text_gray),
        fontSize = 14.sp,
    )
}

/**
 * Fills a composable slot that must be given a value but should draw nothing.
 */
internal val bindPhoneEmptyContent: @Composable () -> Unit = {}

/**
 * Unlike the cancel label above, no font size is set, so the size comes from the surrounding text
 * style.
 */
internal val bindPhoneDialogCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_action_cancel),
        color = colorResource(R.color.new_text_gray),
    )
}

internal val bindPhoneAreaCodeTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.select_area_code),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

internal val bindPhoneAreaCodeSearchPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search_country_region_code),
        fontSize = 12.sp,
    )
}
