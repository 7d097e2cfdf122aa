/*
 * Data holder for a banner-style resource slot: an image string and a jump URL string, both null
 * until set.
 */
package com.mirero.jade.category.entity;

/**
 * Description: 资源位
 */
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
