/*
 * Gives list items fixed margins. The values are taken in dp and converted to pixels once, at
 * construction. When hasHeader is set, the item at adapter position 0 gets the default zero
 * offsets instead.
 */
package com.mirero.jade.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 没有margin 布局添加margin
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftMargin;
    private final int rightMargin;
    private final int topMargin;
    private final int bottomMargin;
    private final boolean hasHeader;

    /**
     * Uses zero margins on all sides.
     */
    public MarginItemDecoration() {
        this(0, 0, 0, 0);
    }

    /**
     * start and end become plain left and right offsets, whatever the layout direction.
     */
    public MarginItemDecoration(int startMargin, int topMargin, int endMargin, int bottomMargin) {
        this(startMargin, topMargin, endMargin, bottomMargin, false);
    }

    public MarginItemDecoration(int margin) {
        this(margin, margin, margin, margin, false);
    }

    public MarginItemDecoration(int margin, boolean hasHeader) {
        this(margin, margin, margin, margin, hasHeader);
    }

    /**
     * Each offset goes through SizeUtils.dp2px; for example, 8 at density 3 becomes 24 px.
     */
    public MarginItemDecoration(int leftOffset, int topOffset, int rightOffset, int bottomOffset, boolean hasHeader) {
        this.leftMargin = SizeUtils.dp2px(leftOffset);
        this.topMargin = SizeUtils.dp2px(topOffset);
        this.rightMargin = SizeUtils.dp2px(rightOffset);
        this.bottomMargin = SizeUtils.dp2px(bottomOffset);
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed can report NO_POSITION (-1), which is not 0, so it still gets
        // margins.
        int position = parent.getChildAdapterPosition(view);
        if (!hasHeader || position != 0) {
            outRect.left = leftMargin;
            outRect.right = rightMargin;
            outRect.top = topMargin;
            outRect.bottom = bottomMargin;
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * The getters return the converted pixel values, not the dp values passed in.
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public boolean hasHeader() {
        return hasHeader;
    }
}
