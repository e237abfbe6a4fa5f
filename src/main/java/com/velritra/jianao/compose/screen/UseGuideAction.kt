package com.velritra.jianao.compose.screen

/**
 * One shared instance, so callers always pass the same reference.
 */
object UseGuideAction : () -> Unit {
    // Default action; does nothing.
    override fun invoke() {}
}
