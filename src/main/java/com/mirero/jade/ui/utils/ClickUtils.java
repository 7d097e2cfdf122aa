/*
 * Debounces clicks by remembering, per view id, the time of the last accepted click and rejecting
 * any click that follows it within an interval.
 */
package com.mirero.jade.ui.utils;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * control view be fast clicked or not
 */
public class ClickUtils {

    private static final int DEFAULT_INTERVAL = 500;

    /**
     * Records are keyed by view id, so different views that share an id share one record.
     */
    private static final Map<Integer, Long> clickTimeMap = new WeakHashMap<>();

    public static boolean isFastClick(View view) {
        return isFastClick(view, DEFAULT_INTERVAL);
    }

    public static boolean isFastClick(View view, int intervalTime) {
        if (view == null) {
            return false;
        }
        int viewID = view.getId();
        long currentClickTime = System.currentTimeMillis();
        Long lastClickTime = clickTimeMap.get(viewID);
        // With a 500 ms interval, clicks at 1000 and 1300 make the second one fast. A rejected
        // click does not update the record, so a third click at 1600 is measured from 1000 (600
        // ms) and is accepted.
        if (lastClickTime != null && currentClickTime - lastClickTime < intervalTime) {
            return true;
        }
        clickTimeMap.put(viewID, currentClickTime);
        return false;
    }

    /**
     * you can call this method to clear view`s clicked
     */
    public static void clearClickRecord(View view) {
        if (view != null) {
            clickTimeMap.remove(view.getId());
        }
    }


}
