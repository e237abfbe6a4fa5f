package com.velritra.jianao.compose

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.inuker.bluetooth.library.SimulatedDevice
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.ble.BloodPressureRelayV3_0
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.DeviceDetailActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.activity.T31ReportActivity
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.model.HealthViewModel
import com.velritra.jianao.compose.service.BleKeepAliveService
import com.velritra.jianao.server.StandInServer
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.StandIn
import com.velritra.jianao.utils.AppContainer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Health tab lists the bound device; its detail screen connects it, shows what the app parses and uploads it. */
@RunWith(RobolectricTestRunner::class)
class ComposeHealthJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()

    @After
    fun tearDown() = SimulatedDevice.clearAll()

    @Test
    fun healthTabDeviceDetailShowsRealtimeTemperature() {
        val patch = SimulatedDevice.register(SimulatedDevice("T31", "C0:26:00:00:31:01", -60).service(HEALTH_THERMOMETER, FFF1, FFF2))
        withDetail("2025550126", "1", patch.mac, "Thermometer patch T31") {
            connect(patch)
            patch.deliverHex("A605010E740E6000000000006A")
            val max = app.getString(R.string.health_target_body_temperature_paste_info_max_temperature) + ":37.00℃"
            rule.await { rule.onAllNodes(hasText(max, substring = true)).fetchSemanticsNodes().isNotEmpty() }
            awaitUpload("\"value\":\"37.0\"")
            // The card follows the latest reading (its sensor temperature is shown as the minimum).
            patch.deliverHex("A605010E880E7400000000006A")
            val min = app.getString(R.string.health_target_body_temperature_paste_info_min_temperature) + ":37.00℃"
            rule.await { rule.onAllNodes(hasText(min, substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // Switched to the other measured user, the card measures for her on the server.
            rule.onNodeWithText(app.getString(R.string.switch_user)).performClick()
            rule.onNodeWithText("Grandma").performClick()
            val pub = StandIn.model()
            val grandma = pub.measurementList.blockingFirst().result.userMeasurements.single { it.username == "Grandma" }
            rule.await { pub.getMeasurementUserDeviceRecord(grandma.userMeasurementId, "Thermometer").blockingFirst().result.userIndexList.isNotEmpty() }
            // The detail follows: it names her and lists her records (none yet), no longer the earlier user's 37.10℃.
            rule.await { rule.countText("Grandma") > 0 && rule.countText("37.10℃") == 0 }
        }
        // The Health tab's recent T31 record opens its report from its report action, in the unit of the device's setting.
        val self = StandIn.model().measurementList.blockingFirst().result.userMeasurements[0].userMeasurementId
        app.setTwtSettingInfo(patch.mac, "$self", TemptureTieSettingInfo().apply { unit = 1 })
        recentRecords(app.getString(R.string.check_report)) {
            rule.onNodeWithText(app.getString(R.string.check_report)).performSemanticsAction(SemanticsActions.OnClick)
            val report = generateSequence { shadowOf(app).nextStartedActivity }.find { it.component?.className == T31ReportActivity::class.java.name }
            assertEquals(1, report?.getIntExtra("unit_setting_info", -1))
            // The older record keeps its own user's name, not the card's user now.
            assertEquals(0, rule.countText("Grandma"))
            // Released with the first main screen, the patch connects again from its detail; a tap on the keep-alive
            // notification (it closes the detail), then back, leaves it connected: its next reading is uploaded.
            rule.onNodeWithText("Thermometer patch T31").performClick()
            ActivityScenario.launch<DeviceDetailActivity>(shadowOf(app).nextStartedActivity).use { connect(patch) }
            tapKeepAliveThenBack(it)
            patch.deliverHex("A605010E9C0E7400000000006A")
            awaitUpload("\"value\":\"37.4\"")
        }
    }

    /** The switch of a connected blood-pressure meter starts measuring; a finished reading is shown, not measured again. */
    @Test
    fun bpmMeasuresOnceFromSwitch() {
        val meter = SimulatedDevice.register(SimulatedDevice("bluetooth BP", "C0:26:00:00:0B:01", -60).service(FFF0, FFF1, FFF2))
        withDetail("2025550127", "5", meter.mac, "Blood pressure monitor V3.0") {
            // A record of a device unbound since then keeps no card: the recent records still load (the reading below shows there).
            val pub = StandIn.model()
            pub.addDevice("1", "C0:26:00:00:31:02", "", null).blockingFirst()
            val t31 = pub.getAllBindDevice("", "").blockingFirst().result.userIndices.single { it.deviceType == "T31" }
            pub.uploadMeatureData(t31.userIndexId, "{}", "${t31.sceneId}").blockingFirst()
            pub.deleteDevice("${t31.userDeviceId}").blockingFirst()
            connect(meter)
            rule.onNode(isToggleable()).performClick()
            val start = BloodPressureRelayV3_0.startCheck().uppercase()
            rule.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); meter.writtenHex.contains(start) }
            // 120/80 mmHg, pulse 72: a finished reading.
            meter.deliverHex("55C0900E01000100007850480000000000000000")
            rule.await { rule.countText("120") > 0 && rule.countText("80") > 0 && rule.countText("72") > 0 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(1, meter.writtenHex.count { it == start })
            awaitUpload("\"value\":\"120\"")
        }
        // Its row in the Health tab's recent records takes no tap (a tap opened the T31 report).
        recentRecords("120") { rule.onAllNodes(hasText("120") and hasClickAction()).assertCountEquals(0) }
    }

    /** In one change a device disconnects and another connects: the server shows each as it now is. */
    @Test
    fun connectionChangeReportsBothDevices() {
        login("2025550128")
        val pub = StandIn.model()
        pub.addDevice("1", "C0:26:00:00:31:03", "", null).blockingFirst()
        pub.addDevice("5", "C0:26:00:00:0B:03", "", null).blockingFirst()
        HealthViewModel.resetInstance()
        val health = HealthViewModel.getInstance(app, pub)
        health.loadDeviceList()
        rule.await { health.devices.value.size == 2 }
        val (a, c) = health.devices.value
        val online = { d: DeviceInfo ->
            StandIn.server().store().userDevices(app.user.userId.toInt()).single { it["userDeviceId"] == d.userDeviceId }["isOnline"]
        }
        health.onConnectionStatesChanged(mapOf(a.mac!! to ConnectionState.Connected(a.mac!!)), emptyMap())
        rule.await { online(a) == 1 }
        health.onConnectionStatesChanged(mapOf(a.mac!! to ConnectionState.Disconnected, c.mac!! to ConnectionState.Connected(c.mac!!)), emptyMap())
        rule.await { online(a) == 0 && online(c) == 1 }
    }

    /**
     * Logged in with the device bound on the server and a second measured user, taps it on the Health tab and opens the detail it starts.
     * The main screen stays stopped below the detail, as on the phone: its Health tab gives the readings their upload context.
     */
    private fun withDetail(phone: String, modelId: String, mac: String, name: String, job: () -> Unit) {
        login(phone)
        app.setUseCompose(true)
        val pub = PubModel(AppContainer.repositoryManager(app))
        pub.addDevice(modelId, mac, "", null).blockingFirst()
        pub.addMeasurement(UserMeasurement().apply { username = "Grandma"; relation = "1"; avatarUrl = "" }).blockingFirst()
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            rule.await { rule.countText(name) > 0 }
            rule.onNodeWithText(name).performClick()
            val toDetail = shadowOf(app).nextStartedActivity
            assertEquals(DeviceDetailActivity::class.java.name, toDetail.component?.className)
            main.moveToState(Lifecycle.State.CREATED)
            ActivityScenario.launch<DeviceDetailActivity>(toDetail).use { job() }
        }
    }

    /** A new main screen, once its Health tab shows the recent record's text. */
    private fun recentRecords(text: String, job: (ActivityScenario<MainActivity>) -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        rule.await { rule.countText(text) > 0 }
        job(it)
    }

    /** The server holds the reading the app uploaded for the logged-in user. */
    private fun awaitUpload(value: String) {
        val store = StandInServer.start().store()
        rule.await { store.uploads(app.user.userId.toInt()).any { value in it["userMeasurementResult"].toString() } }
    }

    /**
     * Taps the notification of the keep-alive service the patch started, then back, as the phone does: the running main
     * screen takes an intent that reuses it (back then moves the app to the background), else a new one opens and back leaves it.
     */
    private fun tapKeepAliveThenBack(main: ActivityScenario<MainActivity>) {
        val service = Robolectric.buildService(BleKeepAliveService::class.java).create().startCommand(0, 1).get()
        shadowOf(service).lastForegroundNotification.contentIntent.send()
        val tap = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        val reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (tap.flags and reuse != reuse) return ActivityScenario.launch<MainActivity>(tap).close()
        main.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tap); it.onBackPressedDispatcher.onBackPressed() }
    }

    private fun connect(device: SimulatedDevice) {
        rule.onNode(isToggleable()).performClick()
        rule.await { device.isConnected && rule.countText(app.getString(R.string.connected)) > 0 }
    }

    private companion object {
        const val HEALTH_THERMOMETER = "00001809-0000-1000-8000-00805f9b34fb"
        const val FFF0 = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb"
        const val FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb"
    }
}
