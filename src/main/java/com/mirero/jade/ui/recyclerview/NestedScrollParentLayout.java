/*
 * Acts as a nested-scrolling parent that shares vertical drags between an outer RecyclerView
 * (mParentRv) and the current inner list (mChildRv). For each pre-scroll, onNestedPreScroll
 * decides which list absorbs dy, scrolls that list with scrollBy, and marks dy as consumed.
 * setChildRecyclerViewInterface must be called before any nested scroll starts, because
 * onStartNestedScroll reads from it; setParentRv supplies the outer list.
 */
package com.mirero.jade.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class NestedScrollParentLayout extends ConstraintLayout implements NestedScrollingParent2 {

    private static final String TAG = "NestedScrollParentLayout";

    private RecyclerView mChildRv;

    private RecyclerView mParentRv;

    private IChildRecyclerView mIChildRecyclerView;

    public void setParentRv(RecyclerView parentRv) {
        mParentRv = parentRv;
    }

    public void setChildRecyclerViewInterface(IChildRecyclerView childRecyclerViewInterface) {
        mIChildRecyclerView = childRecyclerViewInterface;
    }

    public NestedScrollParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // The inner list is looked up again on every gesture so that a newly shown page is picked
        // up.
        mChildRv = mIChildRecyclerView.getCurrentRecyclerView();
        // Only vertical nested scrolls are accepted.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //竖直向上 并且父布局未滚动到终点
        boolean parentScroll = dy > 0 && !isParentScrollEnd();
        //竖直向下 并且列表一直在顶部
        boolean childScroll = dy < 0 && isChildScrollTop();
        //竖直向下 并且父布局已在顶部 并且列表一直在顶部
        boolean parentScrollToTop = dy < 0 && isParentScrollStart() && childScroll;
        // When dragging down with both lists already at the top, the target's nested scroll is
        // stopped and nothing is consumed.
        if (parentScrollToTop) {
            ViewCompat.stopNestedScroll(target, type);
        } else {
            // For example, dy=30 with the outer list not yet at its end scrolls the outer list;
            // dy=-30 with the inner list at its top scrolls the outer list back; dy=30 with the
            // outer list at its end falls through to the inner list.
            if (parentScroll || childScroll) {
                mParentRv.scrollBy(0, dy);
                // Claiming the whole dy stops the target from scrolling the same distance again.
                consumed[1] = dy;
            } else {
                // If mChildRv is null, nothing is consumed and the target handles dy itself;
                // exceptions thrown by scrollBy are swallowed.
                try {
                    if (mChildRv != null) {
                        mChildRv.scrollBy(0, dy);
                        consumed[1] = dy;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    /**
     * A missing inner list counts as already at its top.
     */
    private boolean isChildScrollTop() {
        return mChildRv == null || !mChildRv.canScrollVertically(-1);
    }

    /**
     * A missing outer list counts as being at both its start and its end.
     */
    private boolean isParentScrollEnd() {
        return mParentRv == null || !mParentRv.canScrollVertically(1);
    }

    private boolean isParentScrollStart() {
        return mParentRv == null || !mParentRv.canScrollVertically(-1);
    }
}
