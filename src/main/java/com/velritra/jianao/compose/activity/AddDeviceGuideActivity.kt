/*
 * Shows the add-device guide for a NewDevice passed in the "device" extra, or shows a toast and
 * finishes when there is no usable device. It builds an AddDeviceGuideModel over a PubModel from
 * AppContainer's repository manager and hands it to the AddDeviceGuide composable. Back finishes
 * this screen, and next opens SearchDeviceActivity with the same device under the same key. The
 * activity registers with EventBus2 in onCreate and unregisters in onDestroy.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import com.velritra.jianao.R
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.newPojo.NewDevice
import com.velritra.jianao.compose.model.AddDeviceGuideModel
import com.velritra.jianao.compose.screen.AddDeviceGuide
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

class AddDeviceGuideActivity : ComposeBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        // Registration comes before the early return, but onDestroy still runs after finish, so
        // the unregister always matches it.
        EventBus2.getDefault().register(this)
        // The safe cast gives null both when the extra is missing and when it has another type, so
        // both cases take the toast-and-finish path.
        val device = intent.getSerializableExtra("device") as? NewDevice

        if (device == null) {
            Toast.makeText(
                this,
                getString(R.string.req_base_code_unkown),
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }

        val model = AddDeviceGuideModel(this, PubModel(AppContainer.repositoryManager(this)))
        setContent {
            AddDeviceGuide(
                device = device,
                model = model,
                onBack = { finish() },
                onNext = {
                    val intent = Intent(this, SearchDeviceActivity::class.java)
                    intent.putExtra("device", device)
                    startActivity(intent)
                }
            )
        }
    }


    override fun onDestroy() {
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

}
