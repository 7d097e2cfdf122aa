// Stand-in for AndroidSwipeLayout's RecyclerView adapter base (not served).
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has none of the library's item manager methods for opening and closing items.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The id of the SwipeLayout in the item at position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
