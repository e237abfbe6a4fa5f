package com.velritra.jianao.compose.ble

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import com.inuker.bluetooth.library.SimulatedDevice
import com.velritra.jianao.api.entity.ble.BloodOxygenResult
import com.velritra.jianao.api.entity.ble.BloodPressureRelayV3_0
import com.velritra.jianao.api.entity.ble.TWJRelayV3_5
import com.velritra.jianao.api.entity.ble.TemperatureRelay
import com.velritra.jianao.api.entity.pojo.User
import com.velritra.jianao.app.AppStatusManager
import com.velritra.jianao.compose.constant.ConnectionState
import com.velritra.jianao.compose.constant.DeviceInfo
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.server.StandInServer
import com.velritra.jianao.testing.StandIn
import com.velritra.jianao.utils.TeaUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * BleDeviceManager, the Compose generation's BLE path, on simulated peripherals: the search flow
 * binds a device on the stand-in server, and what the app writes back to each device (T31,
 * T28 V3.5, BOM) is read from the device's recorded writes.
 */
@RunWith(RobolectricTestRunner::class)
class BleDeviceManagerTest {
    private lateinit var server: StandInServer
    private lateinit var manager: BleDeviceManager
    private lateinit var user: User

    /** Online, logged in by phone through the app's own API (readings are kept per user). */
    @Before
    fun setUp() {
        server = StandIn.server()
        AppStatusManager.getInstance().appStatus = 1
        user = StandIn.login(PHONE)
        manager = BleDeviceManager.getInstance(ApplicationProvider.getApplicationContext(), StandIn.model())
    }

    @After
    fun tearDown() {
        SimulatedDevice.clearAll()
    }

    /** The scan lists only a device the server knows, and connecting it binds it to the user. */
    @Test
    fun searchConnectAddsDeviceOnServer() {
        server.store().addSerial("C0:17:00:00:31:01", "T31")
        // Unknown to the server, and looked up first (lookups run one at a time): never listed.
        t31("C0:17:00:00:31:02")
        val known = t31("C0:17:00:00:31:01")

        manager.startScan(listOf("T31"))
        await { manager.scannedDevices.value.isNotEmpty() }
        assertEquals(listOf(known.mac), manager.scannedDevices.value.map { it.mac })

        manager.stopScan()
        manager.connect(known.mac)
        await { server.store().userDevices(user.userId.toInt()).isNotEmpty() }
        assertEquals("C01700003101", server.store().userDevices(user.userId.toInt())[0]["deviceSerialNumber"])
        // A refused add would drop the connection.
        await { manager.addingDeviceMacs.value.isEmpty() }
        assertTrue(manager.connectionStates.value[known.mac] is ConnectionState.Connected)
    }

    /** Start and battery queries go out, the CID request is answered, values reach the flows. */
    @Test
    fun t31QueriesAndReply() {
        val mac = "C0:18:00:00:31:01"
        val device = t31(mac).answer(TemperatureRelay.createBatteryCmd(), "A603B1031E000000000000006A")
        connectCard(mac, "T31")
        await { manager.deviceBattery.value[mac] == "3|30" }
        assertEquals(listOf(TemperatureRelay.createStartCmd(), TemperatureRelay.createBatteryCmd()).map { it.uppercase() },
            device.writtenHex)

        // An empty notification is passed over.
        device.deliverHex("", "A605010E740E6000000000006A")
        device.deliverHex("A6021D00000000000000000000")
        await { device.writtenHex.size == 3 }
        // length 02, 1d 00, checksum 0x02 + 0x1d = 1f, framed by a6 .. 6a.
        assertEquals("A6021D001F6A", device.writtenHex[2])
        assertEquals(37.0f, (manager.deviceData.value[mac]!!.single() as TemperatureData).temperature, 0.001f)
    }

    /** V3.5 settings, then time, then history one index after another while frames remain. */
    @Test
    fun t28V35SyncChain() {
        val mac = "C0:19:00:00:28:01"
        val device = SimulatedDevice.register(SimulatedDevice("bluetooth DT", mac, -55).service(FFF0, FFF1, FFF2))
            .answer(TWJRelayV3_5.settingQry(), "FEF3000180030000")
            .answer("FA02", "FEF2000000000000")
            .answer(TWJRelayV3_5.syncHistory(1), "FEE10102016D180514081E0000000000")
        connectCard(mac, "bluetooth DT")
        await { device.writtenHex.size == 4 }
        // Battery level 3 of 3 is shown as 99 %; sync time is supported, so history follows.
        assertEquals("3|99", manager.deviceBattery.value[mac])
        val writes = device.writtenHex
        assertEquals(TWJRelayV3_5.settingQry().uppercase(), writes[0])
        assertTrue(writes[1].startsWith("FA02"))
        assertEquals(TWJRelayV3_5.syncHistory(1).uppercase(), writes[2])
        // Frame 1 of 2 asks for frame 2.
        assertEquals(TWJRelayV3_5.syncHistory(2).uppercase(), writes[3])
    }

