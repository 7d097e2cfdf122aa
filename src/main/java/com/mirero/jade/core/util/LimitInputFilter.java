/*
 * InputFilter that tests each typed or pasted character against the caller's single-character
 * pattern, trims what remains to the room left under the limit, and tells an optional listener the
 * text's new length.
 */
package com.mirero.jade.core.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Input filter that keeps only the characters matching a one-character regex (so emoji and other
 * symbols are dropped), caps the text at a maximum length, and reports the resulting length.
 */
public class LimitInputFilter implements InputFilter {

    /**
     * Receives the text length after each edit.
     */
    public interface OnCountListener {
        void onCount(int count);
    }

    private final int mMaxLength;
    private final Pattern mPattern;
    private final OnCountListener mListener;

    public LimitInputFilter(int maxLength, String regex, OnCountListener listener) {
        mMaxLength = maxLength;
        mPattern = Pattern.compile(regex);
        mListener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Each char is tested on its own, so the pattern must match exactly one character; with
        // "[a-z]", pasting "a1b" keeps "ab".
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (mPattern.matcher(String.valueOf(c)).matches()) {
                kept.append(c);
            }
        }
        // This is the length of the text that survives the edit. With maxLength 10, a 9-character
        // text with 2 characters being replaced leaves 7, so 3 new characters fit.
        int remaining = dest.length() - (dend - dstart);
        int room = Math.max(0, mMaxLength - remaining);
        if (kept.length() > room) {
            kept.setLength(room);
        }
        if (mListener != null) {
            mListener.onCount(remaining + kept.length());
        }
        // kept is drawn from source in order, so an equal length means the two are the same text.
        if (kept.length() == end - start) {
            // Nothing removed: keep the source as it is, spans included.
            return null;
        }
        return kept;
    }
}
