/*
 * Declares one dismissal callback whose argument is passed as an untyped Object.
 */
package com.mirero.jade.ui.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
