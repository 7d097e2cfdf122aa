/*
 * Getter-only holder of a fixed-price card. It is shaped like the auction card plus salesType,
 * which is passed through unchecked. price is text, tagNames may be null, and width and height
 * stay 0 when absent.
 */
package com.mirero.jade.core.bean;

import java.util.List;

/**
 * Fixed-price product card of the recommendation feed.
 */
public class ProductNormalBean {
    private String productNo;
    private String name;
    private String price;
    private String coverImage;
    private int width;
    private int height;
    private int salesType;
    private List<String> tagNames;

    public String getProductNo() {
        return productNo;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSalesType() {
        return salesType;
    }

    public List<String> getTagNames() {
        return tagNames;
    }
}
