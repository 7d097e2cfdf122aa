/*
 * A RecyclerView that decides, drag by drag, whether an outer scrolling ViewGroup set through
 * setNestParent may take over the touch. On ACTION_DOWN it records where the touch started. On
 * each ACTION_MOVE it measures the distance from that point and lets the parent intercept a
 * clearly vertical drag, while keeping any other move for itself. onInterceptTouchEvent and
 * onTouchEvent run the same check, so it applies whether or not this view has already claimed the
 * gesture. Neither method changes what the superclass returns.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHRv extends RecyclerView {

    private ViewGroup parent;

    private float startY;
    private float startX;
    /**
     * System touch slop in pixels for this context; a vertical move must go past it before the
     * parent may intercept.
     */
    private final int mTouchSlop;

    public RecyclerViewHRv(Context context) {
        this(context, null);
    }

    public RecyclerViewHRv(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHRv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Until this is called the parent field is null, and touch handling is plain RecyclerView
     * behaviour.
     */
    public void setNestParent(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (parent != null) {
            float endY;
            float endX;
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    endY = e.getY();
                    endX = e.getX();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    // Example with a slop of 8: dx 5 and dy 30 let the parent intercept, while dx
                    // 30 and dy 10, or dx 2 and dy 6, keep the gesture in this list.
                    if (distanceY > mTouchSlop && distanceY > distanceX) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    startY = e.getY();
                    startX = e.getX();
                    break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (parent != null) {
            float endY;
            float endX;
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    endY = e.getY();
                    endX = e.getX();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    if (distanceY > mTouchSlop && distanceY > distanceX) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    startY = e.getY();
                    startX = e.getX();
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
