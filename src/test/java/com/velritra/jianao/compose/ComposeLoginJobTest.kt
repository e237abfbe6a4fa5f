package com.velritra.jianao.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.LoginActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.online
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the Compose LoginScreen: code by SMS or e-mail behind the slider captcha, then login. */
@RunWith(RobolectricTestRunner::class)
class ComposeLoginJobTest {

    companion object {
        /** The server runs before the screen's first request (the app builds its client once). */
        @JvmStatic
        @org.junit.BeforeClass
        fun startServer() {
            com.velritra.jianao.server.StandInServer.start()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<LoginActivity>()

    private fun text(id: Int) = rule.activity.getString(id)

    /** Drags the slider until the captcha passes (its gap is placed at random each round). */
    private fun passCaptcha() {
        val title = text(R.string.security_verification)
        rule.await { rule.countText(title) > 0 }
        // Each round drags 160dp (10 moves of 16dp) from the slider's center; the 200-round cap
        // turns a captcha that never passes into an AssertionError rather than an endless loop.
        for (round in 0 until 200) {
            rule.onNodeWithContentDescription("滑动").performTouchInput {
                down(center)
                repeat(10) { moveBy(Offset(16.dp.toPx(), 0f)) }
                up()
            }
            // Advancing the test clock a second and idling lets the screen settle, so a vanished
            // verification title can be taken as passed.
            rule.mainClock.advanceTimeBy(1000)
            rule.waitForIdle()
            if (rule.countText(title) == 0) return
        }
        throw AssertionError("captcha never passed")
    }

    private fun login(account: String, email: Boolean) {
        // `online()` yields the server whose store holds the sent codes.
        val server = online()
        rule.onNodeWithText(text(if (email) R.string.login_email_nav_title else R.string.login_phone)).performClick()
        // The first text field takes the account and the second takes the code.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(account)
        rule.onNodeWithText(text(R.string.login_get_verification_code)).performClick()
        passCaptcha()
        // The code request completes asynchronously, so the loop waits until the store has a code
        // for this account before reading it.
        rule.await { server.store().lastCode(account) != null }
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(server.store().lastCode(account))
        // `onNode` needs exactly one toggleable node, and the scroll brings it into view before
        // the click.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText(text(R.string.login_action)).performScrollTo().performClick()
        rule.await { VelritraApplication.getInstance().user != null }
        // Idling after the user appears lets the screen start its next activity before
        // `nextStartedActivity` is read.
        rule.waitForIdle()
        val next = shadowOf(ApplicationProvider.getApplicationContext<VelritraApplication>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun phoneCodeLogin() {
        login("2025550123", email = false)
        assertEquals("2025550123", VelritraApplication.getInstance().user.phone)
    }

    @Test
    fun emailCodeLogin() {
        login("li@example.org", email = true)
        assertEquals("li@example.org", VelritraApplication.getInstance().user.email)
    }
}
