/*
 * Turns banner pages on a timer and hands listeners list positions instead of endless-range
 * positions. setAdapter jumps to the middle of a CycleViewAdapter range. startScroll posts
 * turnPage on a main-thread handler, and turnPage moves one page and reposts itself while
 * scrolling stays true. A touch-down cancels the pending turn, and a touch-up or cancel restarts a
 * full delay. stopScroll, release and detaching all remove the pending post. An internal page
 * listener forwards every event to compatListener, passing positions through the adapter's
 * getRealPosition.
 */
package com.mirero.jade.ui.banner.cycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for a CycleViewAdapter: starts in the middle of the endless range, turns a page every
 * few seconds after startScroll, pauses while touched, and reports real (list) positions to the
 * listener set with setOnPageChangeListenerCompat.
 */
public class CycleViewPager extends ViewPager {
    private static final long DEFAULT_DELAY = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayTime = DEFAULT_DELAY;
    private boolean scrolling;
    private OnPageChangeListener compatListener;
    /**
     * Reposts itself after each turn, so there should be only one pending copy; every place that
     * posts it removes the old one first. It returns without reposting when scrolling is off or
     * there are fewer than two pages, which ends the loop.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!scrolling || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            // The modulo wraps to page 0 only at the very end of the range; with 3 items (30000
            // pages), from 15001 it simply goes to 15002.
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            handler.postDelayed(this, delayTime);
        }
    };

    public CycleViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CycleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This is the only listener the pager adds itself; outside code should use
        // setOnPageChangeListenerCompat so that it gets list positions.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (compatListener != null) {
                    compatListener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (compatListener != null) {
                    compatListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (compatListener != null) {
                    compatListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CycleViewAdapter) {
            CycleViewAdapter cycleAdapter = (CycleViewAdapter) adapter;
            int count = cycleAdapter.getRealCount();
            if (count > 1) {
                // Start on item 0 in the middle of the range, so it can turn both ways.
                int middle = cycleAdapter.getCount() / 2;
                // The range is count * 10000, so its middle is count * 5000 and already a multiple
                // of count; e.g. 3 items start at 15000, which folds to item 0, with 15000 pages
                // on either side.
                setCurrentItem(middle - middle % count, false);
            }
        }
    }

    private int realPosition(int position) {
        PagerAdapter adapter = getAdapter();
        // Adapters other than CycleViewAdapter get their positions passed through unchanged.
        return adapter instanceof CycleViewAdapter ? ((CycleViewAdapter) adapter).getRealPosition(position) : position;
    }

    /**
     * The listener gets positions within the list, not within the endless range.
     */
    public void setOnPageChangeListenerCompat(OnPageChangeListener listener) {
        this.compatListener = listener;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Removing first keeps repeated calls from stacking several timers, which would turn pages
     * more often than delayTime.
     */
    public void startScroll() {
        scrolling = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayTime);
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(turnPage);
    }

    /**
     * Clears every post on this pager's handler, not only turnPage.
     */
    public void removeCallbacksAndMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops turning and lets go of the adapter and listener.
     */
    public void release() {
        stopScroll();
        removeCallbacksAndMessages();
        compatListener = null;
        // Calls the superclass directly, skipping this class's setAdapter and its centering.
        super.setAdapter(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When auto turning is off, touches reschedule nothing, so a touch never starts it.
        if (scrolling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnPage);
                handler.postDelayed(turnPage, delayTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // scrolling stays true here, so nothing reposts the turn until startScroll or the next
        // finished touch.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
