/*
 * Lets the user reorder a GoodMediaAdapter grid by long-press dragging while the first two
 * positions stay fixed. ItemTouchHelper asks getMovementFlags whether a holder may move, then
 * calls onMove for each target the drag crosses. onMove rotates the adapter's list and notifies
 * the move. When the drag ends, clearView schedules a full rebind. Swiping never happens because
 * no swipe directions are returned.
 */
package com.mirero.jade.seller.utils;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.adapter.GoodMediaAdapter;

import java.util.Collections;

public class PictureDragCallback extends ItemTouchHelper.Callback {

    private final GoodMediaAdapter mAdapter;

    public PictureDragCallback(GoodMediaAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders at positions 0 and 1 get no flags, so they cannot be picked up; all others may
        // move in four directions and cannot be swiped.
        int position = viewHolder.getLayoutPosition();
        if (position == 0 || position == 1) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP
                | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT
                | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Refusing a drop onto positions 0 or 1 keeps dragged items from displacing the fixed
        // entries there.
        if (toPosition == 0 || toPosition == 1) {
            return false;
        }
        // The dragged item is moved to the target and the items between shift by one, matching
        // what notifyItemMoved shows (in the grid the target can be a whole row away).
        if (fromPosition < toPosition) {
            // Example: with data A,B,C,D,E dragged from 2 to 4, the sublist C,D,E rotates left to
            // D,E,C, giving A,B,D,E,C.
            Collections.rotate(mAdapter.getData().subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(mAdapter.getData().subList(toPosition, fromPosition + 1), 1);
        }
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The holder is non-null only while a drag is active, so the tint is applied only then;
        // findViewById needs the item layout to contain a dragView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            View dragView = viewHolder.itemView.findViewById(R.id.dragView);
            dragView.setBackgroundColor(Color.parseColor("#0d000000"));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View dragView = viewHolder.itemView.findViewById(R.id.dragView);
        dragView.setBackgroundColor(Color.parseColor("#0d000000"));
        // The full refresh 30 ms after the drag ends rebinds every item, so each one shows content
        // that matches its new index.
        viewHolder.itemView.postDelayed(() -> mAdapter.notifyDataSetChanged(), 30);
    }
}
