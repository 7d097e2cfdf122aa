/*
 * Gives each list row 8dp side margins and 4dp top and bottom, except the first row, which gets
 * 8dp on top; adjacent rows thus sit 4 + 4 = 8dp apart.
 */
package com.mirero.jade.seller.productmanager.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ProductManagerDividerItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        int dp8 = SizeUtils.dp2px(8);
        int dp4 = SizeUtils.dp2px(4);

        if (pos == 0) {//第一个
            outRect.set(dp8, dp8, dp8, dp4);
        } else {
            outRect.set(dp8, dp4, dp8, dp4);
        }

    }
}
