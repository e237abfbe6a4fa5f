/*
 * Hands an update URL to whatever app handles ACTION_VIEW, and shows a short failure toast when no
 * app does.
 */
package com.velritra.jianao.compose.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.velritra.jianao.R

/**
 * Opens the download page of a new app version in the system browser.
 */
object AppUpdateLauncher {

    fun launchUpdate(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.mine_about_check_request_failure, Toast.LENGTH_SHORT).show()
        }
    }
}
