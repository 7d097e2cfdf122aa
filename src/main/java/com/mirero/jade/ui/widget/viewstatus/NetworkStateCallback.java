/*
 * Shows the no-network layout, keeps the reload listener passed to setCallback, and makes its
 * retry view call that listener on click. Its onReloadEvent returns true.
 */
package com.mirero.jade.ui.widget.viewstatus;

import android.content.Context;
import android.view.View;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.loadsir.callback.Callback;

public class NetworkStateCallback extends Callback {
    private OnReloadListener mListener;

    @Override
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        Callback callback = super.setCallback(context, onReloadListener);
        // Saved for the click handler, which reads it at click time; if it is null, clicks on the
        // retry view are ignored.
        this.mListener = onReloadListener;
        return callback;
    }

    @Override
    protected int onCreateView() {
        return R.layout.ui_no_network;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // The layout must contain refreshRetryTv, or setOnClickListener fails on a null view.
        View reloadView = view.findViewById(R.id.refreshRetryTv);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) mListener.onReload(reloadView);
            }
        });
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
