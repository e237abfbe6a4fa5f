package com.velritra.jianao.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Drops a click that follows the previous click on the same target too closely. */
public final class AntiShakeUtils {

    private static final long INTERNAL_TIME = 1000;
    private static final Map<View, Long> VIEW_CLICKS = new WeakHashMap<>();
    private static final Map<String, Long> KEY_CLICKS = new HashMap<>();

    private AntiShakeUtils() {
    }

    /** True when the view was clicked less than a second ago. */
    public static boolean isInvalidClick(View target) {
        return isInvalid(VIEW_CLICKS, target);
    }

    /** Same check, timed under the given key instead of the view (one timer per purpose). */
    public static boolean isInvalidClick(View target, String key) {
        return key == null ? isInvalid(VIEW_CLICKS, target) : isInvalid(KEY_CLICKS, key);
    }

    private static synchronized <K> boolean isInvalid(Map<K, Long> lastClicks, K key) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(key);
        if (last != null && now - last < INTERNAL_TIME) {
            return true;
        }
        lastClicks.put(key, now);
        return false;
    }
}
