/*
 * Shows a timed popup hint beside an anchor view at most twice per day, keeping the day and count
 * in MMKV. show checks state up front, then builds the popup inside anchor.post and only records
 * the count once it is shown. A main-thread Runnable closes it after five seconds; dismiss and the
 * popup's own dismiss listener both cancel that Runnable and clear window.
 */
package com.mirero.jade.ecbase.gift.presentation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.goods.fragment.ShareWindow

class GiftEntryReminder {
    private var window: ShareWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    private val close = Runnable { dismiss() }

    fun show(anchor: View) {
        if (window?.isShowing == true) return
        val activity = anchor.context as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val mmkv = MMKV.defaultMMKV() ?: return
        val today = TimeUtils.getNowString().take(10)
        // A count from another day, or none at all, resets to 0. For example, yesterday's count of
        // 2 still lets the hint show today.
        val count = if (mmkv.decodeString(DAY_KEY) == today) mmkv.decodeInt(COUNT_KEY) else 0
        if (count >= MAX_PER_DAY) return
        anchor.post {
            // These checks run again because the view may detach or the activity may finish before
            // the posted block runs.
            if (!anchor.isAttachedToWindow || !anchor.isShown || activity.isFinishing || activity.isDestroyed) return@post
            // This stops a second show call, queued before the first popup opened, from stacking
            // another popup.
            if (window?.isShowing == true) return@post
            val reminder = ShareWindow(activity, activity.getString(R.string.ecbase_gift_entry_reminder))
            // The listener fires however the popup closes, so a closed popup never leaves the
            // timer or a stale window behind.
            reminder.setOnDismissListener {
                handler.removeCallbacks(close)
                window = null
            }
            reminder.showAsDropDown(anchor, -SizeUtils.dp2px(90f), -SizeUtils.dp2px(87f))
            window = reminder
            mmkv.encode(DAY_KEY, today)
            // This uses the count read before posting, so a count of 1 becomes 2, which is the
            // daily cap.
            mmkv.encode(COUNT_KEY, count + 1)
            handler.postDelayed(close, DISPLAY_MILLIS)
        }
    }

    fun dismiss() {
        handler.removeCallbacks(close)
        window?.dismiss()
        window = null
    }

    private companion object {
        private const val DAY_KEY = "ecbase_gift_reminder_day"
        private const val COUNT_KEY = "ecbase_gift_reminder_count"
        const val MAX_PER_DAY = 2
        const val DISPLAY_MILLIS = 5_000L
    }
}
