package com.velritra.jianao.utils.common;

import java.util.regex.Pattern;

/**
 * Small shared checks and conversions: mainland mobile numbers and the battery strings the BLE
 * parsers give ("level|percent" from thermometers, "percent%" from the oximeter).
 */
public class CommonUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean CheckMobilePhoneNum(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Battery level (0-4) at index 0 and percent at index 1, or null when the value can't be read.
     * A value without a level ("85%" or "85") gets the level percent / 25, at most 4.
     */
    public static int[] parseBatteryLevelAndPercent(String battery) {
        if (battery == null || battery.trim().isEmpty()) return null;
        String value = battery.trim();
        try {
            int sep = value.indexOf('|');
            if (sep >= 0) {
                return new int[]{Integer.parseInt(value.substring(0, sep).trim()), Integer.parseInt(value.substring(sep + 1).trim())};
            }
            if (value.endsWith("%")) value = value.substring(0, value.length() - 1).trim();
            int percent = Integer.parseInt(value);
            return new int[]{Math.max(0, Math.min(4, percent / 25)), percent};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The percent (or the level when percent is false) of a battery string; null when unreadable. */
    public static Integer batteryLevelOrPercent(String battery, boolean percent) {
        int[] info = parseBatteryLevelAndPercent(battery);
        return info == null ? null : info[percent ? 1 : 0];
    }
}
