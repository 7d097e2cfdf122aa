/*
 * Adapts the customer-service SDK's image loader interface to Glide. The SDK asks for an image by
 * uri and size, Glide decodes it as a bitmap into a one-off target, and the bitmap or a failure
 * goes back through the SDK's listener. The sync call always answers null, so every image reaches
 * the SDK through the asynchronous path.
 */
package com.mirero.jade.im.qiyu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the customer-service SDK's images with Glide, on the application context.
 */
public class QiyuImageLoader implements UnicornImageLoader {
    private final Context mContext;

    public QiyuImageLoader(Context context) {
        // The application context is kept so the loader does not hold on to the activity or
        // service it was built with. A context whose application context is null is kept as given.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Glide's memory cache is not reachable synchronously here, so the SDK always goes through loadImage.
     */
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        // A width or height of zero or less means no size was asked for, and SIZE_ORIGINAL lets
        // Glide use the image's own size for that side. For example, width 0 and height 200
        // becomes SIZE_ORIGINAL x 200.
        int w = width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        int h = height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        Glide.with(mContext).asBitmap().load(uri).into(new CustomTarget<Bitmap>(w, h) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // The failure reaches the SDK as an exception carrying the uri; Glide's error
                    // drawable is not passed on.
                    listener.onLoadFailed(new IllegalStateException("image load failed: " + uri));
                }
            }

            // Nothing to release: the bitmap was only handed to the listener, and this target
            // holds no view.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
