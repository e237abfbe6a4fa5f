package com.velritra.jianao.testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.server.StandInServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The Compose screens against the stand-in server: online, and waiting for the server's answers. */
object ComposeJobs {

    /** The phone is online (the app checks before each call), with the stand-in server running. */
    fun online(): StandInServer {
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return StandInServer.start()
    }

    /** Signs a phone number in as the login screen does (SMS code, phone login) and stores the user. */
    fun login(phone: String) {
        val server = online()
        val model = com.velritra.jianao.api.PubModel(com.velritra.jianao.utils.AppContainer.repositoryManager(ApplicationProvider.getApplicationContext()))
        model.sendSms(phone, "0", "1").blockingFirst()
        val rsp = model.phoneLogin(phone, server.store().lastCode(phone)).blockingFirst().result
        val user = rsp.userInfo
        user.accessToken = rsp.accessToken.accessToken
        com.velritra.jianao.app.VelritraApplication.getInstance().user = user
    }

    /** Lets the app take the server's answers (they arrive on the main looper) until the condition holds. */
    fun ComposeTestRule.await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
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
