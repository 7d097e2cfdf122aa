/*
 * A Glide transformation that paints the source through a shader into a rounded rectangle on a
 * pooled bitmap of the same size. When a border width is set, it also strokes that rectangle in
 * the border colour. equals, hashCode and updateDiskCacheKey depend on the same five parameters,
 * so Glide reuses cached output only for an identical configuration.
 */
package com.mirero.jade.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image and draws a border of the given width and colour along them.
 * Sizes are in pixels; margin insets the image from the output's edges.
 */
public class BorderRoundTransformation extends BitmapTransformation {

    /**
     * All four corners rounded.
     */
    public static final int CORNER_ALL = 0;

    private static final String ID = "com.mirero.jade.core.glide.BorderRoundTransformation";

    private final int mRadius;
    private final int mMargin;
    private final int mBorderWidth;
    private final int mBorderColor;
    private final int mCornerType;

    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int cornerType) {
        mRadius = radius;
        mMargin = margin;
        mBorderWidth = borderWidth;
        mBorderColor = borderColor;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result takes the source bitmap's own width and height, not outWidth and outHeight,
        // so any resizing has to happen in a transformation applied before this one.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // BitmapPool.get hands back a cleared bitmap. setHasAlpha(true) keeps the area outside the
        // rounded rectangle transparent even when the reused bitmap was opaque.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader works in the source's coordinates and the output has the same size, so the
        // image is cut to the inset rectangle rather than scaled into it. CLAMP only repeats edge
        // pixels beyond the source's bounds.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A stroke is centred on its path, so the rectangle is inset by half the border width.
        // With width 4, margin 0 and a 100 by 100 image, the rectangle spans 2 to 98 and the
        // stroke covers 0 to 4 and 96 to 100, ending exactly at the edges.
        float half = mBorderWidth / 2f;
        RectF rect = new RectF(mMargin + half, mMargin + half, width - mMargin - half, height - mMargin - half);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        // With width 0, no border is drawn and the image is inset by margin only.
        if (mBorderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorderWidth);
            border.setColor(mBorderColor);
            canvas.drawRoundRect(rect, mRadius, mRadius, border);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderRoundTransformation)) {
            return false;
        }
        BorderRoundTransformation other = (BorderRoundTransformation) o;
        return other.mRadius == mRadius && other.mMargin == mMargin && other.mBorderWidth == mBorderWidth
                && other.mBorderColor == mBorderColor && other.mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Hashes the same text as the disk cache key, so equal instances always hash alike.
        return (ID + mRadius + "_" + mMargin + "_" + mBorderWidth + "_" + mBorderColor + "_" + mCornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The underscores keep the numbers apart: radius 1 with margin 23 and radius 12 with
        // margin 3 would otherwise give the same bytes. Any change to this text makes previously
        // cached results on disk miss.
        messageDigest.update((ID + mRadius + "_" + mMargin + "_" + mBorderWidth + "_" + mBorderColor + "_" + mCornerType)
                .getBytes(Charset.forName("UTF-8")));
    }
}
