/*
 * Shows a progress bar with a percentage label whose left margin follows the progress as a share
 * of the view width. setProgress updates bar, text and margin; if the width is still zero, it sets
 * a flag so onLayout, after reading the measured width, replays the stored progress once.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirero.jade.ui.databinding.UiCrowProgressBinding;

public class CrowProgress extends FrameLayout
{
    private UiCrowProgressBinding mBinding;

    private int mWidth;
    // 是否需要绘制
    private boolean mPaint = false;
    /**
     * Last value passed to setProgress, replayed by onLayout when a deferred update is pending.
     */
    private int mProcess = 0;


    public CrowProgress(Context context)
    {
        super(context);
        init(context);
    }

    public CrowProgress(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CrowProgress(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        mBinding = UiCrowProgressBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Any width set through setViewWidth is replaced by the measured width on every layout
        // pass.
        mWidth = getMeasuredWidth();
        if (mPaint)
        {
            setProgress(mProcess);
            mPaint = false;
        }
    }

    public void setViewWidth(int width)
    {
        mWidth = width;
    }

    public void setProgress(int progress)
    {
        mProcess = progress;
        if (mWidth == 0)
        {
            mPaint = true;
        }
        mBinding.progressBar.setProgress(progress);
        mBinding.progressTv.setText(String.format("%d%%", progress));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.progressTv.getLayoutParams();
        // Multiplying before dividing keeps integer precision, e.g. width 400 and progress 25 give
        // 10000 / 100 = 100 pixels.
        params.leftMargin = mWidth * progress / 100;
        mBinding.progressTv.setLayoutParams(params);
    }
}
