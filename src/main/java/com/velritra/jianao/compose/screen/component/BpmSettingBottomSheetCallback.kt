/*
 * Shared no-argument callback object whose invoke only returns Unit and does nothing else.
 */
package com.velritra.jianao.compose.screen.component

object BpmSettingBottomSheetCallback: () -> Unit {
    override fun invoke(): Unit {
        return Unit
    }
}
