/*
 * Long-press drag support for the chosen-goods list in ChooseGoodsView, with swiping disabled. The
 * first row can neither be dragged nor have another row dropped onto it. Each move rotates the
 * adapter's backing list so its order matches what notifyItemMoved shows. The pressed row's
 * dragBgChangeIv gets a faint tint when a drag starts, and the tint is made transparent again when
 * the row is released.
 */
package com.mirero.jade.live.widget;

import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.live.R;

import java.util.Collections;

public class ChooseGoodsDragCallback extends ItemTouchHelper.Callback {

    /**
     * Its getData list is reordered in place, so the adapter has to return its live backing list.
     */
    private final ChooseGoodsView.ChooseAdapter mAdapter;

    public ChooseGoodsDragCallback(ChooseGoodsView.ChooseAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 首项不可拖动
        if (viewHolder.getLayoutPosition() == 0) {
            return 0;
        }

        // 可拖拽的方向，可同时拖拽四个方向
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // 可滑动的方向  不可滑动
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Because of this check, and the one in getMovementFlags, index 0 always keeps the item
        // that was there.
        if (to == 0) {
            // 不可移动到首位
            return false;
        }

        // Moves the dragged row to the target position and shifts the rows between, matching
        // what notifyItemMoved shows.
        if (from < to) {
            // Example: from 1, to 3 with rows [a, b, c] at 1..3; a left rotation gives [b, c, a],
            // so a ends at index 3.
            Collections.rotate(mAdapter.getData().subList(from, to + 1), -1);
        } else {
            // Example: from 3, to 1 with rows [a, b, c] at 1..3; a right rotation gives [c, a, b],
            // so c ends at index 1.
            Collections.rotate(mAdapter.getData().subList(to, from + 1), 1);
        }
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 不做滑动操作
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Pressing and holding any row except the first starts a drag; no other trigger is set up
        // here.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state tints the row. With swipe flags at 0, that state is a drag.
        super.onSelectedChanged(viewHolder, actionState);
        // 手指接触到item触发此方法
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //选中时不透明度改变
            viewHolder.itemView.findViewById(R.id.dragBgChangeIv).setBackgroundColor(Color.parseColor("#0d000000"));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 手指释放move恢复透明度
        viewHolder.itemView.findViewById(R.id.dragBgChangeIv).setBackgroundColor(Color.parseColor("#00000000"));
    }
}
