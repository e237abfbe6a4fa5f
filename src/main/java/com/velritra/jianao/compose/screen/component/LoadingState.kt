package com.velritra.jianao.compose.screen.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velritra.jianao.R

/**
 * A spinner centred in the width it is given, shown while a list or a dialog waits for data.
 */
@Composable
fun LoadingState(spinnerSize: Dp = 40.dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(spinnerSize),
            color = colorResource(id = R.color.new_theme_purple),
            strokeWidth = 3.dp
        )
    }
}