    /**
     * V3.0 settings and active parameters are asked for; the active user group starts the
     * sync (wait mode, sync mode, time, that group's history), and arriving history keeps the
     * monitor out of the fallback wait mode.
     */
    @Test
    fun bpmV30SyncsActiveGroup() {
        val mac = "C0:20:00:00:0B:01"
        // Active parameters: 24 h time, language 1, switch 1, user group 2.
        val device = SimulatedDevice.register(SimulatedDevice("bluetooth BP", mac, -52).service(FFF0, FFF1, FFF2))
            .answer(BloodPressureRelayV3_0.getDeviceActiveParams(), "55C0A40600010001010200AA")
            .answer(BloodPressureRelayV3_0.syncHistory(2, 6),
                "55C0820E010000007650460018051E0A1E000000", "55C0820E01000000824E400018051F0B00000000")
        connectCard(mac, "bluetooth BP")
        await { device.writtenHex.size == 6 }
        assertEquals(2, manager.bpmActiveUserGroupMap.value[mac])
        idle(6000)
        val writes = device.writtenHex
        assertEquals(listOf(BloodPressureRelayV3_0.preGetDeviceSetting(), BloodPressureRelayV3_0.getDeviceActiveParams(),
            BloodPressureRelayV3_0.enterWaitMode(), BloodPressureRelayV3_0.startSyncMode()).map { it.uppercase() },
            writes.subList(0, 4))
        assertTrue(writes[4].startsWith("55C0"))
        assertEquals(BloodPressureRelayV3_0.syncHistory(2, 6).uppercase(), writes[5])
        assertEquals(6, writes.size)
    }

    /** After the start command, each TEA-coded reading is answered with a coded reply. */
    @Test
    fun bomReadingIsAnswered() {
        val mac = "C0:21:00:00:0B:01"
        val device = SimulatedDevice.register(SimulatedDevice("GX01", mac, -58).service(FFF0, FFF1, FFF2))
        connectCard(mac, "GX01")
        await { device.writtenHex.size == 1 }
        device.deliverHex(cipher("06010162481930FB"))
        await { device.writtenHex.size == 2 }
        assertTrue(BloodOxygenResult(device.writes[device.writes.size - 1].value).isBloodOxygenCmd)
    }

    /** A second patch's high reading loops its alert while the first one's low alert is on; after its 2-minute cap a new alert sounds. */
    @Test
    fun t31AlertsOfTwoPatches() {
        val vibrator = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(Vibrator::class.java))
        val low = t31("C0:22:00:00:31:01")
        val high = t31("C0:22:00:00:31:02")
        manager.updateCardDevice(listOf(low, high).map { DeviceInfo(deviceName = "T31", deviceTypeStr = "T31", mac = it.mac) })
        listOf(low, high).forEach { manager.connect(it.mac); await { manager.connectionStates.value[it.mac] is ConnectionState.Connected } }
        // Temperature and sensor temperature in hundredths of a degree: 35.00, then 33.00 twice (the low alert, one vibration).
        val lowAlert = { listOf("0DAC0DAC", "0CE40CE4", "0CE40CE5").forEach { low.deliverHex("A60501${it}00000000006A"); idle(100) } }
        lowAlert()
        // 39.00 twice: the high alert vibrates until stopped, at the latest after 2 minutes.
        listOf("0F3C0F3C", "0F3C0F3D").forEach { high.deliverHex("A60501${it}00000000006A"); idle(100) }
        idle(500)
        assertTrue(vibrator.isVibrating)
        idle(120_000)
        assertFalse(vibrator.isVibrating)
        lowAlert()
        assertTrue(vibrator.isVibrating)
    }

    private fun t31(mac: String): SimulatedDevice =
        SimulatedDevice.register(SimulatedDevice("T31", mac, -60).service(HEALTH_THERMOMETER, FFF1, FFF2))

    /** Puts the device on the card list, as the Health screen does, and connects it. */
    private fun connectCard(mac: String, type: String) {
        manager.updateCardDevice(listOf(DeviceInfo(deviceName = type, deviceTypeStr = type, mac = mac)))
        manager.connect(mac)
        await { manager.connectionStates.value[mac] is ConnectionState.Connected }
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper 100 ms at a time, giving the server's threads real time in between. */
    private fun await(condition: () -> Boolean) = StandIn.await(Duration.ofMillis(100), condition)

    private fun cipher(plainHex: String): String {
        val plain = IntArray(plainHex.length / 2) { plainHex.substring(2 * it, 2 * it + 2).toInt(16) }
        return "A3" + TeaUtil().encrypt(plain).joinToString("") { "%02X".format(it) } + "3A"
    }

    private companion object {
        const val PHONE = "13800138017"
        const val HEALTH_THERMOMETER = "00001809-0000-1000-8000-00805f9b34fb"
        const val FFF0 = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val FFF1 = "0000fff1-0000-1000-8000-00805f9b34fb"
        const val FFF2 = "0000fff2-0000-1000-8000-00805f9b34fb"
    }
}
