/*
 * Plain bean pairing an image string with a jump URL string, both set and read through accessors.
 */
package com.mirero.jade.ecbase.category.model;

public class ResourcePosition {
    private String image;
    private String jumpUrl;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
