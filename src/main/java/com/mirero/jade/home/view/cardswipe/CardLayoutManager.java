/*
 * Each layout pass rebuilds the whole stack: all views are scrapped, and only the first
 * DEFAULT_SHOW_ITEM + 1 items are added again with scale and offset set by their position, so any
 * list change shows as a fresh stack.
 */
package com.mirero.jade.home.view.cardswipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out as a stack: item 0 on top, the next CardConfig.DEFAULT_SHOW_ITEM items
 * beneath it, each smaller by DEFAULT_SCALE and lower by DEFAULT_TRANSLATE_Y dp. The top card is
 * swiped away by the given ItemTouchHelper, which is attached to the same RecyclerView and finds
 * the drag itself, so taps still reach the card.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final RecyclerView mRecyclerView;

    public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Caps the views laid out; e.g. 2 items lay out 2 views, while a long list lays out
        // DEFAULT_SHOW_ITEM + 1.
        int count = Math.min(getItemCount(), CardConfig.DEFAULT_SHOW_ITEM + 1);
        float density = mRecyclerView.getResources().getDisplayMetrics().density;
        // Added from the bottom card up, so item 0 is drawn last and lies on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Every card fills the whole RecyclerView; the stacked look comes only from scale and
            // translation.
            layoutDecoratedWithMargins(view, 0, 0, getWidth(), getHeight());
            // Clears rotation and sideways offset a swipe may have left on a reused view.
            view.setRotation(0);
            view.setTranslationX(0);
            view.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
            view.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
            // Offset in dp times density gives pixels, so deeper cards sit lower by the same dp on
            // any screen.
            view.setTranslationY(position * CardConfig.DEFAULT_TRANSLATE_Y * density);
        }
    }
}
