/*
 * Adds dp-based spacing around staggered-grid items so that even spans get a wide 10dp left edge
 * and odd spans a wide 10dp right edge, with 4dp on the inner side and bottom. A 10dp top margin
 * goes only to spans 0 and 1.
 */
package com.mirero.jade.category.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

public class SearchStaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; under any other
        // layout manager it throws ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //获取view 所在的列。
        int spanIndex = params.getSpanIndex();
        int two = SizeUtils.dp2px(2);
        int four = SizeUtils.dp2px(8);
        int topBottomDecoration = SizeUtils.dp2px(10);
        int leftDecoration = SizeUtils.dp2px(4);
        int rightDecoration = leftDecoration;
        //左右交错分布
        switch (spanIndex%2){
            case 0:
                if(spanIndex == 0)
                    outRect.set(topBottomDecoration,topBottomDecoration,rightDecoration,rightDecoration);
                else
                    outRect.set(topBottomDecoration,0,rightDecoration,rightDecoration);
                break;
            default:
                if(spanIndex == 1)
                    outRect.set(leftDecoration,topBottomDecoration,topBottomDecoration,leftDecoration);
                else
                    outRect.set(leftDecoration,0,topBottomDecoration,leftDecoration);
                break;
        }
    }
}
