package com.mirero.jade.ui.pickerview.contrarywind.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter<T> {

    /**
     * 获取数据数量
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取指定索引的数据项
     *
     * @param index the item index
     * @return the item
     */
    T getItem(int index);

    /**
     * 获取数据项的索引
     *
     * @param o the item object
     * @return 索引
     */
    int indexOf(T o);
}
