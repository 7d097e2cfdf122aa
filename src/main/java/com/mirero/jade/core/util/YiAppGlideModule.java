/*
 * Registers an app-wide Glide module that replaces the GlideUrl-to-InputStream loader with an HTTP
 * loader. Each request URL first passes through WebViewHelper.localUrl before loading. Glide
 * builds the loader from the factory, and buildLoadData wraps the rewritten string in a new
 * GlideUrl before handing it to the normal HTTP load path.
 */
package com.mirero.jade.core.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.mirero.jade.h5.helper.WebViewHelper;

import java.io.InputStream;

@GlideModule
public class YiAppGlideModule extends AppGlideModule {

    /** Each network load goes to the server of the "jade.server" setting when it names one, the path kept. */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes the default GlideUrl loaders, so every GlideUrl load goes through this
        // factory.
        registry.replace(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                        // The new GlideUrl is built from the string alone, so headers on the
                        // incoming GlideUrl are not passed on. The load data is keyed by the
                        // rewritten URL.
                        return super.buildLoadData(new GlideUrl(WebViewHelper.localUrl(url.toStringUrl())), width, height, options);
                    }
                };
            }
        });
    }
}
