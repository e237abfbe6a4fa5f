/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package com.velritra.jianao.compose.screen.component

import androidx.compose.runtime.Composable

object ComposableSingletonsConfirmDialog {
    internal val lambda1: @Composable () -> Unit = { }
}
