/*
 * Declares one callback that receives three option indices plus a View once options are chosen.
 */
package com.mirero.jade.ui.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
