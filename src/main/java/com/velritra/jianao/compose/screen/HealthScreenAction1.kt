package com.velritra.jianao.compose.screen

/**
 * A single instance, so repeated uses pass an identical function reference.
 */
object HealthScreenAction1 : () -> Unit {
    // Default action; does nothing.
    override fun invoke() {}
}
