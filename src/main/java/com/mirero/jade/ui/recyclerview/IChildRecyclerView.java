/*
 * Supplies the RecyclerView that is currently active; NestedScrollParentLayout asks for it again
 * at the start of every nested scroll.
 */
package com.mirero.jade.ui.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface IChildRecyclerView {

    RecyclerView getCurrentRecyclerView();
}
