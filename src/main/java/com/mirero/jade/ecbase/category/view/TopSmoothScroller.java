/*
 * A smooth scroller that, when it scrolls to a target position, ends with the target item aligned
 * to the start edge of the RecyclerView on both axes, instead of an edge chosen from the scroll
 * direction.
 */
package com.mirero.jade.ecbase.category.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;//Item的顶部和RecyclerView的顶部对齐
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;//Item的左边缘和RecyclerView的左边缘对齐
    }
}
