/*
 * Banner image loader that passes each image to GlideUtil with the shared placeholder drawable.
 */
package com.mirero.jade.ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.banner.loader.ImageLoader;

/**
 * 用Glide加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object uri, ImageView imageView) {
        // The uri is cast to String, so passing any other non-null type throws ClassCastException.
        GlideUtil.loadImage((String) uri,imageView,R.drawable.ui_placeholder);

    }
}
