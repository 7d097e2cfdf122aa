/*
 * Getter-only holder of a crowdfunding card. targetValue is a long, so a fen amount above
 * 2,147,483,647 (about 21.47 million yuan) still fits. crowdfundProcess is read as received, with
 * no range check here.
 */
package com.mirero.jade.core.bean;

/**
 * Crowdfunding project card of the recommendation feed; targetType 0 is an amount in fen, otherwise a number of orders.
 */
public class ProductCrowBean {
    private String productNo;
    private String name;
    private String coverImage;
    private int width;
    private int height;
    private int crowdfundProcess;
    private int targetType;
    private long targetValue;

    public String getProductNo() {
        return productNo;
    }

    public String getName() {
        return name;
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

    public int getCrowdfundProcess() {
        return crowdfundProcess;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTargetValue() {
        return targetValue;
    }
}
