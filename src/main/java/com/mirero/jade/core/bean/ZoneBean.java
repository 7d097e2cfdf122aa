/*
 * Getter-only rectangle. For a tile shown at half its w, a zone at x 100 with width 50 maps to x
 * 50 with width 25 on screen.
 */
package com.mirero.jade.core.bean;

/**
 * A tappable area of a tile image: origin (x, y) and size, in the image's pixels.
 */
public class ZoneBean {
    private int x;
    private int y;
    private int width;
    private int height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
