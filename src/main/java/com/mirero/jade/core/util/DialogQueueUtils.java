/*
 * Process-wide singleton that shows dialogs in order: addDialog queues them, show displays the
 * head, and each shown dialog's dismiss listener calls show again to display the next.
 */
package com.mirero.jade.core.util;

import android.app.Dialog;

import java.util.LinkedList;

/**
 * Shows dialogs one at a time: a queued dialog is shown when the one before it is dismissed.
 */
public final class DialogQueueUtils {

    private static final DialogQueueUtils INSTANCE = new DialogQueueUtils();

    private final LinkedList<Dialog> mQueue = new LinkedList<>();
    private Dialog mShowing;

    private DialogQueueUtils() {
    }

    public static DialogQueueUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Queues a dialog; null is ignored.
     */
    public DialogQueueUtils addDialog(Dialog dialog) {
        // A dialog that is already queued or already on screen is not added a second time.
        if (dialog != null && dialog != mShowing && !mQueue.contains(dialog)) {
            mQueue.add(dialog);
        }
        return this;
    }

    /**
     * Shows the next queued dialog unless one is already showing.
     */
    public void show() {
        if (mShowing != null && mShowing.isShowing()) {
            return;
        }
        // A remembered dialog that is no longer on screen, such as one hidden rather than
        // dismissed, is dropped here so the queue can move on.
        mShowing = null;
        Dialog next = mQueue.poll();
        if (next == null) {
            return;
        }
        mShowing = next;
        // This replaces any dismiss listener the dialog had; setting another one later would stop
        // the queue from advancing on its own.
        next.setOnDismissListener(d -> {
            if (mShowing == d) {
                mShowing = null;
            }
            show();
        });
        next.show();
    }
}
