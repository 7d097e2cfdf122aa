/*
 * Static helpers that load images into views through Glide, each pairing a model source with a
 * fixed set of options: circular or bordered heads, rounded corners, placeholders, or base64 data.
 * Every ImageView loader first calls isAvailable and silently returns when the view or its
 * Activity is gone; loadImageAsBackground has no such check. The loadImage, loadImageRound and
 * loadImageTopRound variants pass the url through OssImageUtils.jointImageUrl, optionally with a
 * size string, while the other loaders use the url unchanged. Radii and border widths are given in
 * dp and converted with SizeUtils.dp2px, except in the CornerType overload of loadImageRound.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mirero.jade.core.R;
import com.mirero.jade.core.glide.BorderRoundTransformation;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {

    /**
     * Shared by every loadUserHead call. The default head drawable covers both loading and
     * failure, and circleCrop clips the result to a circle.
     */
    private static final RequestOptions sHeadRequestOptions = new RequestOptions().placeholder(R.drawable.core_default_head).error(R.drawable.core_default_head).circleCrop();

    /**
     * 加载用户头像
     * @param url 头像地址
     * @param iv  头像
     */
    public static void loadUserHead(String url, ImageView iv) {
        // Glide rejects loads started for a destroyed Activity, so the guard returns before
        // Glide.with is reached.
        if (!isAvailable(iv)) return;
        Glide.with(iv.getContext()).load(url).apply(sHeadRequestOptions).into(iv);
    }

    /**
     * 加载用户头像加边框
     * @param url 头像地址
     * @param iv  头像
     */
    public static void loadUserHeadWithBorder(String url, ImageView iv) {
        // Defaults to a 1 dp border in mid gray.
        loadUserHeadWithBorder(url, iv, 1, Color.parseColor("#8c8c8c"));
    }

    /**
     * 加载用户头像加边框
     * @param url         头像地址
     * @param iv          头像
     * @param strokeWidth 边框宽 dp
     * @param strokeColor 边框颜色
     */
    public static void loadUserHeadWithBorder(String url, ImageView iv, int strokeWidth, int strokeColor) {
        if (!isAvailable(iv)) return;
        // There is no circleCrop here. The wasabeef transformation both crops to a circle and
        // draws the border, with the border width converted from dp to pixels first.
        RequestOptions opts = RequestOptions.bitmapTransform(new CropCircleWithBorderTransformation(SizeUtils.dp2px(strokeWidth), strokeColor)).placeholder(R.drawable.core_default_head).error(R.drawable.core_default_head);
        Glide.with(iv.getContext()).load(url).apply(opts).into(iv);
    }

    public static void loadImageRoundWithBorder(String url, ImageView iv, int radius) {
        loadImageRoundWithBorder(url, iv, radius, Color.parseColor("#d9d9d9"));
    }

    public static void loadImageRoundWithBorder(String url, ImageView iv, int radius, int strokeColor) {
        if (!isAvailable(iv)) return;
        // The radius is given in dp and converted here, the other size arguments are fixed, and
        // all corners are passed. The placeholder is core_user_head, not the default head used by
        // the user-head loaders.
        RequestOptions ops = RequestOptions.bitmapTransform(new BorderRoundTransformation(Utils.getApp(), SizeUtils.dp2px(radius), 0, SizeUtils.dp2px(1), strokeColor, BorderRoundTransformation.CORNER_ALL)).placeholder(R.drawable.core_user_head).error(R.drawable.core_user_head);
        Glide.with(iv.getContext()).load(url).apply(ops).into(iv);
    }

    public static void loadImage(String url, ImageView iv){
        if (!isAvailable(iv)) return;
        // No placeholder or error drawable is set, so the view is blank while loading and after a
        // failure.
        Glide.with(iv.getContext()).load(OssImageUtils.jointImageUrl(url)).into(iv);
    }

    public static void loadImage(String url, ImageView iv, @DrawableRes int placeholderId) {
        // "mid" is the size passed to jointImageUrl when the caller gives none.
        loadImage(url, iv, "mid", placeholderId);
    }

    public static void loadImage(String url, ImageView iv, String size, @DrawableRes int placeholderId) {
        // Unlike the two-argument overload, an empty url loads null so the fallback image is shown.
        if (!isAvailable(iv)) return;
        Glide.with(iv.getContext()).load(TextUtils.isEmpty(url) ? null : OssImageUtils.jointImageUrl(url, size)).placeholder(placeholderId).error(placeholderId).fallback(placeholderId).into(iv);
    }

    /**
     * 加载base64图片
     */
    public static void loadBase64Image(String base64String, ImageView iv, @DrawableRes int placeholderId) {
        if (!isAvailable(iv)) return;
        try {
            // An empty string goes straight to loading the placeholder resource itself, without
            // trying to decode anything.
            if (TextUtils.isEmpty(base64String)) {
                Glide.with(iv.getContext()).load(placeholderId).into(iv);
                return;
            }
            String cleanBase64 = cleanBase64String(base64String);
            // Base64.decode throws IllegalArgumentException on malformed input, and the catch
            // below turns that into the placeholder.
            byte[] imageBytes = Base64.decode(cleanBase64, Base64.DEFAULT);
            // The decoded bytes go through Glide's byte-array loader. Bytes that are not a valid
            // image fall to the error drawable.
            Glide.with(iv.getContext()).load(imageBytes).placeholder(placeholderId).error(placeholderId).fallback(placeholderId).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
            // 解码失败时显示默认图片
            Glide.with(iv.getContext()).load(placeholderId).into(iv);
        }
    }

    /**
     * 清理base64字符串，移除可能的前缀和空白字符
     */
    private static String cleanBase64String(String base64String) {
        // A null input returns null. The only caller in this class has already screened out empty
        // strings.
        if (base64String == null) {
            return null;
        }
        String cleaned = base64String.trim();

        // Strips a data URI header. For "data:image/png;base64,AB CD", the index of "base64," is
        // found and 7, its length, is added, leaving "AB CD". If the header lacks "base64," it is
        // left in place.
        if (cleaned.startsWith("data:image")) {
            int commaIndex = cleaned.indexOf("base64,");
            if (commaIndex != -1) {
                cleaned = cleaned.substring(commaIndex + 7);
            }
        }

        // Removes every whitespace character, including line breaks inside the payload, so "AB CD"
        // becomes "ABCD".
        cleaned = cleaned.replaceAll("\\s", "");

        return cleaned;
    }

    public static boolean isAvailable(ImageView iv) {
        // A null view or null context counts as unavailable. Otherwise liveness is decided by
        // ActivityUtils.isActivityAlive on the view's context.
        if ( iv == null || iv.getContext() == null) {
            return false;
        }
        // 检查 Activity 是否存活
        return ActivityUtils.isActivityAlive(iv.getContext());
    }

    public static void loadImageRound(String url, ImageView iv, int radius) {
        // Passes 0 as both the placeholder and the error id.
        loadImageRound(url, iv, radius, 0);
    }

    public static void loadImageRound(String url, ImageView iv, int radius, @DrawableRes int placeholderId) {
        loadImageRound(url, iv, "mid", radius, placeholderId);
    }

    public static void loadImageRound(String url, ImageView iv, String size, int radius, @DrawableRes int placeholderId) {
        if (!isAvailable(iv)) return;
        RoundedCorners roundedCorners = new RoundedCorners(SizeUtils.dp2px(radius));
        // CenterCrop runs first so the corners are rounded on the cropped bitmap that fills the
        // view. In the opposite order, the crop could cut the rounded corners away.
        MultiTransformation<Bitmap> bitmapMultiTransformation = new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners);
        Glide.with(iv.getContext()).load(OssImageUtils.jointImageUrl(url, size)).placeholder(placeholderId).error(placeholderId).apply(RequestOptions.bitmapTransform(bitmapMultiTransformation)).into(iv);
    }

    public static void loadImageTopRound(String url, ImageView iv, int radius, @DrawableRes int placeholderId) {
        if (!isAvailable(iv)) return;
        // Rounds only the top two corners, with the radius converted from dp and a margin of 0.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(SizeUtils.dp2px(radius), 0, RoundedCornersTransformation.CornerType.TOP);
        MultiTransformation<Bitmap> bitmapMultiTransformation = new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners);
        Glide.with(iv.getContext()).load(OssImageUtils.jointImageUrl(url)).placeholder(placeholderId).error(placeholderId).apply(RequestOptions.bitmapTransform(bitmapMultiTransformation)).into(iv);
    }

    public static void loadImageRound(String url, ImageView iv, int radius, RoundedCornersTransformation.CornerType type, @DrawableRes int placeholderId) {
        if (!isAvailable(iv)) return;
        // Here the radius is passed unconverted, so this overload expects pixels, and type picks
        // which corners are rounded. The url is also joined without a size.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(radius, 0, type);
        MultiTransformation<Bitmap> bitmapMultiTransformation = new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners);
        Glide.with(iv.getContext()).load(OssImageUtils.jointImageUrl(url)).placeholder(placeholderId).error(placeholderId).apply(RequestOptions.bitmapTransform(bitmapMultiTransformation)).into(iv);
    }

    public static void loadImageAsBackground(Context context, View targetView, String url) {
        // Uses the caller's context and the raw url. DiskCacheStrategy.ALL caches both the source
        // and the decoded result, and dontAnimate drops the transition. CustomTarget's no-argument
        // constructor asks for the original image size, since there is no ImageView to measure.
        Glide.with(context).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The drawable becomes the view's background, so it is stretched to the view's
                // bounds.
                targetView.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

}
