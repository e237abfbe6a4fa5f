package com.velritra.jianao.testing

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.velritra.jianao.server.StandInServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Compose screens against the stand-in server: online, and waiting for the server's answers. */
object ComposeJobs {

    /** The phone is online (the app checks before each call), with the stand-in server running. */
    fun online(): StandInServer {
        Screens.online()
        return StandIn.server()
    }

    /** Signs a phone number in as the login screen does (SMS code, phone login) and stores the user. */
    fun login(phone: String) {
        StandIn.login(phone)
    }

    /** Lets the app take the server's answers (they arrive on the main looper) until the condition holds. */
    fun ComposeTestRule.await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            waitForIdle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
            Thread.sleep(20)
        }
    }

    /** How many nodes show this text now. */
    fun ComposeTestRule.countText(text: String) = onAllNodes(hasText(text)).fetchSemanticsNodes().size
}
