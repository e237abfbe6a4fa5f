package com.velritra.jianao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * App-level helpers: restarting into the launcher (after the UI generation or language changes)
 * and checking whether WeChat is installed.
 */
public class AppUtils {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /** Starts the launcher activity in a fresh task and ends this process. */
    public static void restartApplication(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** True when the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
