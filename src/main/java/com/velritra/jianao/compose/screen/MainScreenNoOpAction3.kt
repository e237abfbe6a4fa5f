/*
 * Callback object that does nothing when invoked and holds no state.
 */
package com.velritra.jianao.compose.screen

/** 空操作回调。 */
internal object MainScreenNoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
