package com.velritra.jianao.utils;

import android.util.Log;

/** Tagged logging: LogUtils.tag("x").error(t). */
public final class LogUtils {

    private final String tag;

    private LogUtils(String tag) {
        this.tag = tag;
    }

    public static LogUtils tag(String tag) {
        return new LogUtils(tag);
    }

    public void error(Throwable t) {
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
