/*
 * Callback that flips a shared showMore flag, so successive calls alternate between true and
 * false.
 */
package com.velritra.jianao.compose.screen

import androidx.compose.runtime.MutableState

internal class IndexCardToggleMore(
    private val showMore: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showMore.value = !showMore.value
    }
}
