/*
 * Draws the share-code entry as a composable function object: a full-width padded column holds one
 * custom input field that reads its text from inputShareCodeValue and writes each edit back to it,
 * so any caller holding the same state sees every change.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R
import com.velritra.jianao.compose.screen.component.CustomInputField

/**
 * 分享码输入内容组件类
 */
internal class ShareCodeInputContent(
    private val inputShareCodeValue: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The column has 16dp side padding and 12dp top and bottom padding; spacedBy(16.dp) only
        // adds gaps between children, so with a single field it adds no space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 输入框
            CustomInputField(
                value = inputShareCodeValue.value,
                onValueChange = { inputShareCodeValue.value = it },
                backgroundColor = Color.White,
                borderWidth = 1.dp,
                textColor = Color.Black,
                placeholder = stringResource(R.string.enter_sharing_code_or_password),
            )
        }
    }
}
