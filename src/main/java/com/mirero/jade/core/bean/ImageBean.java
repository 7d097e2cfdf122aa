/*
 * Getter-only holder. w and h stay 0 when absent, so any aspect-ratio division has to guard
 * against zero.
 */
package com.mirero.jade.core.bean;

/**
 * An image with its pixel size (w, h), for the home header tiles and grids.
 */
public class ImageBean {
    private String url;
    private int w;
    private int h;

    public String getUrl() {
        return url;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
