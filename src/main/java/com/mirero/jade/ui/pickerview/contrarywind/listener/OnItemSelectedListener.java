package com.mirero.jade.ui.pickerview.contrarywind.listener;

/**
 * Scrolling item selected listener
 */
public interface OnItemSelectedListener {

    /**
     * 在新条目被选中时调用
     *
     * @param index the item index
     */
    void onItemSelected(int index);
}
