/*
 * Declares one no-argument callback, invoked to signal that the time selection changed.
 */
package com.mirero.jade.ui.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
