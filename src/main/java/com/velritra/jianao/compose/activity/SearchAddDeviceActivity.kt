/*
 * Hosts the Compose screen for searching and adding a device, and hands the added device's mac and
 * type back to whichever activity started it. The status bar setup and the EventBus2 registration
 * made in onCreate are undone in onDestroy. Two screens can open from here. The bound-device
 * screen is launched for a result, and its OK closes this one too. The guide screen receives the
 * chosen device.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.velritra.jianao.app.VelritraApplication
import com.velritra.jianao.compose.screen.SearchAddDeviceScreen
import com.velritra.jianao.ui.activity.BoundDeviceActivity
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

class SearchAddDeviceActivity : ComposeBaseActivity() {

    /**
     * Created as a field initializer so the launcher is registered before the activity starts, as
     * the Activity Result API requires. An OK result closes this screen without setting a result
     * of its own.
     */
    private val boundDeviceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        EventBus2.getDefault().register(this)
        VelritraApplication.getInstance().getBleClient(this)
        setContent {
            SearchAddDeviceScreen(
                onFinish = { mac, type ->
                    if (mac != null) {
                        // Uses the same extra keys that SearchDeviceActivity sends to
                        // MainActivity.
                        val resultIntent = Intent().apply {
                            putExtra("added_device_mac", mac)
                            putExtra("added_device_type", type)
                        }
                        // This is reached only when a mac is present. Otherwise finish() runs with
                        // no result set, so the caller gets RESULT_CANCELED and no data.
                        setResult(RESULT_OK, resultIntent)
                    }
                    finish()
                },
                onNavigateToBoundDevices = {
                    boundDeviceLauncher.launch(Intent(this, BoundDeviceActivity::class.java))
                },
                onDeviceScrolling = { device ->
                    val intent = Intent(this, AddDeviceGuideActivity::class.java).apply {
                        putExtra("device", device)
                    }
                    startActivity(intent)
                }
            )
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy(), mirroring the registration in onCreate.
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }
}
