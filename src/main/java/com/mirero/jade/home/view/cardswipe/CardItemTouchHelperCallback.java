/*
 * Edits the adapter's own list in place: a swipe or handleCardSwipe pops item 0 onto a stack of
 * removed cards, and handlerCardBack puts the newest one back. While a card is dragged,
 * onChildDraw tilts it, grows the card beneath and passes the drag ratio to the listener. After
 * each removal checkRemaining tells the listener whether the list ran out or reached the preload
 * mark.
 */
package com.mirero.jade.home.view.cardswipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Swipe handling of the card stack laid out by CardLayoutManager: only the top card (item 0)
 * swipes, left or right. A swiped card leaves the data list and is kept so it can be brought back
 * (handlerCardBack); when few cards are left the listener is asked to load more.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /** Cards left when the next page is loaded ahead. */
    private static final int PRELOAD_COUNT = 3;

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter<?> mAdapter;
    private final List<T> mDataList;
    /**
     * Stack of removed cards, newest first; it grows with every removal until clearReturnData, so
     * cards come back in reverse swipe order.
     */
    private final Deque<T> mReturnData = new ArrayDeque<>();
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.Adapter<?> adapter,
                                       @NonNull List<T> dataList) {
        this.mRecyclerView = recyclerView;
        this.mAdapter = adapter;
        this.mDataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    public int getReturnSize() {
        return mReturnData.size();
    }

    public void clearReturnData() {
        mReturnData.clear();
    }

    /**
     * Puts the card swiped last back into the list at position (0 = on top).
     */
    public void handlerCardBack(int position) {
        if (mReturnData.isEmpty()) return;
        T item = mReturnData.pop();
        // Clamped so a position past the end appends; e.g. position 5 with 2 cards left puts the
        // card at index 2.
        mDataList.add(Math.min(position, mDataList.size()), item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Animates the top card out to the given side (ItemTouchHelper.LEFT or RIGHT) and removes it,
     * for actions already done by a button, so the listener's onSwiped is not called again.
     */
    public void handleCardSwipe(int direction, long duration) {
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(0);
        if (holder == null || mDataList.isEmpty()) return;
        View view = holder.itemView;
        float sign = direction == ItemTouchHelper.LEFT ? -1f : 1f;
        // Moves the card 1.5 widths sideways so it is fully off screen before removal.
        view.animate()
                .translationX(sign * mRecyclerView.getWidth() * 1.5f)
                .rotation(sign * CardConfig.DEFAULT_ROTATE_DEGREE)
                .setDuration(duration)
                .withEndAction(() -> {
                    // The view is reset before the list changes, since the holder may then be
                    // rebound to the next card.
                    view.setTranslationX(0);
                    view.setRotation(0);
                    removeTop();
                    checkRemaining();
                });
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the view at layout position 0 can be swiped; cards beneath get no flags. Drag flags
        // are 0, so cards are never reordered.
        int swipeFlags = viewHolder.getLayoutPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Clears the tilt set in onChildDraw, since the view may be reused for another card.
        viewHolder.itemView.setRotation(0);
        T item = removeTop();
        if (item != null && mListener != null) {
            mListener.onSwiped(viewHolder, item,
                    direction == ItemTouchHelper.LEFT ? CardConfig.SWIPED_LEFT : CardConfig.SWIPED_RIGHT);
        }
        checkRemaining();
    }

    private T removeTop() {
        if (mDataList.isEmpty()) return null;
        T item = mDataList.remove(0);
        mReturnData.push(item);
        mAdapter.notifyDataSetChanged();
        return item;
    }

    private void checkRemaining() {
        if (mListener == null) return;
        int left = mDataList.size();
        if (left == 0) {
            mListener.onSwipedClear(false);
        } else if (left == PRELOAD_COUNT) {
            mListener.onSwipedClear(true);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
        // Drag distance in pixels at which a release counts as a swipe.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        // Drag over that distance, kept in -1..1; e.g. width 1000 and threshold 0.5 give 500 px,
        // so dX -250 gives -0.5 and dX 800 gives 1. A zero width gives 0.
        float ratio = threshold <= 0 ? 0 : Math.max(-1f, Math.min(1f, dX / threshold));
        viewHolder.itemView.setRotation(ratio * CardConfig.DEFAULT_ROTATE_DEGREE);
        // The card beneath grows back to full size as the top card leaves.
        float density = recyclerView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder.getLayoutPosition() == 1) {
                // At ratio 0 the card beneath keeps its stacked scale 1 - DEFAULT_SCALE and
                // offset; at ±1 it reaches scale 1 and no offset, the top card's slot.
                float scale = 1 - CardConfig.DEFAULT_SCALE + Math.abs(ratio) * CardConfig.DEFAULT_SCALE;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationY((1 - Math.abs(ratio)) * CardConfig.DEFAULT_TRANSLATE_Y * density);
            }
        }
        if (mListener != null) {
            int direction = ratio < 0 ? CardConfig.SWIPING_LEFT : ratio > 0 ? CardConfig.SWIPING_RIGHT : CardConfig.SWIPING_NONE;
            mListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the tilt whenever the interaction ends, including a drag that snaps back without
        // a swipe.
        viewHolder.itemView.setRotation(0);
    }
}
