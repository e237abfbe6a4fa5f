/*
 * Fills the bind button's content. It shows a 24dp white spinner while the loading flag is true,
 * and the medium-weight bind action label once it is false.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velritra.jianao.R

private class BindPhoneLoadingContent(private val isLoading: State<Boolean>) {
    @Composable
    operator fun invoke() {
        // The state is read inside composition, so toggling it elsewhere swaps spinner and label
        // without the caller passing new arguments.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
            )
        } else {
            Text(
                text = stringResource(R.string.login_bind_phone_action),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
