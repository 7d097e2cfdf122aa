/*
 * Adds one x-oss-process query parameter to an image URL: a named style, a video snapshot, a
 * resize to a width, or the watermark style. Every public method ends in join, which decides
 * whether the URL changes at all.
 */
package com.mirero.jade.core.util;

import android.text.TextUtils;

import com.mirero.jade.core.bean.OssImageState;

/**
 * Adds the OSS image-processing parameter to an image URL: a size style ({@link OssImageState}),
 * the first frame of a video, or the watermark style.
 */
public final class OssImageUtils {

    private static final String PROCESS = "x-oss-process=";
    private static final String WATER_STYLE = "style/water";

    private OssImageUtils() {
    }

    /**
     * The medium-size image.
     */
    public static String jointImageUrl(String url) {
        return jointImageUrl(url, OssImageState.MID_IMAGE);
    }

    /**
     * The image in the given size (max, mid, min), or a video's first frame (videoImage).
     * Local paths, URLs that already carry a process parameter, and empty text stay as they are.
     */
    public static String jointImageUrl(String url, @OssImageState String size) {
        // A null or empty size also returns the URL unchanged, before join is reached.
        if (TextUtils.isEmpty(size)) {
            return url;
        }
        if (OssImageState.VIDEO_IMAGE.equals(size)) {
            return join(url, "video/snapshot,t_0,f_jpg,m_fast");
        }
        return join(url, "style/" + size);
    }

    /**
     * The image scaled to the given width in pixels.
     */
    public static String jointImageUrl(String url, int width) {
        return join(url, "image/resize,w_" + width);
    }

    /**
     * The full image with the watermark.
     */
    public static String jointWater(String url) {
        return join(url, WATER_STYLE);
    }

    private static String join(String url, String process) {
        // Only http and https URLs without a process parameter are changed, so a URL is never
        // processed twice.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains(PROCESS)) {
            return url;
        }
        // Appends with ? or &, as the URL needs. With width 300, a URL without a query gains
        // ?x-oss-process=image/resize,w_300; one that already has a query gains the same after &.
        return url + (url.contains("?") ? "&" : "?") + PROCESS + process;
    }
}
