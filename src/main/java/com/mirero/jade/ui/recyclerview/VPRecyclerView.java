/*
 * A RecyclerView that steps out of touch interception once the horizontal finger travel since
 * ACTION_DOWN exceeds the vertical travel. It returns false without calling super, so mostly
 * horizontal drags are left to child views.
 */
package com.mirero.jade.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VPRecyclerView extends RecyclerView {

    private float xDistance, yDistance, xLast, yLast;

    public VPRecyclerView(@NonNull Context context) {
        super(context);
    }

    public VPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Travel totals reset at the start of each gesture.
                xDistance = yDistance = 0f;
                xLast = e.getX();
                yLast = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = e.getX();
                final float curY = e.getY();

                // Absolute deltas are summed, so both totals only grow; for example, moves of
                // (+10, +2) then (-10, +2) give x=20 and y=4.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // x=20, y=4 yields 'r' and returns false; x=5, y=20 yields 'd' and falls through
                // to normal interception.
                switch (getOrientation(xDistance, yDistance)) {
                    case 'l':
                    case 'r':
                        return false;
                }
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * Ties go to the vertical branch, so equal travel never counts as a horizontal drag.
     */
    private int getOrientation(float x, float y) {
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? 'r' : 'l';
        }
        return y > 0 ? 'd' : 'u';
    }
}
