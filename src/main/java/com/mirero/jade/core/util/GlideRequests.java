/*
 * Specializes Glide's RequestManager so that every request it starts comes back typed as
 * GlideRequest instead of a plain RequestBuilder. Entry points either construct a GlideRequest
 * directly in as() or call the superclass method and cast its result. The casts hold because the
 * superclass builds its typed, load and download requests through as(), which this class
 * overrides. Default options given to the manager pass through setRequestOptions, which converts
 * them to GlideOptions before storing them, so later requests inherit options of that type.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Glide 请求管理类
 */
public class GlideRequests extends RequestManager{
    /**
     * The superclass constructor reads Glide's default options through setRequestOptions, so the
     * GlideOptions conversion at the bottom of the class already applies to them.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * 以某种资源类型执行所有请求
     * 比如:asBitmap会导致所有请求都返回Bitmap对象,
     * 而asDrawable则会使所有请求都返回Drawable对象
     * @param resourceClass 资源类型
     * @return 对应该资源类型的请求构造器对象
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // This is the single place where the GlideRequest type is created. The superclass's
        // asBitmap, asGif, asDrawable, asFile, load and download all reach this method.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    /**
     * Merges the given options into the current defaults rather than replacing them. The
     * synchronized modifier matches the superclass method, and the cast works because the
     * superclass returns this manager.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Replaces the defaults outright. The superclass routes the new options through
     * setRequestOptions, so they are stored as GlideOptions.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The listener is attached to every request this manager starts afterwards. The manager is
     * cast back so calls can be chained.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(@NonNull RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * bitmap类型返回
     * @return req
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The raw cast is needed because super returns RequestBuilder<Bitmap>, but the runtime
        // object is the GlideRequest built by as(Bitmap.class).
        return (GlideRequest) super.asBitmap();
    }

    /**
     * GIF类型返回
     * @return req
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    /**
     * Drawable类型返回
     * @return req
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * 使用Bitmap加载图片
     * @param bitmap 图片
     * @return Drawable类型请求
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Like the other load overloads, this goes through asDrawable(), so the request yields a
        // Drawable whatever the model type.
        return (GlideRequest) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Kept deprecated so the signature matches the superclass method it overrides.
     */
    @NonNull
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * Catch-all model overload. Glide chooses a loader at run time from the model's class, so an
     * unsupported type fails when the load runs, not here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * Returns a File request. download(model) below is this call followed by load(model).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * Keeps the stored defaults of type GlideOptions. An instance of that type is stored as it is,
     * while any other RequestOptions is applied onto a fresh GlideOptions, which then carries the
     * given settings.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions((new GlideOptions()).apply(toSet));
        }

    }
}
