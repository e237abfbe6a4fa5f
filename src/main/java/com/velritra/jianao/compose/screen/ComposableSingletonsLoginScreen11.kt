package com.velritra.jianao.compose.screen

import androidx.compose.runtime.Composable

// Draws nothing.
internal val emptyContent: @Composable () -> Unit = {
}
