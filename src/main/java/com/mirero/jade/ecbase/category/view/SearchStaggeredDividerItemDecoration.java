/*
 * Sets the margins of each staggered-grid cell from its column. Left-column cells get more space
 * on the outer left, right-column cells get more on the outer right, every cell gets a bottom gap,
 * and span indices 0 and 1 also get a top gap.
 */
package com.mirero.jade.ecbase.category.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

public class SearchStaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        //拿到当前占用的是那一列
        int spanIndex = layoutParams.getSpanIndex();
        // With the fragment's two spans, spanIndex is 0 or 1. A left cell gets 10, 10, 4 and 4 dp
        // (left, top, right, bottom), so the two columns sit 8dp apart.
        int TWO = SizeUtils.dp2px(2);
        int FOUR = SizeUtils.dp2px(8);
        int SIX = SizeUtils.dp2px(10);
        int EIGHT = SizeUtils.dp2px(4);
        //左列：左边距10dp，右边距4dp
        if (spanIndex % 2 == 0) {
            if (spanIndex == 0) {
                outRect.set(SIX, SIX, EIGHT, EIGHT);
            } else {
                outRect.set(SIX, 0, EIGHT, EIGHT);
            }
        } else {
            if (spanIndex == 1) {
                //右列：左边距4dp，右边距10dp
                outRect.set(EIGHT, SIX, SIX, EIGHT);
            } else {
                outRect.set(EIGHT, 0, SIX, EIGHT);
            }
        }
    }
}
