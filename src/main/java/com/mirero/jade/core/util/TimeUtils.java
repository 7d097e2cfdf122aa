/*
 * Turns epoch-millisecond timestamps into short relative Chinese labels and tests whether a time
 * falls on the current local day. Day boundaries come from getWeeOfToday, which is today's local
 * midnight taken from the default Calendar.
 */
package com.mirero.jade.core.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time tools.
 *
 */
public class TimeUtils {
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String getTime(long target) {
        long curTime = System.currentTimeMillis();
        long dis = curTime - target;
        // Future times get the full %tc date-time form. Past times give "just now" under a minute
        // and minutes under an hour, then today or yesterday with HH:mm, and otherwise yyyy-MM-dd.
        // For example, 150000 ms ago gives 2分钟前.
        if (dis < 0) {
            return String.format("%tc", target);
        } else if (dis < 60000) {
            return "刚刚";
        } else if (dis < 3600000) {
            return String.format(Locale.getDefault(), "%d分钟前", dis / 60000);
        }

        long todayZeroTime = getWeeOfToday();

        if (target >= todayZeroTime) {
            return String.format("今天%tR", target);
        } else if (target >= todayZeroTime - 24 * 3600000) {
            return String.format("昨天%tR", target);
        } else {
            return String.format("%tF", target);
        }
    }

    public static String getTimeFormatText(long time) {
        // A time of 0 returns null rather than a label.
        if (time == 0) {
            return null;
        }
        long diff = System.currentTimeMillis() - time;
        long r;
        // Uses fixed units: a year is 372 days (32140800000 ms) and a month is 31 days. Each test
        // is strictly greater-than, so exactly 86400000 ms falls through to 24小时前. Future times,
        // with a negative diff, reach 刚刚.
        if (diff > 32140800000L) {
            r = diff / 32140800000L;
            return r + "年前";
        }
        if (diff > 2678400000L) {
            r = diff / 2678400000L;
            return r + "个月前";
        }
        if (diff > 86400000L) {
            r = diff / 86400000L;
            return r + "天前";
        }
        if (diff > 3600000L) {
            r = diff / 3600000L;
            return r + "小时前";
        }
        if (diff > 60000L) {
            r = diff / 60000L;
            return r + "分钟前";
        }
        return "刚刚";
    }

    public static boolean isSameDay(long target){
        long todayZeroTime = getWeeOfToday();
        // Half-open range from today's midnight up to, but excluding, midnight plus 24 hours.
        return target >= todayZeroTime && target < todayZeroTime + 24 * 3600000;
    }
}
