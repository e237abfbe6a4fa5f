/*
 * Tracks a camera activity through two maps keyed by "CameraMainActivity" and uses them to finish,
 * start or refresh it. The maps are only read here, so what they hold depends on whatever code
 * fills them.
 */
package com.ixteren.module_jo_s.cameraxbasic

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CameraUtils {
    val activities = ArrayMap<String, Activity>()
    val lifecycleEvents = ArrayMap<String, String>()
    val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )

    fun finishCameraActivity() {
        val str = "CameraMainActivity"
        val activity = activities.get(str)
        if (activity is CameraMainActivity) {
            activity.finish()
        }

    }

    fun openTakePhotos(context: Context) {
        // Starts the activity only when no instance is recorded, on the main dispatcher. NEW_TASK
        // lets a non-Activity context start it.
        activities["CameraMainActivity"] ?: GlobalScope.launch(Dispatchers.Main) {
            Intent(
                context,
                CameraMainActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    fun resumeCamera(context: Context) {
        val lifecycleEvent = lifecycleEvents.get("CameraMainActivity")
        val activity = activities.get("CameraMainActivity")

        // A recorded onStart or onResume refreshes the live camera, and no record at all opens the
        // screen. Any other recorded event, such as onStop, does nothing.
        when (lifecycleEvent) {
            "onStart", "onResume" -> {
                if (activity is CameraMainActivity) {
                    activity.refreshCamera()
                }
            }
            else -> {
                if (null == lifecycleEvent) openTakePhotos(context)
            }
        }
    }

}
