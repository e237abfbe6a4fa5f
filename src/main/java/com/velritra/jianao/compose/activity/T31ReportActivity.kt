/*
 * Shows a T31 report built from measurement ids, a unit setting and two temperature strings read
 * from intent extras. A T31ReportModel backed by a PubModel over the app's repository manager goes
 * to the screen. Unlike the search activities, it does not register with EventBus2, so onDestroy
 * only tears down the status bar config.
 */
package com.velritra.jianao.compose.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.compose.model.T31ReportModel
import com.velritra.jianao.compose.screen.T31ReportScreen
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.StatusBarConfig

class T31ReportActivity : ComposeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()

        // Missing int extras default to 0 and are passed to the screen unchecked.
        val userIndexId = intent.getIntExtra("userIndexId", 0)
        val userMeasurementId = intent.getIntExtra("userMeasurementId", 0)
        val userIndexMeasuredDataId = intent.getIntExtra("userIndexMeasuredDataId", 0)
        val unit = intent.getIntExtra("unit_setting_info", 0)
        // A missing temperature string falls back to the "--.--" placeholder and is never null.
        val avgTemp = intent.getStringExtra("avg_temp") ?: "--.--"
        val maxTemp = intent.getStringExtra("max_temp") ?: "--.--"

        // Both models are plain locals, so a new pair is built on every onCreate, including after
        // a configuration change.
        val pubModel = PubModel(AppContainer.repositoryManager(this))
        val model = T31ReportModel(this, pubModel)

        setContent {
            // The full-size Box only wraps the screen and adds nothing else.
            Box(modifier = Modifier.fillMaxSize()) {
                T31ReportScreen(
                    unit = unit,
                    userIndexId = userIndexId,
                    userMeasurementId = userMeasurementId,
                    userIndexMeasuredDataId = userIndexMeasuredDataId,
                    avgTemp = avgTemp,
                    maxTemp = maxTemp,
                    model = model,
                    onFinish = { finish() }
                )
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the init call in onCreate.
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }
}
