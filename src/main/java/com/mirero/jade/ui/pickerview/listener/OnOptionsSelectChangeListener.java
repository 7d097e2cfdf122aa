/*
 * Declares one callback that receives three int indices, options1, option2 and options3, on each
 * change.
 */
package com.mirero.jade.ui.pickerview.listener;

/**
 * 滚动选择回调
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
