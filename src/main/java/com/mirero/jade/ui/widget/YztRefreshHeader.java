/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a single Lottie animation. The
 * animation plays only while the refresh runs: the layout calls onStartAnimator to start it and
 * onFinish to stop it and rewind to the first frame. The drag-progress callbacks are empty, so
 * nothing moves during the pull itself. State changes go to an optional listener set with
 * setOnStateChangedListener.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.mirero.jade.ui.R;

public class YztRefreshHeader extends LinearLayout implements RefreshHeader {
    private LottieAnimationView mLoadingView;
    private OnHeaderStateChangedListener stateChangeListener;

    public YztRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The view is inflated against this layout only for its layout params, then added by hand and
     * centred by the gravity. Every constructor calls this, so mLoadingView is set before any
     * callback runs.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        mLoadingView = (LottieAnimationView) LayoutInflater.from(context).inflate(R.layout.ui_refresh_loading_header, this, false);
        addView(mLoadingView);
    }

    public YztRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YztRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide in with the content rather than stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mLoadingView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The view is reset only if it is still running. The returned 50 is the number of
        // milliseconds the layout waits after finishing before it closes the header.
        if (mLoadingView.isAnimating()) {
            mLoadingView.cancelAnimation();
            mLoadingView.setProgress(0);
        }
        return 50;
    }

    public void setOnStateChangedListener(OnHeaderStateChangedListener stateChangedListener) {
        stateChangeListener = stateChangedListener;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the new state is passed on; the old state and the layout are dropped, and nothing
        // happens when no listener is set.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChanged(newState);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    public interface OnHeaderStateChangedListener {
        void onStateChanged(RefreshState refreshState);
    }
}
