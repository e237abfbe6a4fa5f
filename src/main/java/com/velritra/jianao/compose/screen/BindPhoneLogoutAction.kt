/*
 * Logs out through the application singleton, then closes the current activity task.
 */
package com.velritra.jianao.compose.screen

import androidx.activity.ComponentActivity

import com.velritra.jianao.app.VelritraApplication

private class BindPhoneLogoutAction(
    private val activity: ComponentActivity?,
) : () -> Unit {
    override fun invoke() {
        VelritraApplication.getInstance().logout()
        // With a null activity only the logout runs; nothing is finished.
        activity?.finishAffinity()
    }
}
