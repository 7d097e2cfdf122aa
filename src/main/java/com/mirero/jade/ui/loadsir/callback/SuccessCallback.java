/*
 * Wraps a view that already exists, so getRootView returns it as given and the 0 from onCreateView
 * is never used to inflate.
 */
package com.mirero.jade.ui.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The content state: holds the target's own view, which the LoadLayout shows on success.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
