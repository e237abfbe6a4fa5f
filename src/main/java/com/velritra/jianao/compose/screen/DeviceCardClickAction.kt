package com.velritra.jianao.compose.screen

/**
 * A single shared instance, so every caller receives the same function object.
 */
object DeviceCardClickAction : () -> Unit {
    // Default click handler; does nothing.
    override fun invoke() {}
}
