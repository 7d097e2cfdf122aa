/*
 * Delegates to the utilcode library class of the same simple name, which is why that call is fully
 * qualified.
 */
package com.mirero.jade.core.util;

/**
 * Copies plain text to the system clipboard.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyText(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
