/*
 * Holds one gallery entry as a plain serializable value: its type code, URL, storage key and pixel
 * size, all written and read through bean accessors that never check or convert anything.
 */
package com.mirero.jade.ui.widget.goodmedia;

import java.io.Serializable;

/**
 * One picture or video of a product's gallery: type 3 is a picture, 4 a video
 * (GoodMediaFragment.VIDEO_MEDIA); path is its URL, ossName its storage key.
 */
public class MediaShowBean implements Serializable {
    /**
     * The class is Serializable, so every field added here must itself be serializable, or writing
     * an instance fails at run time.
     */
    private int type;
    private String path;
    private String ossName;
    /**
     * Width and height stay 0 until they are set, and nothing here compares them with each other
     * or with the media behind path.
     */
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOssName() {
        return ossName;
    }

    public void setOssName(String ossName) {
        this.ossName = ossName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
