/*
 * Static wrappers over android.util.Log, with a fixed default tag for the one-argument forms.
 */
package com.mirero.jade.core.util;

import android.util.Log;

/**
 * Thin logging helper over android.util.Log.
 */
public final class KLog {

    private KLog() {
    }

    private static final String DEFAULT_TAG = "KLog";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        // A null throwable logs the text "null" with no stack trace.
        Log.e(tag, String.valueOf(throwable == null ? null : throwable.getMessage()), throwable);
    }
}
