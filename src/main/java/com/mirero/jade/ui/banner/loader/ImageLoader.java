/*
 * Lets callers choose how banner items are drawn: CycleViewAdapter asks createImageView for the
 * page view, then displayImage to fill it with the item.
 */
package com.mirero.jade.ui.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item (a URL or other path object) into the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
