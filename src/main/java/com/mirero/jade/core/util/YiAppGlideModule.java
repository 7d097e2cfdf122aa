package com.mirero.jade.core.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Annotated so Glide's annotation processor generates the app-wide Glide API for this module.
 */
@GlideModule
public class YiAppGlideModule extends AppGlideModule {
}
