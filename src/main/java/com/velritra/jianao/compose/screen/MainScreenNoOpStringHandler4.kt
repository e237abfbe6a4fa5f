/*
 * Callback object that accepts a String, ignores it, and holds no state.
 */
package com.velritra.jianao.compose.screen

/** 忽略文本参数的空操作回调。 */
internal object MainScreenNoOpStringHandler4 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
