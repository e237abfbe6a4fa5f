/*
 * Shows one measured user's devices and lets the user open a device's records or edit the user
 * through AddUserActivity. onCreate reads the UserMeasurement extra, builds a MeasurementUserModel
 * over a PubModel, and hands both to MeasurementUserScreen. The user is held in Compose state.
 * When the add-user result replaces it, the screen recomposes with the new value and the model
 * reloads devices for the returned id. The EventBus and status bar setup done in onCreate is
 * undone in onDestroy.
 */
package com.velritra.jianao.compose.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.api.entity.pojo.UserMeasurement
import com.velritra.jianao.app.Constants
import com.velritra.jianao.compose.model.MeasurementUserModel
import com.velritra.jianao.compose.screen.MeasurementUserScreen
import com.velritra.jianao.ui.activity.AddUserActivity
import com.jess.arms.integration.RepositoryManager
import com.velritra.jianao.utils.AppContainer
import com.velritra.jianao.utils.EventBus2
import com.velritra.jianao.utils.StatusBarConfig

class MeasurementUserActivity : ComposeBaseActivity() {
    /**
     * Compose state, so assigning it from the activity result recomposes the content set in
     * onCreate.
     */
    private var userMeasurement by mutableStateOf<UserMeasurement?>(null)
    private var userMeasurementId = 0
    private lateinit var measurementUserModel: MeasurementUserModel

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. On RESULT_OK with a returned user whose id is 7, both the state and the
     * id become 7 and devices reload for 7. On RESULT_OK with no user, the reload uses the
     * previous id.
     */
    private val addUserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 处理返回的数据
            val returnedUserMeasurement = result.data?.getSerializableExtra(Constants.USER_MEASUREMENT) as? UserMeasurement
            returnedUserMeasurement?.let {
                userMeasurement = it
                userMeasurementId = it.userMeasurementId
            }
            // 刷新设备列表
            measurementUserModel.getMeasurementUserDeviceData(userMeasurementId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarConfig.with(this).darkFont(true).init()
        // Registration comes before the early return below, so the unregister in onDestroy stays
        // matched even when no content is shown.
        EventBus2.getDefault().register(this)

        // 获取传递的数据
        val initialUserMeasurement = intent.getSerializableExtra("user_measurement") as? UserMeasurement
            ?: return // 如果没有数据，直接返回

        // Reached only with a valid extra, so measurementUserModel is initialized whenever the
        // screen and its add-user launcher exist.
        userMeasurement = initialUserMeasurement
        userMeasurementId = initialUserMeasurement.userMeasurementId

        val repositoryManager: RepositoryManager = AppContainer.repositoryManager(this)
        val pubModel = PubModel(repositoryManager)

        // 初始化 measurementUserModel
        measurementUserModel = MeasurementUserModel(this, pubModel)

        setContent {
            // Draws nothing while the state is null, but every assignment after onCreate is
            // non-null.
            val currentUserMeasurement = userMeasurement ?: return@setContent

            MeasurementUserScreen(
                userMeasurement = currentUserMeasurement,
                viewModel = measurementUserModel,
                onDeviceClick = { measurementUserDevice ->
                    val intent = Intent(
                        this,
                        MeasurementUserDeviceRecordActivity::class.java
                    )
                    intent.putExtra("user_measurement_device", measurementUserDevice)
                    startActivity(intent)
                },
                onAddUserClick = {
                    val intent = Intent(this, AddUserActivity::class.java)
                    intent.putExtra(Constants.USER_MEASUREMENT, currentUserMeasurement)
                    addUserLauncher.launch(intent)
                },
                onBackClick = {
                    finish()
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
