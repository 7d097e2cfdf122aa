/*
 * Restyles a header as a RecyclerView scrolls. The listener adds up vertical scroll deltas and
 * turns the total into an alpha between 0 and 1 over transparentHeight. It then switches every
 * view in transparentViews, plus the optional title text, icon and search field, between a start
 * style and an end style. The text, icon and search field are set through their setters and should
 * be registered before scrolling begins. TranslateChangeListener hears only about flips between
 * the transparent and opaque states. resetView zeroes the offset and reapplies the styles at once.
 */
package com.mirero.jade.ui.recyclerview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.ui.R;

import java.util.List;

public class DiscolorScrollListener extends RecyclerView.OnScrollListener {

    private final List<View> transparentViews;
    private final int startColor;
    private final int endColor;
    private final int transparentHeight;
    /**
     * The offset is a running sum of dy values and is never read back from the RecyclerView, so
     * only setScrollYZero or resetView bring it back to 0.
     */
    private int mScrollY = 0;
    /**
     * Starts true to match an offset of 0, so no change event fires until scrolling first crosses
     * the threshold.
     */
    private boolean mTransparent = true;
    private TextView mTextView;
    private ImageView mImageView;
    private int mTextStartColor;
    private int mTextEndColor;
    private TextView mSearchTv;
    private int mImageStartIcon;
    private int mImageEndIcon;
    private TranslateChangeListener mTranslateChangeListener;

    public DiscolorScrollListener(int transparentHeight, int startColor, int endColor, List<View> transparentViews) {
        this.transparentHeight = transparentHeight;
        this.startColor = startColor;
        this.endColor = endColor;
        this.transparentViews = transparentViews;
    }

    /**
     * Unlike resetView, this leaves view styles untouched until the next scroll event.
     */
    public void setScrollYZero() {
        mScrollY = 0;
    }

    public void setTextDiscolor(TextView textView, int startColor, int endColor) {
        mTextView = textView;
        mTextStartColor = startColor;
        mTextEndColor = endColor;
    }

    public void setSearchTvDiscolor(TextView searchTv) {
        mSearchTv = searchTv;
    }

    public void setImageIcon(ImageView imageView, int startIcon, int endIcon) {
        mImageView = imageView;
        mImageStartIcon = startIcon;
        mImageEndIcon = endIcon;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mScrollY = mScrollY + dy;
        changeView();
    }

    private void changeView() {
        // For example, with transparentHeight 200: a total of 50 gives 0.25 (opaque), 15 gives
        // 0.075 (transparent), and 400 is capped at 1. A negative total gives a negative alpha and
        // therefore counts as transparent.
        final float mAlpha = Math.min(mScrollY / (float) transparentHeight, 1);
        boolean transparent = mAlpha < 0.1f;
        if (transparent != mTransparent) {
            mTransparent = transparent;

            if (mTranslateChangeListener != null) {
                mTranslateChangeListener.onChange(mTransparent);
            }
        }

        // Both stay 0 unless a search field is set, and a resId of 0 skips the search restyling
        // below.
        int resId = 0;
        int bgColor = 0;
        for (View anim : transparentViews) {
            // When opaque, views fade in with the computed alpha and take the end colors and icon.
            if (!mTransparent) {
                anim.setAlpha(mAlpha);
                anim.setBackgroundColor(endColor);
                if (mTextView != null) {
                    mTextView.setTextColor(mTextEndColor);
                }
                if (mImageView != null) {
                    mImageView.setImageResource(mImageEndIcon);
                }
                if (mSearchTv != null) {
                    resId = R.drawable.ui_small_search;
                    bgColor = Color.parseColor("#F4F4F4");
                    mSearchTv.setTextColor(Color.parseColor("#CCCCCC"));
                }
            } else {
                // When transparent, views are forced to full alpha with the start background.
                anim.setAlpha(1);
                anim.setBackgroundColor(startColor);
                if (mTextView != null) {
                    mTextView.setTextColor(mTextStartColor);
                }
                if (mImageView != null) {
                    mImageView.setImageResource(mImageStartIcon);
                }
                if (mSearchTv != null) {
                    resId = R.drawable.ui_small_search_white;
                    bgColor = Color.parseColor("#40FFFFFF");
                    mSearchTv.setTextColor(Color.WHITE);
                }
            }

            // This runs inside the loop, so the search field is rebuilt once per transparent view;
            // if transparentViews is empty, nothing is restyled, not even the text or the icon.
            if (resId != 0 && mSearchTv != null) {
                Drawable drawable = ContextCompat.getDrawable(mSearchTv.getContext(), resId);
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's existing bounds, so the bounds must
                    // be set to its intrinsic minimum size or it would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                mSearchTv.setCompoundDrawables(drawable, null, null, null);

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(bgColor);
                // The radius is in raw pixels and is not converted from dp.
                gradientDrawable.setCornerRadius(18);
                mSearchTv.setBackground(gradientDrawable);
            }
        }
    }

    /**
     * Restyles immediately, and may notify the listener if the state flips back to transparent.
     */
    public void resetView() {
        mScrollY = 0;
        changeView();
    }

    public void setTranslateChangeListener(TranslateChangeListener translateChangeListener) {
        mTranslateChangeListener = translateChangeListener;
    }

    /**
     * Reflects the last computed state; it is true before any scroll.
     */
    public boolean isTransparent() {
        return mTransparent;
    }

    public interface TranslateChangeListener {

        void onChange(boolean transparent);
    }
}
