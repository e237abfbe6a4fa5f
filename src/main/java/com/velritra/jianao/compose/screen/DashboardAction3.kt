/*
 * Singleton no-argument action whose invoke does nothing when called.
 */
package com.velritra.jianao.compose.screen

object DashboardAction3 : () -> Unit {
    override fun invoke() {
    }

}
