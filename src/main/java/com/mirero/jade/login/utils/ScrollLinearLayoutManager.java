/*
 * Makes a staggered-grid layout manager whose smooth scrolls run at an adjustable speed.
 * smoothScrollToPosition builds a scroller that reads MILLISECONDS_PER_INCH for its per-pixel
 * timing, and setSpeedSlow rewrites that field using the stored context's screen density.
 */
package com.mirero.jade.login.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ScrollLinearLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Divided by screen density to get milliseconds per pixel, so a larger value gives a slower
     * scroll.
     */
    private float MILLISECONDS_PER_INCH = 25f;
    /**
     * Kept only so setSpeedSlow can read display metrics after construction.
     */
    private Context contxt;
    public ScrollLinearLayoutManager(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        contxt = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the grid's own vector toward the target, so the scroller moves along the
                // layout's orientation in the right direction.
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
            // This returns the milliseconds it takes to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // With the default 25 on a density-2 screen, each pixel takes 12.5 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setSpeedSlow(float speedSlow) {
        DisplayMetrics dm = contxt.getResources().getDisplayMetrics();
        // Example: speedSlow 10 on a density-3 screen stores 10 + 0.9 = 10.9.
        MILLISECONDS_PER_INCH = speedSlow+ dm.density*0.3f;
    }
}
