package com.velritra.jianao.utils.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the measurements and the device frames.
 */
public class DateUtil {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String formatDateTime(Date date) {
        return format(date, DATE_TIME);
    }

    /** Reads "yyyy-MM-dd HH:mm:ss"; null when the text is not such a date. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A duration in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    public static String timeStampFormat(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
