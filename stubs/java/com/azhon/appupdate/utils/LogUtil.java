// Stands in for azhon appupdate's com.azhon.appupdate.utils.LogUtil (not served): the one log call the app makes.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
