package com.velritra.jianao.compose

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.inuker.bluetooth.library.SimulatedDevice
import com.velritra.jianao.R
import com.velritra.jianao.app.AppStatusConstant
import com.velritra.jianao.app.AppStatusManager
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.AddDeviceGuideActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.activity.SearchAddDeviceActivity
import com.velritra.jianao.compose.activity.SearchDeviceActivity
import com.velritra.jianao.server.StandInServer
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.StandIn
import com.velritra.jianao.utils.task.SimpleTask
import com.velritra.jianao.utils.task.TinyTaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch

/**
 * On the Compose screens, a product chosen on the add-device page leads through its guide to
 * the search, which lists a simulated device nearby; tapping it binds it on the server and hands
 * its MAC and type to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp") // tall, so the lazy catalogue composes every product
class ComposeAddDeviceJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()
    private var shown: ActivityController<out Activity>? = null
    private val busy = CountDownLatch(1)

    @After
    fun tearDown() {
        busy.countDown()
        SimulatedDevice.clearAll()
    }

    /** Opens the screen the one before started; that one leaves (as under "don't keep activities"). */
    private fun <A : Activity> show(type: Class<A>, intent: Intent): A {
        assertEquals(type.name, intent.component?.className)
        shown?.pause()?.stop()?.destroy()
        AppStatusManager.getInstance().appStatus = AppStatusConstant.STATUS_NORMAL
        val next = Robolectric.buildActivity(type, intent).setup()
        shown = next
        rule.waitForIdle()
        return next.get()
    }

    /** Like ComposeJobs.await, with the clock going on 100 ms a step (the scan reports after its delays). */
    private fun await(condition: () -> Boolean) = StandIn.await(Duration.ofMillis(100)) { rule.waitForIdle(); condition() }

    private fun started(from: Activity): Intent {
        var next: Intent? = null
        await { shadowOf(from).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    @Test
    fun searchedDeviceIsBoundAndHandedToMain() {
        login("2025550117")
        app.setUseCompose(true)
        val server = StandInServer.start()
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // Another device is nearby: the add page's scan finds it, and its check waits while the
        // background threads are busy until the search screen has opened (and started its own scan).
        repeat(2) { TinyTaskExecutor.execute(object : SimpleTask() { override fun run() = busy.await() }) }
        SimulatedDevice.register(SimulatedDevice("T31", "C0:17:00:00:31:99", -70))
        val add = show(SearchAddDeviceActivity::class.java, Intent(app, SearchAddDeviceActivity::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the scan finds it: its check is queued
        await { rule.countText("Thermometer patch T31") == 1 }
        rule.onNode(hasText("Thermometer patch T31") and hasClickAction()).performClick()
        val guide = show(AddDeviceGuideActivity::class.java, started(add))
        rule.onNode(hasText(app.getString(R.string.next_step)) and hasClickAction()).performClick()

        // The device is switched on as the guide says; the add page's own scan is still running.
        val mac = "C0:17:00:00:31:11"
        server.store().addSerial(mac, "T31")
        SimulatedDevice.register(SimulatedDevice("T31", mac, -60).service(HEALTH_THERMOMETER, FFF1, FFF2))
        val search = show(SearchDeviceActivity::class.java, started(guide))
        busy.countDown() // the add page's check goes on (its step to the main thread first)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        await { rule.countText(mac) == 1 }
        rule.onNode(hasText(mac) and hasClickAction()).performClick()
        val userId = app.user.userId.toInt()
        await { server.store().userDevices(userId).isNotEmpty() }
        assertEquals("C01700003111", server.store().userDevices(userId)[0]["deviceSerialNumber"])

        val toMain = started(search)
        assertEquals(mac, toMain.getStringExtra("added_device_mac"))
        assertEquals("T31", toMain.getStringExtra("added_device_type"))
        show(MainActivity::class.java, toMain)
        await { rule.countText("Thermometer patch T31") == 1 }
    }

    private companion object {
        const val HEALTH_THERMOMETER = "00001809-0000-1000-8000-00805f9b34fb"
        const val FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb"
        const val FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb"
    }
}
