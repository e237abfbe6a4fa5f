/*
 * Runs the search screen for one device that arrives as a serializable "device" extra. A missing
 * device ends the activity with a toast. Once the screen reports a mac and type, it opens
 * MainActivity with them as extras.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.screen.SearchDeviceScreen
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

class SearchDeviceActivity : ComposeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        EventBus2.getDefault().register(this)

        // The as? cast gives null both when the extra is absent and when it holds another type, so
        // both cases take the toast-and-finish path.
        val selectedDevice = intent.getSerializableExtra("device") as? NewDevice
        if (selectedDevice == null) {
            Toast.makeText(this, getString(R.string.req_base_code_unkown), Toast.LENGTH_SHORT).show()
            finish()
            // This return keeps setContent from running, and it also lets selectedDevice be
            // smart-cast to non-null below.
            return
        }

        setContent {
            SearchDeviceScreen(
                device = selectedDevice,
                onFinish = { finish() },
                onNavigateToMain = { mac, type ->
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra("added_device_mac", mac)
                        putExtra("added_device_type", type)
                        // Back to the running MainActivity (onNewIntent), closing the add screens above it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    startActivity(intent)
                }
            )
        }
    }

    override fun onDestroy() {
        // Registration happened before the device check, so this unregister also matches the
        // early-finish path.
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }
}
