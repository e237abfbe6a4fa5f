package com.velritra.jianao.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velritra.jianao.app.AppManager;

/** App-level helpers: restart into the launcher, WeChat presence. */
public final class AppUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AppUtils() {
    }

    /**
     * Closes every open screen and starts the launcher again in a fresh task, so settings read at
     * start (language, UI generation) take effect.
     */
    public static void restartApplication(Context context) {
        Context app = context.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppManager.getInstance().exitApp();
        app.startActivity(intent);
    }

    /** Whether the WeChat app is installed. */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
