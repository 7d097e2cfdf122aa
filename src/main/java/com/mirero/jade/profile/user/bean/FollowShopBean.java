/*
 * Plain holder of the three strings of a followed-shop entry, stored and returned as given with no
 * checks, null included.
 */
package com.mirero.jade.profile.user.bean;

/**
 * One followed shop of queryFollowRecord: its picture, its name and the link that opens it.
 */
public class FollowShopBean {
    private String shopName;
    private String shopImage;
    private String shopUrl;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }
}
