/*
 * Callers implement this to load the image at url into an ImageView.
 */
package com.mirero.jade.ui.widget.avatarlayout;

import android.widget.ImageView;

/**
 * 用来实现图片加载的接口，用户使用时需要实现该接口，提供项目对应的图片加载库
 */
public interface ImageLoader {

    void loadImage(String url, ImageView image);
}
