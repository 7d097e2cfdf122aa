/*
 * Adapts the customer-service SDK's GIF loading callback onto Glide.
 */
package com.mirero.jade.im.qiyu;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornGifImageLoader;

/**
 * Shows the customer-service SDK's GIFs with Glide.
 */
public class QiyuGifImagerLoader implements UnicornGifImageLoader {
    private final Context mContext;

    public QiyuGifImagerLoader(Context context) {
        // Keeps the application context when there is one, so the loader does not hold an
        // activity; loads are then tied to the app's lifetime rather than a screen's.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void loadGifImage(String url, ImageView imageView, String imageName) {
        // A null view is ignored rather than passed to Glide.
        if (imageView == null) {
            return;
        }
        Glide.with(mContext).asGif().load(url).into(imageView);
    }
}
