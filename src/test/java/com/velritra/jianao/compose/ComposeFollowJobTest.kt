/*
 * Exercises the Compose follow features against the server that online() returns. In the first
 * test, one account binds a T31 patch, shares its card and sends a reading over the socket; a
 * second account then follows it by scanning the share QR, watches polled readings in the follow
 * detail, and unfollows. The other two tests drive MainViewModel's paging of the follow list and a
 * remark save that fails with the network off. Accounts are switched with login between steps, and
 * model() supplies a PubModel for direct setup calls and checks.
 */
package com.velritra.jianao.compose

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.api.entity.rsp.BaseCodeResp
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.activity.CustomCaptureActivity
import com.velritra.jianao.compose.activity.FollowDeviceDetailActivity
import com.velritra.jianao.compose.activity.MainActivity
import com.velritra.jianao.compose.model.MainViewModel
import com.velritra.jianao.testing.ComposeJobs.await
import com.velritra.jianao.testing.ComposeJobs.countText
import com.velritra.jianao.testing.ComposeJobs.login
import com.velritra.jianao.testing.ComposeJobs.online
import com.velritra.jianao.testing.Screens
import com.velritra.jianao.testing.StandIn
import com.velritra.jianao.utils.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO

/** Compose side: follow by the share QR scanned, watch the followed T31 poll its readings, unfollow. */
@RunWith(RobolectricTestRunner::class)
// A phone's width: on Robolectric's default 320 dp the relative card's fixed-width row leaves its delete icon no room.
@Config(qualifiers = "w360dp-h780dp")
class ComposeFollowJobTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<VelritraApplication>()

    /**
     * Builds a new PubModel over the app's repository manager on each call, for setup and checks
     * made outside the UI.
     */
    private fun model() = PubModel(AppContainer.repositoryManager(app))

    @Test
    fun followByScannedQrWatchLiveAndUnfollow() {
        val server = online()
        // A binds a T31 patch, shares its card (the app's share call) and measures over the live socket.
        login("2025550127")
        // The serial is added to the Store before addDevice binds it in colon-free form. single()
        // fails unless the account has exactly one card, and that card supplies the scene, index
        // and measured-user ids for getShareCode.
        server.store().addSerial("C0:27:00:00:31:01", "T31")
        model().addDevice("1", "C02700003101", "patch", null).blockingFirst()
        val card = model().getAllBindDevice(null, null).blockingFirst().result.userIndices.single()
        val qrCode = model().getShareCode(card.sceneId, card.userIndexId, card.userMeasurementId).blockingFirst().result.qrCode
        // t31Check returns a consumer tied to the card's measured user, and each accept sends one
        // reading.
        val reading = StandIn.t31Check(card.userMeasurementId)
        reading.accept("37.25")

        login("2025550227")
        app.setUseCompose(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.tabbar_friends_title)).performClick()
            // Opens the add menu by its content description, chooses share-code entry, replaces
            // the field's text with the given code, and confirms.
            val follow = { typed: String ->
                rule.onNodeWithContentDescription("搜索添加设备/分享码").performClick()
                rule.onNodeWithText(app.getString(R.string.friends_follow_input_share_code_placeholder)).performClick()
                rule.onNode(hasSetTextAction()).performTextReplacement(typed)
                rule.onNode(hasText(app.getString(R.string.common_action_ok)) and hasClickAction()).performClick()
            }
            // A wrong code is refused; the share panel's QR, scanned, is followed.
            follow("J27-none")
            // The unknown code must end with a toast whose text is the message BaseCodeResp gives
            // for code 1004.
            rule.await { ShadowToast.getTextOfLatestToast() == BaseCodeResp.getErrMsg(app, 1004) }
            // The share code is a data URI. The Base64 part after the comma is decoded to an image
            // and read with ZXing's QR reader, so the scan carries the real payload.
            val qr = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(qrCode.substringAfter(","))))
            val scanned = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height,
                qr.getRGB(0, 0, qr.width, qr.height, null, 0, qr.width)))))
            // CAMERA is granted before the scan entry is tapped, and the tap is then expected to
            // start an activity for result from MainActivity.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            rule.onNodeWithContentDescription("搜索添加设备/分享码").performClick()
            rule.onNodeWithText("扫一扫").performClick()
            lateinit var main: MainActivity
            it.onActivity { a -> main = a }
            val request = shadowOf(main).nextStartedActivityForResult
            // The capture screen is built from the requested intent. The decoded result is fed to
            // the barcode view's private callback field, and the capture's result code and intent
            // are then delivered back to MainActivity.
            val capture = Robolectric.buildActivity(CustomCaptureActivity::class.java, request.intent).setup().get()
            val barcodeView = capture.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!.barcodeView
            ReflectionHelpers.getField<BarcodeCallback>(barcodeView, "callback").barcodeResult(BarcodeResult(scanned, null))
            shadowOf(main).receiveResult(request.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
            rule.onNode(hasText(app.getString(R.string.following)) and hasClickAction()).performClick()
            // A followed entry shows the shared user's name twice, joined by a hyphen, as in
            // Nan-Nan in the last test.
            val entry = card.username + "-" + card.username
            rule.await { rule.countText(entry) == 1 }

            // The followed patch opens its detail, which polls the server for the live readings.
            rule.onNode(hasText("Thermometer patch T31") and hasClickAction()).performClick()
            // Tapping the followed patch must start FollowDeviceDetailActivity, and that intent is
            // launched to watch the readings.
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(FollowDeviceDetailActivity::class.java.name, detail.component?.className)
            ActivityScenario.launch<FollowDeviceDetailActivity>(detail).use {
                rule.await { rule.countText("37.25") == 1 }
                reading.accept("36.80")
                // The next poll, 10 s on, is to find the reading on the server.
                rule.await { server.store().socketReadings().any { it["val"] == "36.80" } }
                // Compose's clock is moved 10 000 ms only once the Store holds 36.80, so the poll
                // that follows must fetch the new reading.
                rule.mainClock.advanceTimeBy(10_000)
                rule.await { rule.countText("36.80") == 1 }
            }

            // Deleting the follow and confirming must clear the entry on screen. The server's
            // first page of ten follows must then be null or empty.
            rule.onNodeWithContentDescription("删除").performClick()
            rule.onNode(hasText(app.getString(R.string.common_action_ok)) and hasClickAction()).performClick()
            rule.await { rule.countText(entry) == 0 }
            assertTrue(model().getNewFollowUserList(1, 10).blockingFirst().result.userFollows.isNullOrEmpty())
        }
    }

    /** The relatives list pages on: the next page of follows is added below the first. */
    @Test
    fun followListLoadsItsNextPage() {
        online()
        login("2025550327")
        // The first account creates eleven measured users, and the second account follows all of
        // them. That is one more than a page of ten, so the second page must add exactly one
        // entry.
        val measured = (1..11).map { i ->
            model().addMeasurement(UserMeasurement().apply { username = "M$i"; relation = "1"; avatarUrl = "" })
                .blockingFirst().result.userMeasurementId
        }
        login("2025550427")
        measured.forEach { model().addFollow(app.user.userId.toInt(), it, null, null).blockingFirst() }
        val main = MainViewModel(app, model())
        main.loadFollowUserList(10)
        // The first load must settle at 10 entries. loadMoreFollowUserList then appends rather
        // than replaces, giving 11.
        rule.await { !main.isFuListLoading.value && main.followUserList.value.size == 10 }
        main.loadMoreFollowUserList(10)
        rule.await { !main.isFuListLoading.value }
        assertEquals(11, main.followUserList.value.size)
    }

    /** A follow's remark saved with the network off: no success is claimed, and the sheet stays with its error, the spinner gone. */
    @Test
    fun followSettingsSaveFailureKeepsTheSheet() {
        online()
        login("2025550527")
        val measured = model().addMeasurement(UserMeasurement().apply { username = "Nan"; relation = "1"; avatarUrl = "" })
            .blockingFirst().result.userMeasurementId
        login("2025550627")
        // The second account follows the single measured user, whose entry then reads Nan-Nan.
        model().addFollow(app.user.userId.toInt(), measured, null, null).blockingFirst()
        app.setUseCompose(true)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.tabbar_friends_title)).performClick()
            rule.await { rule.countText("Nan-Nan") == 1 }
            rule.onNodeWithContentDescription("设置").performClick()
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Grandma")
            // The network is cut only after the remark has been typed, so the failure comes from
            // the save request itself.
            Screens.offline()
            rule.onNodeWithText(app.getString(R.string.common_data_save)).performClick()
            // The test idles after the failure toast, so a late success toast would already be
            // recorded before the check below.
            rule.await { ShadowToast.showedToast(app.getString(R.string.common_request_change_failure)) }
            rule.waitForIdle()
            assertFalse(ShadowToast.showedToast(app.getString(R.string.common_request_change_success)))
            // The sheet's title, the typed Grandma, and the Network unavailable text must all
            // remain, and no node may carry ProgressBarRangeInfo, the semantics a progress
            // indicator exposes.
            assertEquals(1, rule.countText(app.getString(R.string.friends_change_input_tiele)))
            assertEquals(1, rule.countText("Grandma"))
            assertEquals(1, rule.countText("Network unavailable"))
            assertEquals(0, rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().size)
        }
    }
}
