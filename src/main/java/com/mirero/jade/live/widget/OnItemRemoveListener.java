/*
 * Callback through which a list row reports the item to remove.
 */
package com.mirero.jade.live.widget;

public interface OnItemRemoveListener{
    void onItemRemoved(Object data);

}
