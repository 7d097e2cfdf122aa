/*
 * Receives card-swipe events: drag progress, the swiped item with its direction, and a clear
 * signal with a preload flag.
 */
package com.mirero.jade.home.view.cardswipe;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);
    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);
    void onSwipedClear(boolean preload);
}
