package com.velritra.jianao.compose

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jess.arms.utils.JsonUtils
import com.velritra.jianao.R
import com.velritra.jianao.api.ApiConfig
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.req.SocketReq
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.FollowDeviceDetailActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.ComposeJobs.online
import com.velritra.jianao.utils.AppContainer
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URI

/** J27, Compose side: follow by share code, watch the followed T31 poll its readings, unfollow. */
@RunWith(RobolectricTestRunner::class)
// A phone's width: on Robolectric's default 320 dp the relative card's fixed-width row leaves its delete icon no room.
@Config(qualifiers = "w360dp-h780dp")
class ComposeFollowJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()

    private fun model() = PubModel(AppContainer.repositoryManager(app))

    @Test
    fun followByCodeWatchLiveAndUnfollow() {
        val server = online()
        // A binds a T31 patch, shares its card (the app's share call) and measures over the live socket.
        login("2025550127")
        server.store().addSerial("C0:27:00:00:31:01", "T31")
        model().addDevice("1", "C02700003101", "patch", null).blockingFirst()
        val card = model().getAllBindDevice(null, null).blockingFirst().result.userIndices.single()
        val code = model().getShareCode(card.sceneId, card.userIndexId, card.userMeasurementId).blockingFirst().result.psCode
        val socket = object : WebSocketClient(URI(ApiConfig.getWebSocketUrl() + "health/ws/real-time-temperature-measurement?userMeasurementId="
                + card.userMeasurementId + "&Access-Token=" + app.user.accessToken)) {
            override fun onOpen(h: ServerHandshake?) {}
            override fun onMessage(message: String?) {}
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        assertTrue(socket.connectBlocking())
        val reading = { value: String ->
            socket.send(JsonUtils.ObjectToJson(SocketReq().apply {
                type = "T31"; uniKey = "A27@" + card.userMeasurementId; `val` = value; userMeasurementId = "" + card.userMeasurementId
            }))
        }
        reading("37.25")

        login("2025550227")
        app.setUseCompose(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.tabbar_friends_title)).performClick()
            val follow = { typed: String ->
                rule.onNodeWithContentDescription("搜索添加设备/分享码").performClick()
                rule.onNodeWithText(app.getString(R.string.friends_follow_input_share_code_placeholder)).performClick()
                rule.onNode(hasSetTextAction()).performTextReplacement(typed)
                rule.onNode(hasText(app.getString(R.string.common_action_ok)) and hasClickAction()).performClick()
            }
            // A wrong code is refused, and the dialog then takes the right one.
            follow("J27-none")
            rule.await { ShadowToast.getTextOfLatestToast() == BaseCodeResp.getErrMsg(app, 1004) }
            follow(code)
            val entry = card.username + "-" + card.username
            rule.await { rule.countText(entry) == 1 }

            // The followed patch opens its detail, which polls the server for the live readings.
            rule.onNode(hasText("Thermometer patch T31") and hasClickAction()).performClick()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(FollowDeviceDetailActivity::class.java.name, detail.component?.className)
            ActivityScenario.launch<FollowDeviceDetailActivity>(detail).use {
                rule.await { rule.countText("37.25") == 1 }
                reading("36.80")
                // The next poll, 10 s on, is to find the reading on the server.
                rule.await { server.store().socketReadings().any { it["val"] == "36.80" } }
                rule.mainClock.advanceTimeBy(10_000)
                rule.await { rule.countText("36.80") == 1 }
            }
            socket.closeBlocking()

            rule.onNodeWithContentDescription("删除").performClick()
            rule.onNode(hasText(app.getString(R.string.common_action_ok)) and hasClickAction()).performClick()
            rule.await { rule.countText(entry) == 0 }
            assertTrue(model().getNewFollowUserList(1, 10).blockingFirst().result.userFollows.isNullOrEmpty())
        }
    }
}
