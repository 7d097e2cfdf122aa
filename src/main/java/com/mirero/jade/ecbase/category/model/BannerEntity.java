/*
 * Has getters only, so neither the image nor the link can be changed through this class's own
 * methods.
 */
package com.mirero.jade.ecbase.category.model;

import java.io.Serializable;

/**
 * The banner of the category page's resource slot: image and the link it opens.
 */
public class BannerEntity implements Serializable {
    private String image;
    private String jumpUrl;

    public String getImage() {
        return image;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
