/*
 * Shared no-argument callback object whose invoke does nothing and returns Unit.
 */
package com.velritra.jianao.compose.screen.component

object BpmLanguagePickerCallback: () -> Unit {
    override fun invoke() = Unit
}
