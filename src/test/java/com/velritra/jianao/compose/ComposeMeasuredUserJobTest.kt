package com.velritra.jianao.compose

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.velritra.jianao.R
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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J14 with the Compose screens on: a measured user added from the list is on the server and in the
 * list; its row opens the Compose detail, whose setting icon edits it and shows the new name.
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

        val row = (0 until 2).map { Screens.row(list, it) }.single { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() == "Grandpa" }
        Screens.tap(row.findViewById(R.id.rl_user_info))
        val detail = Screens.follow(Screens.started(users), MeasurementUserActivity::class.java)
        rule.await { rule.countText("Grandpa") == 1 && rule.countText("father") == 1 && rule.countText("--") == 0 }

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
}
