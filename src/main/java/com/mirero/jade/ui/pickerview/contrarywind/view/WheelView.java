/*
 * Keeps scroll state as initPosition, the item index at scroll zero, plus totalScrollY, the pixels
 * scrolled since then. Every index is derived as initPosition plus totalScrollY divided by
 * itemHeight. Touch moves add to totalScrollY and redraw, and a lifting finger settles. A fling
 * hands movement to a task on executor, whose messages come back to the main thread through
 * handler. onDraw paints the rows around the centre from the same state, and settle rounds
 * totalScrollY to whole rows before telling the listener. The executor is shut down on detach and
 * rebuilt on attach.
 */
package com.mirero.jade.ui.pickerview.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mirero.jade.ui.pickerview.contrarywind.adapter.WheelAdapter;
import com.mirero.jade.ui.pickerview.contrarywind.interfaces.IPickerViewData;
import com.mirero.jade.ui.pickerview.contrarywind.listener.OnItemSelectedListener;
import com.mirero.jade.ui.pickerview.contrarywind.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items: drag or fling it, it settles on the nearest item and reports it as
 * selected. Flings run InertiaTimerTask, which posts 1000 (redraw) and 2000 (settle) to getHandler().
 */
public class WheelView extends View {
    private static final int WHAT_INVALIDATE = 1000;
    private static final int WHAT_SETTLE = 2000;

    /**
     * Bound to the main looper so redraw and settle requests sent from the executor thread run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_INVALIDATE) {
                invalidate();
            } else if (msg.what == WHAT_SETTLE) {
                settle();
            }
        }
    };
    /**
     * A single thread, so inertia steps never run in parallel; it is replaced if the view is
     * attached again after shutdown.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isLoop = true;
    private int itemsVisible = 7;
    private float itemHeight;
    private int initPosition;
    /**
     * Pixels scrolled away from initPosition. A finger moving up makes it larger, which moves
     * toward higher indexes.
     */
    private int totalScrollY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setTextSize(18 * density);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Stops any running fling first, so only the newest fling keeps moving the wheel.
                cancelFuture();
                // Runs the inertia task at once and then every 5 ms with the fling's vertical
                // velocity. Returning true marks the gesture as a fling, so onTouchEvent skips its
                // own settle.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setTextSize(float size) {
        paintCenter.setTextSize(size);
        paintOuter.setTextSize(size);
        // Each row is twice the text size tall, so 18 dp text gives 36 dp rows; the measured
        // height depends on it, hence the relayout.
        itemHeight = size * 2f;
        requestLayout();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * The count is kept odd, so one item sits in the middle.
     */
    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Makes the given index the new origin by zeroing the scroll; getCurrentItem later wraps or
     * clamps the result into range.
     */
    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: initPosition 3, totalScrollY 80 and itemHeight 36 give round(2.22) = 2, so
        // index 5.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negatives in range: with 12 items, index -1 becomes 11.
            index = ((index % count) + count) % count;
        } else {
            // Non-cyclic wheels clamp to the first or last item.
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Interrupts the task if it is running; future is cleared so a second call does nothing.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An executor cannot be restarted after shutdown, so re-attaching needs a fresh one, or
        // later flings would be rejected when scheduled.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        executor.shutdown();
        super.onDetachedFromWindow();
    }

    /**
     * Snaps to the nearest item (within the ends unless cyclic) and reports it.
     */
    private void settle() {
        cancelFuture();
        int count = getItemsCount();
        int steps = Math.round(totalScrollY / itemHeight);
        if (!isLoop && count > 0) {
            // Non-cyclic wheels clamp the step so the index stays within 0 to count-1:
            // initPosition 2 with 5 items allows steps -2 to 2.
            steps = Math.max(-initPosition, Math.min(count - 1 - initPosition, steps));
        }
        // Puts totalScrollY back on a row boundary, give or take the pixel lost to the int cast,
        // so the chosen item is drawn between the dividers.
        totalScrollY = (int) (steps * itemHeight);
        invalidate();
        // The listener fires only here, after a settle, and never for an empty adapter.
        if (onItemSelectedListener != null && count > 0) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly itemsVisible rows; resolveSize lets an exact or smaller parent size
        // win.
        int height = (int) (itemHeight * itemsVisible);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first so onFling can fire on ACTION_UP; its result decides
        // whether the lift is left to the fling.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen Y keeps the drag distance independent of where the view itself sits.
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // A non-cyclic wheel can be pulled a quarter row past either end; settle later
                    // pulls it back to the end item.
                    totalScrollY = (int) Math.max(top - itemHeight / 4, Math.min(bottom + itemHeight / 4, totalScrollY));
                }
                invalidate();
                break;
            // ACTION_UP, ACTION_CANCEL and every other action settle, unless a fling took over.
            default:
                if (!fling) {
                    settle();
                }
                break;
        }
        // Always claims the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // floor, not truncation, keeps offset between 0 and itemHeight for negative scrolls too:
        // totalScrollY -10 with 36 px rows gives steps -1 and offset 26.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        int half = itemsVisible / 2;
        Rect bounds = new Rect();
        // One extra row on each side covers the partial rows sliding in while the wheel sits
        // between positions.
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = initPosition + steps + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = contentText(adapter.getItem(index));
            float y = centerY + i * itemHeight - offset;
            // Only the row within half a row of the centre uses the centre paint and gets the
            // label.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? paintCenter : paintOuter;
            if (center && label != null) {
                text = text + label;
            }
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Centres the text horizontally; adding half the text height centres the glyphs
            // vertically on y.
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, y + bounds.height() / 2f, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
    }

    /**
     * Integers are zero-padded to two digits, so month 3 shows as 03; a null item shows as empty
     * text.
     */
    private String contentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }
}
