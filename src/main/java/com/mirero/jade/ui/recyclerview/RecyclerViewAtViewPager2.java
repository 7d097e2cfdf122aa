/*
 * Decides for each touch event whether the parent may intercept. On down it claims the gesture, on
 * each move it compares the drag with the down point, and on up or cancel it hands control back.
 * The decision only steers requestDisallowInterceptTouchEvent; the event itself always goes on to
 * RecyclerView's normal handling.
 */
package com.mirero.jade.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2: a drag along the list's own direction stays with the list while
 * it can still scroll that way; other drags go to the pager.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Claimed at first so the parent cannot take the gesture before its direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
                boolean mine;
                if (horizontal) {
                    // A finger moving left (dx < 0) asks whether the content can still scroll
                    // toward its end (1); once the list is at that end, the drag goes to the
                    // pager.
                    mine = Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx < 0 ? 1 : -1);
                } else {
                    mine = Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy < 0 ? 1 : -1);
                }
                getParent().requestDisallowInterceptTouchEvent(mine);
                break;
            default:
                // Up, cancel and any other action release the claim so the next gesture starts
                // fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
