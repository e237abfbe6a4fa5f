package com.velritra.jianao.compose.screen

/**
 * Being an object, every use refers to one shared instance.
 */
object GuideCardClickAction : () -> Unit {
    // Default click handler; does nothing.
    override fun invoke() {}
}
