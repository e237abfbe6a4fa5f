/*
 * Launches the Compose LoginActivity with a wechat_code extra, waits until the application holds a
 * user, and expects the next started screen to be BindPhoneActivity. That intent is then launched
 * as it is. The test types a phone number, asks for a code, reads the code from the server's
 * Store, types it in and taps the bind button. It then waits for the Store to know the phone and
 * for MainActivity to be started.
 */
package com.velritra.jianao.compose

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.BindPhoneActivity
import com.velritra.jianao.compose.activity.LoginActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.online
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the Compose screens, a WeChat account without phone is sent to BindPhone and binds one. */
@RunWith(RobolectricTestRunner::class)
class ComposeAccountJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The getter reads the application on each access rather than caching it once.
     */
    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()

    @Test
    fun wechatAccountBindsPhone() {
        val server = online()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java).putExtra("wechat_code", "j09")).use {
            rule.await { VelritraApplication.getInstance().user != null }
        }
        val toBind = shadowOf(app).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, toBind.component?.className)

        ActivityScenario.launch<BindPhoneActivity>(toBind).use {
            val phone = "2025550199"
            // The phone number goes into the first text field and the code into the second, both
            // found by their set-text action rather than by label.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
            rule.onNodeWithText(app.getString(R.string.login_get_verification_code)).performClick()
            rule.await { server.store().lastCode(phone) != null }
            rule.onAllNodes(hasSetTextAction())[1].performTextInput(server.store().lastCode(phone))
            // Combining the bind title text with hasClickAction picks out the clickable node that
            // carries that text.
            rule.onNode(hasText(app.getString(R.string.login_bind_phone_nav_title)) and hasClickAction()).performClick()
            rule.await { server.store().userByPhone(phone) != null }
            // peek leaves the intent in place, so the assertion below can then take it with
            // nextStartedActivity.
            rule.await { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
