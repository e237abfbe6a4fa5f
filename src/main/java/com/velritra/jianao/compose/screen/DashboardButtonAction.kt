/*
 * Singleton no-argument action whose invoke does nothing when called.
 */
package com.velritra.jianao.compose.screen

object DashboardButtonAction : () -> Unit {
    override fun invoke() {
    }

}
