/*
 * Keeps two update-check switches in a private SharedPreferences file, both on until set
 * otherwise, and decides whether a server-reported app version is newer than the installed one.
 * isNewVersionAvailable splits the reported version into code and name, compares the code first,
 * then compares the dotted name via compareVersion.
 */
package com.velritra.jianao.compose.constant

import android.content.Context
import com.velritra.jianao.api.entity.pojo.AppVersionInfo

object UpdateCheckConfig {
    private const val SP_NAME = "update_check_config"
    private const val KEY_CHECK_ON_LOGIN = "check_on_login"
    private const val KEY_CHECK_ON_MAIN = "check_on_main"

    /**
     * Returns true when the key was never written; isCheckOnMain does the same.
     */
    fun isCheckOnLogin(context: Context): Boolean {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_CHECK_ON_LOGIN, true)
    }

    /**
     * apply() writes to disk in the background, but later reads in the same process already see
     * the new value.
     */
    fun setCheckOnLogin(context: Context, enabled: Boolean) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_CHECK_ON_LOGIN, enabled).apply()
    }

    fun isCheckOnMain(context: Context): Boolean {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_CHECK_ON_MAIN, true)
    }

    fun setCheckOnMain(context: Context, enabled: Boolean) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_CHECK_ON_MAIN, enabled).apply()
    }

    /**
     * A failed package lookup or a null versionName both yield "0".
     */
    fun getCurrentVersionName(context: Context): String = try {
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(context.packageName, 0)
        packageInfo.versionName ?: "0"
    } catch (e: Exception) {
        "0"
    }

    fun getCurrentVersionCode(context: Context): Int = try {
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(context.packageName, 0)
        packageInfo.versionCode
    } catch (e: Exception) {
        0
    }

    /**
     * Segments that are not integers are dropped, so "1.a.2" compares as 1.2. Missing trailing
     * segments count as 0: "1.2" vs "1.2.0" gives 0, "1.10" vs "1.9" gives 1.
     */
    fun compareVersion(version1: String, version2: String): Int {
        val v1Parts = version1.split(".").mapNotNull { it.toIntOrNull() }
        val v2Parts = version2.split(".").mapNotNull { it.toIntOrNull() }
        val maxLength = maxOf(v1Parts.size, v2Parts.size)
        for (i in 0 until maxLength) {
            val v1Part = if (i in v1Parts.indices) v1Parts[i] else 0
            val v2Part = if (i in v2Parts.indices) v2Parts[i] else 0
            if (v1Part > v2Part) return 1
            if (v1Part < v2Part) return -1
        }
        return 0
    }

    // appVersion is "<versionCode>,<versionName>"
    fun isNewVersionAvailable(context: Context, versionInfo: AppVersionInfo?): Boolean {
        if (versionInfo == null) return false
        // Only records whose isAlert is 1 can ever report an update.
        if (versionInfo.isAlert != 1) return false
        
        val appVersion = versionInfo.appVersion ?: "0"
        val parts = appVersion.split(",")
        // "42,1.3.0" gives code 42 and name "1.3.0". Without a comma, both parts are the whole
        // string, so "1.3.0" gives code 0 and name "1.3.0".
        val versionCode = parts.firstOrNull()?.toIntOrNull() ?: 0
        val versionName = parts.lastOrNull() ?: "0"
        
        val currentCode = getCurrentVersionCode(context)
        // A lower or equal code falls through to the name check, so a higher name alone still
        // returns true.
        if (versionCode > currentCode) return true
        
        val currentName = getCurrentVersionName(context)
        return compareVersion(versionName, currentName) > 0
    }
}
