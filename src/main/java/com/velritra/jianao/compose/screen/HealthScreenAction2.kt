package com.velritra.jianao.compose.screen

/**
 * Separate object from HealthScreenAction1, so the two references are never equal.
 */
object HealthScreenAction2 : () -> Unit {
    // Default action; does nothing.
    override fun invoke() {}
}
