/*
 * Provides the ui_empty_pager layout as a load state, and its reload hook returns true for any
 * context and view.
 */
package com.mirero.jade.ui.widget.viewstatus;

import android.content.Context;
import android.view.View;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.loadsir.callback.Callback;

public class EmptyCallBack extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.ui_empty_pager;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
