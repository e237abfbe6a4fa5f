package com.velritra.jianao.utils.common;

import java.util.regex.Pattern;

/** Input checks and battery value parsing shared by the screens. */
public final class CommonUtils {

    /** A mobile number without its area code: digits only, 6 to 15 of them (E.164 allows 15 in all). */
    private static final Pattern MOBILE = Pattern.compile("^\\d{6,15}$");
    private static final int MAX_LEVEL = 4;

    private CommonUtils() {
    }

    public static boolean CheckMobilePhoneNum(String phoneNum) {
        return phoneNum != null && MOBILE.matcher(phoneNum.trim()).matches();
    }

    /**
     * Parses a stored battery value: either "level|percent" (level 0-4) or a plain percent, whose
     * level is percent / 25 clamped to 0-4. Returns {level, percent}, or null when the text is
     * empty or not a number.
     */
    public static int[] parseBatteryLevelAndPercent(String battery) {
        if (battery == null || battery.trim().isEmpty()) {
            return null;
        }
        try {
            String text = battery.trim();
            int sep = text.indexOf('|');
            if (sep >= 0) {
                return new int[]{Integer.parseInt(text.substring(0, sep).trim()),
                        Integer.parseInt(text.substring(sep + 1).trim())};
            }
            int percent = (int) Double.parseDouble(text);
            return new int[]{Math.max(0, Math.min(MAX_LEVEL, percent / 25)), percent};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The percent (percent = true) or the level of a stored battery value, or null when unparseable. */
    public static Integer batteryLevelOrPercent(String battery, boolean percent) {
        int[] info = parseBatteryLevelAndPercent(battery);
        return info == null ? null : info[percent ? 1 : 0];
    }
}
