package com.velritra.jianao.compose

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.api.entity.req.BatchMeatureData
import com.velritra.jianao.api.entity.req.MeatureData
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.MeasurementUserActivity
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.Screens
import com.velritra.jianao.testing.StandIn
import com.velritra.jianao.ui.activity.AddUserActivity
import com.velritra.jianao.ui.activity.UserMeasureActivity
import com.velritra.jianao.ui.widget.TitleBar
import com.velritra.jianao.ui.widget.pulltoloadview.PullToLoadView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * With the Compose screens on, a measured user added from the list is on the server and in the
 * list; its row opens the Compose detail, which counts its records, devices and days and opens a device
 * type on its devices; its setting icon edits it and shows the new name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's width: the user card's row needs more than Robolectric's 320dp for its setting icon
class ComposeMeasuredUserJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun measuredUserAddedAndOpened() {
        val app = ApplicationProvider.getApplicationContext<VelritraApplication>()
        login("2025550114")
        app.setUseCompose(true)
        val users = Screens.open(UserMeasureActivity::class.java)
        val list = Screens.list(users)
        rule.await { list.adapter!!.itemCount == 1 }

        Screens.tap(Screens.action(users.findViewById<TitleBar>(R.id.tool_bar)))
        val add = Screens.follow(Screens.started(users), AddUserActivity::class.java)
        add.findViewById<EditText>(R.id.tvNickName)!!.setText("Grandpa")
        add.findViewById<EditText>(R.id.tvGuanxi)!!.setText("father")
        Screens.tap(add, R.id.ob_add)
        rule.await { list.adapter!!.itemCount == 2 }
        val saved = StandIn.model().measurementList.blockingFirst().result.userMeasurements.single { it.username == "Grandpa" }
        assertEquals("father", saved.relation)
        // Grandpa's thermometer patch with records yesterday and twice today, as the device pages upload them.
        val pub = StandIn.model()
        StandIn.server().store().addSerial("C0:14:00:00:31:01", "T31")
        val device = pub.boundDevice(app.user.userId, "1", "C0:14:00:00:31:01", "Bedroom", null).blockingFirst().result.userDeviceId
        val card = pub.addTargetCard(app.user.userId, "${saved.userMeasurementId}", "2", device, "1", "0").blockingFirst().result.userIndex.userIndexId
        val today = LocalDate.now()
        pub.batchUploadMeatureData(BatchMeatureData().apply {
            this.list = listOf(today.minusDays(1), today, today).map { day ->
                MeatureData().apply { userIndexId = card; sceneId = "1"; userMeasurementResult = "{\"data\":[]}"; userMeasurementTime = "$day 08:00:00"; key = "" }
            }
        }).blockingFirst()

        val row = (0 until 2).map { Screens.row(list, it) }.single { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Grandpa" }
        Screens.tap(row.findViewById(R.id.rl_user_info))
        val detail = Screens.follow(Screens.started(users), MeasurementUserActivity::class.java)
        rule.await { rule.countText("Grandpa") == 1 && rule.countText("father") == 1 && rule.countText("--") == 0 }
        // 3 records of 1 device, on 2 days in a row; the device type opens on the patch's remark.
        rule.await { rule.countText("3") == 1 && rule.countText("1") == 1 && rule.countText("2") == 1 }
        rule.onNodeWithText("Thermometer").performClick()
        rule.await { rule.countText("Bedroom") == 1 }

        rule.onNode(hasContentDescription("setting")).performClick()
        val request = shadowOf(detail).nextStartedActivityForResult
        val edit = Screens.follow(request.intent, AddUserActivity::class.java)
        edit.findViewById<EditText>(R.id.tvNickName)!!.setText("Grandpa Li")
        Screens.tap(edit, R.id.ob_add)
        rule.await { edit.isFinishing }
        shadowOf(detail).receiveResult(request.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        rule.await { rule.countText("Grandpa Li") == 1 }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("Grandpa Li", StandIn.model().measurementList.blockingFirst().result.userMeasurements
            .single { it.userMeasurementId == saved.userMeasurementId }.username)
    }

    /** After a reload that failed offline, scrolling to the end of the measured users loads them once, not again below. */
    @Test
    fun measuredUsersScrolledAfterFailedReload() {
        login("2025550115")
        repeat(15) { i -> StandIn.model().addMeasurement(UserMeasurement().apply { username = "User $i"; relation = "friend" }).blockingFirst() }
        val users = Screens.open(UserMeasureActivity::class.java)
        val view = users.findViewById<PullToLoadView>(R.id.pullToLoadView)!!
        rule.await { view.recyclerView.adapter!!.itemCount == 16 }
        Screens.failedReloadThenScrollToEnd(view)
        assertEquals(16, view.recyclerView.adapter!!.itemCount)
    }
}
