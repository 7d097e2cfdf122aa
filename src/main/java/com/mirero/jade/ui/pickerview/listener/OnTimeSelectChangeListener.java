/*
 * Declares one callback that receives the newly selected Date whenever the time selection changes.
 */
package com.mirero.jade.ui.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
