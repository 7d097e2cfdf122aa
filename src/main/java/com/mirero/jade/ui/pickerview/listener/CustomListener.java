/*
 * Declares one callback that receives a View so the caller can customize its layout.
 */
package com.mirero.jade.ui.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
