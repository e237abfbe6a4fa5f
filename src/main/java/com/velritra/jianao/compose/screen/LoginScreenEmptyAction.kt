/*
 * Callback that does nothing, for places that require a listener.
 */
package com.velritra.jianao.compose.screen

private object LoginScreenEmptyAction : () -> Unit {
    override fun invoke() { }
}
