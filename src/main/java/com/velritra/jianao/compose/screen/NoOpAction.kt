/*
 * A shared singleton callback whose invocation has no effect.
 */
package com.velritra.jianao.compose.screen

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
