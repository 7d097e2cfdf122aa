/*
 * Shows the request-failure layout, keeps the reload listener handed to setCallback, and wires the
 * layout's refresh view so a click calls that listener. Its onReloadEvent returns true.
 */
package com.mirero.jade.ui.widget.viewstatus;

import android.content.Context;
import android.view.View;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.loadsir.callback.Callback;

public class LocalRequestCallback extends Callback {
    private OnReloadListener mListener;

    @Override
    protected int onCreateView() {
        return R.layout.ui_request_network_callback;
    }

    @Override
    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        Callback callback = super.setCallback(context, onReloadListener);
        // Stored after the super call; the click handler reads it when clicked, so a null listener
        // makes the refresh view do nothing.
        this.mListener = onReloadListener;
        return callback;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // The layout must contain requestNetRefreshTv, or setOnClickListener fails on a null view.
        View reloadView = view.findViewById(R.id.requestNetRefreshTv);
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
