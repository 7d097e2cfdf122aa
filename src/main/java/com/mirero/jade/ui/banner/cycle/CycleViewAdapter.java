/*
 * Supplies the banner pager's pages and maps endless page positions back to list items. Each page
 * is an ImageView that either the set ImageLoader or Glide creates and fills, and a click on it
 * reports the item's list index. With two or more items the page count is count * LOOP_FACTOR, and
 * getRealPosition folds any page back into the list. CycleViewPager depends on that to start
 * mid-range. The loader is read when a page is built, while the click listener is read at click
 * time, so a listener set after pages exist still takes effect.
 */
package com.mirero.jade.ui.banner.cycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mirero.jade.ui.banner.loader.ImageLoader;

import java.util.List;

/**
 * Endless picture pages: with two or more items the page count is far larger than the list and
 * each page shows item (position % size), so the pager can keep turning forwards.
 */
public class CycleViewAdapter extends PagerAdapter {
    /**
     * With 3 items the pager sees 30000 pages; with 0 or 1 item the count is left unmultiplied, so
     * a single picture does not loop.
     */
    static final int LOOP_FACTOR = 10000;

    private final Context context;
    private final List<?> items;
    private ImageLoader imageLoader;
    private OnBannerClickListener onBannerClickListener;

    public CycleViewAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Without a loader each item is taken as an image URL and loaded with Glide.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public int getRealCount() {
        // A null list counts as empty, so getCount gives 0 and no page is ever built from it.
        return items == null ? 0 : items.size();
    }

    public int getRealPosition(int position) {
        int count = getRealCount();
        // Example: with 3 items, page 30001 gives 30001 % 3 = 2. An empty list gives 0 instead of
        // dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? count * LOOP_FACTOR : count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Captured by the click handler below, so clicks report the list index, not the page index
        // in the endless range.
        final int realPosition = getRealPosition(position);
        Object item = items.get(realPosition);
        ImageView imageView;
        if (imageLoader != null) {
            imageView = imageLoader.createImageView(context);
            imageLoader.displayImage(context, item, imageView);
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(item).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(realPosition);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, which is also why
        // isViewFromObject can compare by identity.
        container.removeView((View) object);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
