package com.velritra.jianao.compose

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.MeasureDatas
import com.velritra.jianao.api.entity.pojo.TemptureTieSettingInfo
import com.velritra.jianao.api.entity.pojo.UserIndex
import com.velritra.jianao.api.entity.req.BusinessParams
import com.velritra.jianao.api.entity.req.T31
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.MeasurementUserDeviceRecordActivity
import com.velritra.jianao.compose.activity.T31ReportActivity
import com.velritra.jianao.compose.ble.BleDataRepository
import com.velritra.jianao.compose.ble.MeasurementUploadManager
import com.velritra.jianao.compose.constant.DeviceType
import com.velritra.jianao.compose.model.MeasurementUserDeviceRecordModel
import com.velritra.jianao.compose.parser.TemperatureData
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.HealthPage
import com.velritra.jianao.testing.Screens
import com.velritra.jianao.testing.StandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.Date

/**
 * Compose side: a T31 card's records as the measured user's device entry opens them, and the
 * report of a check computed from its readings and the alarm thresholds it was uploaded with; the
 * newest check comes through the Compose upload, one reading at a time.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeRecordsJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun t31RecordsOpenTheirReport() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("13800000325")
        app.setUseCompose(true)
        HealthPage.addCards(app.user, 1, "T31", "C0:25:00:00:31:01", intArrayOf(2, 1))
        val pub = StandIn.model()
        val self = pub.measurementList.blockingFirst().result.userMeasurements[0].userMeasurementId
        // The entry MeasurementUserActivity hands on for the measured user's thermometer.
        val index = pub.getMeasurementUserDeviceRecord(self, "Thermometer").blockingFirst().result.userIndexList.single()
        // Two checks: as the classic T31 page uploads one (the readings file, then the result with the alarm
        // settings), and as the Compose device page uploads the next, reading by reading.
        upload(index.userIndexId, self, "A1", "36.60", "36.90", listOf("36.5", "36.9", "36.4"))
        measure(index, listOf(36.8f, 37.8f, 37.0f, 36.2f, 37.6f))
        rule.await { StandIn.server().store().uploads(app.user.userId.toInt()).any { "37.08" in it["userMeasurementResult"].toString() } }

        val records = Intent(app, MeasurementUserDeviceRecordActivity::class.java).putExtra("user_measurement_device", index)
        ActivityScenario.launch<MeasurementUserDeviceRecordActivity>(records).use {
            rule.await { rule.countText("37.80℃") == 1 && rule.countText("36.90℃") == 1 }
            assertEquals(1, rule.countText("37.08℃"))
            // The trend chart: the folded Compose check's entries are all named series the chart knows.
            rule.await { rule.countText(app.getString(R.string.health_target_body_temperature_paste_info_max_temperature1)) == 1 }
            assertEquals(0, rule.countText(app.getString(R.string.req_base_code_unkown)))
            // Newest first: the second check's report.
            rule.onAllNodesWithText(app.getString(R.string.check_report))[0].performClick()
        }
        var report = shadowOf(app).nextStartedActivity
        while (report != null && report.component?.className != T31ReportActivity::class.java.name) report = shadowOf(app).nextStartedActivity
        assertEquals("37.08", report!!.getStringExtra("avg_temp"))

        ActivityScenario.launch<T31ReportActivity>(report).use {
            val times = app.getString(R.string.times)
            // Thresholds 37.5 / 36.5: up to 37.8, down to 36.2, up to 37.6.
            rule.await { rule.countText("2 $times") == 1 }
            assertEquals(1, rule.countText("1 $times"))
            assertEquals(1, rule.countText("37.08 ℃"))
            assertEquals(1, rule.countText("37.80 ℃"))
            rule.onNode(hasText(app.getString(R.string.summary_5), substring = true)).assertExists()
        }
    }

    /** A page of records that failed to load offline is the page loaded next, once online again. */
    @Test
    fun failedRecordsPageIsLoadedNext() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("13800000326")
        HealthPage.addCards(app.user, 1, "T31", "C0:25:00:00:31:02", intArrayOf(2, 1))
        val pub = StandIn.model()
        val self = pub.measurementList.blockingFirst().result.userMeasurements[0].userMeasurementId
        val index = pub.getMeasurementUserDeviceRecord(self, "Thermometer").blockingFirst().result.userIndexList.single()
        val result = "{\"title\":\"T31\",\"data\":[{\"name\":\"平均温度\",\"key\":\"avg\",\"value\":\"36.60\",\"unit\":\"℃\",\"sort\":1}]}"
        repeat(11) { pub.uploadMeatureData(index.userIndexId, result, "${index.sceneId}").blockingFirst() }
        val model = MeasurementUserDeviceRecordModel(app, pub)
        val more = { model.loadMoreDeviceRecord(index.deviceType, index.userIndexId, index.userMeasurementId, index.sceneId) }
        model.loadDeviceRecord(index.deviceType, index.userIndexId, index.userMeasurementId, index.sceneId)
        rule.await { !model.isDdrLoading.value && model.allRecord.value.size == 10 }
        Screens.offline()
        more()
        rule.await { !model.isDdrLoading.value && model.ddrError.value != null }
        StandIn.model()
        more()
        rule.await { !model.isDdrLoading.value && model.ddrError.value == null }
        assertEquals(11, model.allRecord.value.size)
    }

    /**
     * A T31 reading whose upload failed offline stays on the phone when a later reading of the same check goes
     * up, and the retry brings it to the server.
     */
    @Test
    fun failedReadingOutlivesALaterOne() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("13800000327")
        HealthPage.addCards(app.user, 1, "T31", "C0:25:00:00:31:03", intArrayOf(2, 1))
        val pub = StandIn.model()
        val self = pub.measurementList.blockingFirst().result.userMeasurements[0].userMeasurementId
        val index = pub.getMeasurementUserDeviceRecord(self, "Thermometer").blockingFirst().result.userIndexList.single()
        app.setTwtSettingInfo(index.mac, "${index.userMeasurementId}", TemptureTieSettingInfo().apply { gwsz = 37.5f; dwsz = 36.5f })
        val manager = MeasurementUploadManager.getInstance(app, pub)
        val device = MeasurementUploadManager.DeviceContext(index.mac, DeviceType.THERMAL_PATCH, index.userIndexId,
            index.userMeasurementId, 0, "${index.sceneId}", index.deviceName)
        // The manager's uploads (and the local writes after them) have all ended.
        val settled = { ReflectionHelpers.getField<CoroutineScope>(manager, "scope").coroutineContext.job.children.none() }
        val local = { BleDataRepository().getMeasureDatas().filter { it.param2 == index.mac }.map { it.`val` } }
        Screens.offline()
        val start = System.currentTimeMillis() - 600_000
        manager.appendData(device, TemperatureData(temperature = 36.6f, timestamp = start))
        rule.await(settled)
        StandIn.model()
        manager.appendData(device, TemperatureData(temperature = 37.0f, timestamp = start + 300_000))
        rule.await(settled)
        assertEquals(1, local().count { "36.6" in it })
        assertEquals(0, local().count { "37.0" in it })
        manager.retryPendingUploads()
        rule.await(settled)
        assertEquals(0, local().size)
        // The check holds both readings: 36.6 and 37.0, 36.8 on average.
        assertEquals(1, StandIn.server().store().uploads(app.user.userId.toInt()).count { "\"36.8\"" in it["userMeasurementResult"].toString() })
    }

    /**
     * One T31 check through the Compose upload (MeasurementUploadManager): each reading, ten minutes apart, as
     * the patch gives it, then the check's end; the alarm settings are 37.5 / 36.5.
     */
    private fun measure(index: UserIndex, readings: List<Float>) {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        app.setTwtSettingInfo(index.mac, "${index.userMeasurementId}", TemptureTieSettingInfo().apply { gwsz = 37.5f; dwsz = 36.5f })
        val manager = MeasurementUploadManager.getInstance(app, StandIn.model())
        val device = MeasurementUploadManager.DeviceContext(index.mac, DeviceType.THERMAL_PATCH, index.userIndexId,
            index.userMeasurementId, 0, "${index.sceneId}", index.deviceName)
        val start = System.currentTimeMillis() - 3_600_000
        readings.forEachIndexed { i, v -> manager.appendData(device, TemperatureData(temperature = v, timestamp = start + i * 600_000L)) }
        manager.flushDevice(index.mac)
    }

    /** One T31 check: its readings file (ten minutes apart) and its result, under one key. */
    private fun upload(userIndexId: Int, self: Int, key: String, avg: String, max: String, readings: List<String>) {
        val pub = StandIn.model()
        val start = System.currentTimeMillis() - 3_600_000
        val rows = readings.mapIndexed { i, v ->
            MeasureDatas().apply { unikey = key; type = "T31"; `val` = v; param1 = "$self"; createtime = Date(start + i * 600_000L) }
        }
        pub.uploadT31File(key, "T31", "$self", rows).blockingFirst()
        val result = "{\"title\":\"T31\",\"data\":[{\"name\":\"平均温度\",\"key\":\"avg\",\"value\":\"$avg\",\"unit\":\"℃\",\"sort\":1}," +
            "{\"name\":\"最高温度\",\"key\":\"max\",\"value\":\"$max\",\"unit\":\"℃\",\"sort\":3}]}"
        val params = BusinessParams().apply { setT31(T31("37.5", "36.5", "℃", 1)) }
        pub.uploadMeatureData2T31(userIndexId, params, result, "1", key).blockingFirst()
    }
}
