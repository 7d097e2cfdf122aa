/*
 * Panel that switches between a loading spinner and a network-error view with a retry control. The
 * caller uses showLoading while a request runs and showError with a retry handler when it fails.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirero.jade.ui.R;

public class NetWorkErrView extends FrameLayout {
    private ProgressBar mProgressBar;
    private View mNetWorkErrView;
    private TextView mRefreshRetryTv;

    public NetWorkErrView(Context context) {
        super(context);
        initView(context);
    }

    public NetWorkErrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout to this view and returns this, so the
        // lookups below search the inflated children.
        View inflate = inflater.inflate(R.layout.ui_loading_network_err, this);
        mNetWorkErrView = inflate.findViewById(R.id.netWorkErrView);
        mProgressBar = inflate.findViewById(R.id.progressBar);
        mRefreshRetryTv = inflate.findViewById(R.id.refreshRetryTv);
    }

    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mNetWorkErrView.setVisibility(View.GONE);
    }

    public void showError(OnClickListener clickListener) {
        mProgressBar.setVisibility(View.GONE);
        mNetWorkErrView.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener, and showLoading does not detach it.
        mRefreshRetryTv.setOnClickListener(clickListener);
    }
}
