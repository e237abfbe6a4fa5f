/*
 * Reads versionName from the PackageManager entry of the app's own package, and returns an empty
 * string when that lookup throws NameNotFoundException; the no-argument form uses the application
 * instance as context.
 */
package com.velritra.jianao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velritra.jianao.app.VelritraApplication;

/** The app's version name from its package info. */
public final class AppVersionHelper {

    private AppVersionHelper() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName() {
        return getVersionName(VelritraApplication.getInstance());
    }
}
