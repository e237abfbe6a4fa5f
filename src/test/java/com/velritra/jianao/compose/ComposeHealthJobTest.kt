package com.velritra.jianao.compose

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.inuker.bluetooth.library.SimulatedDevice
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.DeviceDetailActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.server.StandInServer
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.utils.AppContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J26: the Health tab lists the bound T31; its detail connects it and shows the parsed temperature. */
@RunWith(RobolectricTestRunner::class)
class ComposeHealthJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()

    @After
    fun tearDown() = SimulatedDevice.clearAll()

    @Test
    fun healthTabDeviceDetailShowsRealtimeTemperature() {
        val mac = "C0:26:00:00:31:01"
        login("2025550126")
        app.setUseCompose(true)
        PubModel(AppContainer.repositoryManager(app)).addDevice("1", mac, "", null).blockingFirst()
        val patch = SimulatedDevice.register(SimulatedDevice("T31", mac, -60).service(HEALTH_THERMOMETER, FFF1, FFF2))

        ActivityScenario.launch(MainActivity::class.java).use {
            rule.await { rule.countText(T31_NAME) > 0 }
            rule.onNodeWithText(T31_NAME).performClick()
        }
        val toDetail = shadowOf(app).nextStartedActivity
        assertEquals(DeviceDetailActivity::class.java.name, toDetail.component?.className)

        ActivityScenario.launch<DeviceDetailActivity>(toDetail).use {
            rule.onNode(isToggleable()).performClick()
            rule.await { patch.isConnected && rule.countText(app.getString(R.string.connected)) > 0 }
            patch.deliverHex("A605010E740E6000000000006A")
            val max = app.getString(R.string.health_target_body_temperature_paste_info_max_temperature) + ":37.00℃"
            rule.await { rule.onAllNodes(hasText(max, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    private companion object {
        const val T31_NAME = "Thermometer patch T31"
        const val HEALTH_THERMOMETER = "00001809-0000-1000-8000-00805f9b34fb"
        const val FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb"
        const val FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb"
    }
}
