/*
 * Lets users reorder tags by long-press dragging in any direction, with the first three positions
 * pinned: they can't be picked up or dropped onto. onMove rotates the adapter's list and reports
 * the move. The dragged item gets a faint tint, which clearView turns back to white after 30 ms
 * while rebinding every item. Swiping is off.
 */
package com.mirero.jade.home.view;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.home.R;
import com.mirero.jade.home.ui.discover.adapter.TagAdapter;

import java.util.Collections;

/**
 * Description: 标签拖动排序Callback
 */
public class TagDragCallback extends ItemTouchHelper.Callback {

    private final TagAdapter mAdapter;

    public TagDragCallback(TagAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 获取可以标志是否可以被拖动或者滑动，以方向flag的形式返回
     *
     * @return 可移动的方向由该方法返回。
     * 为了构建flag
     * - 使用{@link #makeMovementFlags(int, int)} 方法.
     * - 使用 {@link #makeFlag(int, int)}方法（中间需带上方向）
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int layoutPosition = viewHolder.getLayoutPosition();
        // Positions 0 to 2 get no flags, so they can't be dragged; the zero swipe flag below
        // disables swiping for all items.
        if (layoutPosition == 0 || layoutPosition == 1 || layoutPosition == 2) {
            return 0;
        } else {
            //固定前三个tab，其余可向四个方向拖动
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    /**
     * 是否开启长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
        // Refusing drops on positions 0 to 2 keeps the pinned tags first.
        if (toPosition == 0 || toPosition == 1 || toPosition == 2) {
            return false;
        }
        // The dragged tag is moved to the target and the tags between shift by one, matching
        // what notifyItemMoved shows (in the grid the target can be a whole row away).
        if (fromPosition < toPosition) {
            // e.g. 3 to 5: [a, b, c] at 3..5 rotated by -1 becomes [b, c, a], so a lands at 5.
            Collections.rotate(mAdapter.getData().subList(fromPosition, toPosition + 1), -1);
        } else {
            // e.g. 5 to 3: [a, b, c] at 3..5 rotated by 1 becomes [c, a, b], so c lands at 3.
            Collections.rotate(mAdapter.getData().subList(toPosition, fromPosition + 1), 1);
        }
        //通知Adapter数据有交换
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //侧滑事件
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        //选中item时改变背景色
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // The holder is null in the idle state, hence the check above; each item layout needs
            // a dragView.
            View itemView = viewHolder.itemView.findViewById(R.id.dragView);
            // #AARRGGBB format: a faint black tint marking the picked-up item.
            itemView.setBackgroundColor(Color.parseColor("#0d000000"));//背景色
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView.findViewById(R.id.dragView);
        itemView.setBackgroundColor(Color.parseColor("#0d000000"));//背景色
        // After 30 ms the tint gives way to white and all items rebind from the reordered list.
        viewHolder.itemView.postDelayed(() -> {
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            mAdapter.notifyDataSetChanged();
        }, 30);
    }

}
