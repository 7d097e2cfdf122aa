/*
 * Spaces a two-column staggered grid. Left-span items get a 12dp outer left edge and a 3dp inner
 * right edge, right-span items get the mirror, and all items get 6dp below and nothing above. An
 * optional header at position 0 gets no offsets.
 */
package com.mirero.jade.ui.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 瀑布流布局
 */


public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private boolean mHasheader;

    public StaggeredDividerItemDecoration(Context context, boolean hasHeader) {
        super();
        this.context = context;
        mHasheader = hasHeader;
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        int viewPosition = layoutParams.getViewAdapterPosition();
        // Returning early leaves outRect as it was passed in.
        if (mHasheader && viewPosition == 0) {
            return;
        }
        int offsets = 0;
        int innerOffset = SizeUtils.dp2px(3);
        int outerOffset = SizeUtils.dp2px(12);
        int bottomOffset = SizeUtils.dp2px(6);

        // An even span index means the left column, so adjacent columns sit 3+3=6dp apart and 12dp
        // from the edges.
        if (spanIndex % 2 == 0) {
            //左瀑布流
            outRect.set(outerOffset, offsets, innerOffset, bottomOffset);
        } else {
            //右瀑布流
            outRect.set(innerOffset, offsets, outerOffset, bottomOffset);
        }
    }
}
