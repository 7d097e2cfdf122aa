/*
 * Watches for a horizontal drag from the down point in onInterceptTouchEvent and takes over the
 * gesture once it qualifies. onTouchEvent then moves the registered views with the finger. On
 * release it animates them to the cleared or shown position. Cleared is the only state kept
 * between gestures.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Live-room overlay: a swipe to the right slides the added views off the screen (a clear screen),
 * a swipe to the left brings them back.
 */
public class ClearScreenLayout extends FrameLayout {
    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean cleared;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Null views and views already added are skipped, so each view is moved once per step.
     */
    public void addClearViews(View... views) {
        for (View view : views) {
            if (view != null && !clearViews.contains(view)) {
                clearViews.add(view);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move qualifies when it passes the touch slop, is over twice as horizontal as
                // vertical and points the way that changes state: right while shown, left while
                // cleared. For example, dx 30 and dy 10 with a slop of 8 qualify while shown.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)
                        && (dx > 0) != cleared) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Cleared views rest at the full width, so the drag starts from there; the
                // position is clamped between 0 and the width.
                float base = cleared ? getWidth() : 0;
                translate(Math.max(0, Math.min(getWidth(), base + dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag past a quarter of the width, 270 px on a 1080 px layout, changes the
                // state; shorter drags animate back.
                if (Math.abs(dx) > getWidth() / 4f) {
                    cleared = dx > 0;
                }
                for (View view : clearViews) {
                    view.animate().translationX(cleared ? getWidth() : 0).setDuration(200).start();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void translate(float x) {
        for (View view : clearViews) {
            view.setTranslationX(x);
        }
    }
}
