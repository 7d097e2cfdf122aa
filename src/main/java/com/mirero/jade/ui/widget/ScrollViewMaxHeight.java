/*
 * A NestedScrollView whose height can be capped by the maxHeight attribute of the
 * MaxHeightScrollView styleable, read once at construction.
 */
package com.mirero.jade.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.mirero.jade.ui.R;

public class ScrollViewMaxHeight extends NestedScrollView {
    private int mMaxHeight;

    /**
     * This constructor skips reading attributes, so mMaxHeight stays 0 and no cap applies.
     */
    public ScrollViewMaxHeight(Context context) {
        super(context);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ScrollViewMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive cap replaces the parent's height constraint with AT_MOST of the cap. Content
        // 500px tall under a 300px cap measures 300px and scrolls. Zero, or the negative layout
        // constants, leave measuring unchanged.
        if (mMaxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
