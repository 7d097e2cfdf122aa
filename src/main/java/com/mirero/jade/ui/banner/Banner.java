/*
 * Wraps a CycleViewPager and lays a row of dots over its bottom edge. The setters only store
 * options. start() copies the images into a new CycleViewAdapter, applies the loader, click bridge
 * and delay, rebuilds the dots, and turns pages only when there are two or more images, so options
 * changed afterwards need another start(). Page changes from the pager recolour the dots and are
 * passed on to an optional outside listener.
 */
package com.mirero.jade.ui.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mirero.jade.ui.banner.cycle.CycleViewAdapter;
import com.mirero.jade.ui.banner.cycle.CycleViewPager;
import com.mirero.jade.ui.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless auto-turning picture carousel with a row of dots: set a loader, the images, then start().
 */
public class Banner extends FrameLayout {
    /**
     * setupIndicator reads these codes. The style is compared only with NOT_INDICATOR, so any
     * other value draws dots.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int INDICATOR_LEFT = 5;
    public static final int INDICATOR_CENTER = 6;
    public static final int INDICATOR_RIGHT = 7;

    private final CycleViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = INDICATOR_CENTER;
    /**
     * Passed to the pager on each start(), so a later change takes effect only at the next
     * start().
     */
    private int delayTime = 2000;
    private OnBannerListener onBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CycleViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.setMargins(margin, margin, margin, margin);
        addView(indicator, params);
        // This listener is set only once. Outside listeners go through onPageChangeListener
        // instead of replacing it, so the dots always follow the page.
        viewPager.setOnPageChangeListenerCompat(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The position goes straight to selectDot; a value outside the dot range leaves
                // every dot dim.
                selectDot(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 6 dp at density 2.75 is 16.5 + 0.5, which
        // gives 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // Clears first, so each call replaces the whole list; passing null leaves it empty.
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Shows the images set so far and starts turning them (when there are two or more).
     */
    public Banner start() {
        // Stops turning before the adapter is swapped, so the timer does not act on the old pages.
        viewPager.stopScroll();
        // A copy, so a setImages call after start() does not change what the pager shows.
        CycleViewAdapter adapter = new CycleViewAdapter(getContext(), new ArrayList<>(images));
        adapter.setImageLoader(imageLoader);
        adapter.setOnBannerClickListener(new CycleViewAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(position);
                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setDelayTime(delayTime);
        setupIndicator();
        // A single image, or none, stays still and shows no dots.
        if (images.size() > 1) {
            viewPager.startScroll();
        }
        return this;
    }

    public void startAutoPlay() {
        // Uses the same two-image rule as start(), so a lone image never turns.
        if (images.size() > 1) {
            viewPager.startScroll();
        }
    }

    public void stopAutoPlay() {
        viewPager.stopScroll();
    }

    private void setupIndicator() {
        indicator.removeAllViews();
        if (bannerStyle == NOT_INDICATOR || images.size() <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        // For example, INDICATOR_RIGHT places the dots at the bottom end; any value other than
        // LEFT or RIGHT centres them.
        int gravity = indicatorGravity == INDICATOR_LEFT ? Gravity.START
                : indicatorGravity == INDICATOR_RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot's size on each side leaves a full dot's gap between neighbours; at 6 dp
            // that is 3 dp per side.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicator.addView(dot, params);
        }
        // The first dot starts as selected, matching the newly set adapter.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Builds a new oval for every child on each call: opaque white for the selected dot,
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turning when the view leaves the window. Nothing here restarts it on reattach,
        // so callers use startAutoPlay.
        viewPager.stopScroll();
        super.onDetachedFromWindow();
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
