/*
 * These tests check the switch between the Compose and classic screen generations under
 * Robolectric, once in each direction. Each test signs a phone number in and sets the app's
 * compose flag. It then opens that generation's main screen, goes to the My tab and taps a target
 * ten times. After confirming the dialog, it asserts that the flag flipped and that SplashActivity
 * is among the activities the app started.
 */
package com.velritra.jianao.compose

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.Screens
import com.velritra.jianao.ui.activity.SplashActivity
import com.velritra.jianao.ui.fragment.HomeMyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Both ways: ten quick taps (My's cloud card, classic My's logo) offer the other screens; OK restarts into them. */
@RunWith(RobolectricTestRunner::class)
class ComposeSwitchJobTest {

    /**
     * An empty rule sets no content and launches nothing: the test starts MainActivity through
     * ActivityScenario, and the rule then reaches that activity's Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun myScreenSwitchesBackToClassic() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("2025550144")
        // The flag starts true so the test can see the confirmed dialog turn it false.
        app.setUseCompose(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.tabbar_mine_title)).performClick()
            rule.waitForIdle()
            // The card is picked out by its height, 120 dp converted with the rule's density (240
            // px at density 2). The match is exact float equality, so first throws if no clickable
            // node has exactly that height.
            val cardHeight = with(rule.density) { 120.dp.toPx() }
            val card = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().first { it.size.height.toFloat() == cardHeight }
            // Matching by semantics id finds the same node on every one of the ten taps; the
            // description string shows only in failure messages.
            repeat(10) { rule.onNode(SemanticsMatcher("the cloud card") { it.id == card.id }).performClick() }
            // Text and click action are matched together, so a plain label carrying the same OK
            // text is not taken.
            rule.onNode(hasText(app.getString(R.string.common_action_ok)) and hasClickAction()).performClick()
            // Idles the main looper until the flag is false; await gives up after 60 seconds and
            // reports the last toast.
            rule.await { !app.useCompose() }
        }
        // Checked again after use has closed the scenario.
        assertFalse(app.useCompose())
        assertRestartedAtSplash(app)
    }

    @Test
    fun homeMySwitchesToCompose() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("2025550104")
        app.setUseCompose(false)
        // The fully qualified name is needed because the Compose MainActivity is imported under
        // the same simple name.
        val main = Screens.open(com.velritra.jianao.ui.activity.MainActivity::class.java)
        Screens.tap(main, R.id.rb_my)
        // requireView throws if the HomeMyFragment's view has not been created yet.
        val my = main.supportFragmentManager.fragments.first { it is HomeMyFragment }.requireView()
        repeat(10) { Screens.tap(my.findViewById(R.id.iv_logo)) }
        // The latest dialog must be the one the ten logo taps opened; the cast to the appcompat
        // AlertDialog gives access to getButton.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(app.useCompose())
        assertRestartedAtSplash(app)
    }

    /** The app restarts from its launcher: Splash is among the screens it started. */
    private fun assertRestartedAtSplash(app: VelritraApplication) {
        // nextStartedActivity hands out started intents in order. The loop discards earlier ones
        // until it reaches Splash or runs out, and running out leaves null, which fails the
        // assertEquals.
        var next = shadowOf(app).nextStartedActivity
        while (next != null && next.component?.className != SplashActivity::class.java.name) next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next?.component?.className)
    }
}
