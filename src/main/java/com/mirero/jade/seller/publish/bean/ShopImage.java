/*
 * Plain data holder for a shop's background image and logo values, both kept as strings and read
 * or replaced only through their getter and setter pairs.
 */
package com.mirero.jade.seller.publish.bean;

public class ShopImage {
    /**
     * shopBackImage : 店铺背景图
     * shopLogo : 店铺Logo
     */

    private String shopBackImage;
    private String shopLogo;

    public String getShopBackImage() {
        return shopBackImage;
    }

    public void setShopBackImage(String shopBackImage) {
        this.shopBackImage = shopBackImage;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }
}
