/*
 * LoadLayout.setCallBack calls order with the layout's context and the state's view, building that
 * view first if needed.
 */
package com.mirero.jade.ui.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Changes the view of one state callback (texts, images) once that view exists.
 */
public interface Transport {
    void order(Context context, View view);
}
