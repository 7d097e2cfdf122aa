/*
 * Formats millisecond time stamps and Date values as text, and hands relative-time text to
 * TimeUtils.
 */
package com.mirero.jade.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the wallet and commission lists.
 */
public final class YZTDateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private YZTDateUtils() {
    }

    /**
     * A millisecond time stamp as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(long timestamp) {
        return stampToDate(timestamp, DEFAULT_PATTERN);
    }

    /**
     * A millisecond time stamp in the given pattern.
     */
    public static String stampToDate(long timestamp, String pattern) {
        // A new SimpleDateFormat is built on every call because the class is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * A date (parsed from the server's ISO text) as "yyyy-MM-dd HH:mm:ss"; null gives "".
     */
    public static String formatIsoDate2Time(Date date) {
        if (date == null) {
            return "";
        }
        // The fixed locale keeps the output independent of the device's language setting.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * How long ago, as "刚刚", "5分钟前", "3天前" ... (see TimeUtils#getTimeFormatText).
     */
    public static String getTimeFormatText(long timestamp) {
        return TimeUtils.getTimeFormatText(timestamp);
    }
}
