/*
 * Stateless zero-argument callback whose invoke does nothing at all.
 */
package com.velritra.jianao.compose.screen

internal object FollowDeviceDetailScreenNoOp1 : Function0<Unit> {
    override fun invoke() {}
}
