/*
 * Declares one callback that receives the chosen Date together with a View once a time is
 * selected.
 */
package com.mirero.jade.ui.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择回调
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
