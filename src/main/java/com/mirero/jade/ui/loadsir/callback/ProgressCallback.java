/*
 * Needs no layout resource: onCreateView returns 0, so Callback.getRootView asks onBuildView for a
 * vertical LinearLayout centring one ProgressBar. The Builder holds no settings, and the
 * constructor ignores it.
 */
package com.mirero.jade.ui.loadsir.callback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Loading state: a centred progress bar built in code. Made through its Builder.
 */
public class ProgressCallback extends Callback {

    private ProgressCallback(Builder builder) {
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        // A new layout is built each time this method runs; getRootView limits that to once per
        // instance.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        return layout;
    }

    /**
     * The page shows a progress bar only, so a tap on it does not reload.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    public static class Builder {
        public ProgressCallback build() {
            return new ProgressCallback(this);
        }
    }
}
