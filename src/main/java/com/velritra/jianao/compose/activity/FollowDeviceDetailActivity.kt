/*
 * Shows the detail screen for one followed device, built from two serializable Intent extras, and
 * turns the screen's callbacks into activity actions. onCreate sets up the status bar and
 * EventBus2 registration, validates the extras, and then sets the Compose content. onDestroy
 * releases both in the reverse order. Report navigation copies ids, temperatures and the unit
 * setting from the recent record into extras for T31ReportActivity.
 */
package com.velritra.jianao.compose.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import com.velritra.jianao.R
import com.velritra.jianao.api.entity.pojo.newPojo.FollowIndices
import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows
import com.velritra.jianao.compose.screen.FollowDeviceDetailScreen
import com.velritra.jianao.compose.screen.component.T31AlertDialogWrapper
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

/**
 * Compose 版关注设备详情页。
 * Intent 必须携带 user_follows 和 follow_indices，缺任一则提示后直接 finish。
 */
class FollowDeviceDetailActivity : ComposeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        // Registration happens before the extras check, so an early finish still reaches
        // onDestroy, which unregisters it.
        EventBus2.getDefault().register(this)

        // The safe cast gives null both when the extra is absent and when it has another type, and
        // the check below handles both cases.
        val userFollows = intent.getSerializableExtra("user_follows") as? UserFollows
        val followIndices = intent.getSerializableExtra("follow_indices") as? FollowIndices

        if (userFollows == null || followIndices == null) {
            Toast.makeText(this, getString(R.string.req_base_code_unkown), Toast.LENGTH_SHORT).show()
            finish()
            // Returning here keeps setContent from running with null data after finish has been
            // requested.
            return
        }

        setContent {
            // onOpenSettings only sets RESULT_OK and does not finish, so the caller receives that
            // result whenever this activity later closes.
            FollowDeviceDetailScreen(
                userFollows = userFollows,
                followIndices = followIndices,
                navigateToReport = { recentRecord, settingInfo ->
                    val intent = Intent(this, T31ReportActivity::class.java)
                    intent.putExtra("userIndexId", recentRecord.userIndexId)
                    intent.putExtra("userMeasurementId", recentRecord.userMeasurementId)
                    intent.putExtra("userIndexMeasuredDataId", recentRecord.userIndexMeasuredDataId)
                    intent.putExtra("avg_temp", recentRecord.t31Result.avgTemperature)
                    intent.putExtra("max_temp", recentRecord.t31Result.maxTemperature)
                    intent.putExtra("unit_setting_info", settingInfo.unit.toInt())
                    startActivity(intent)
                },
                onBack = { finish() },
                onOpenSettings = { setResult(RESULT_OK) },
            )
            // The alert dialog wrapper is composed after the screen in the same content block.
            T31AlertDialogWrapper()
        }
    }

    override fun onDestroy() {
        EventBus2.getDefault().unregister(this)
        StatusBarConfig.with(this).destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
