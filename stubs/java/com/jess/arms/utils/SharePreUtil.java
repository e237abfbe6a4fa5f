// Stands in for MVPArms' com.jess.arms.utils.SharePreUtil (not served): the app's one
// SharedPreferences helper.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharePreUtil {

    private static final String NAME = "config";

    private SharePreUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // While the application attaches its base context (language), it has no application context yet.
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
