/*
 * Smooth scroller that, once started on a target position, ends with that item's start edge
 * aligned to the list's start on either axis.
 */
package com.mirero.jade.category.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START; //滚动后对齐到起始位置
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START; //滚动后对齐到顶部
    }

}
