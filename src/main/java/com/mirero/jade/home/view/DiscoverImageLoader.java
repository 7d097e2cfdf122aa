/*
 * Banner image loader that draws each path with corner radius 8 and the standard placeholder; path
 * must be a String because it is cast directly.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.widget.ImageView;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.banner.loader.ImageLoader;

public class DiscoverImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImageRound((String) path, imageView,8, R.drawable.ui_placeholder);
    }
}
