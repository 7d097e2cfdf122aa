/*
 * Holds the display fields of one supplier shop; each setter stores its argument and each getter
 * returns it unchanged, with all four properties null until set.
 */
package com.mirero.jade.seller.provider.bean;

import com.mirero.jade.seller.publish.bean.ShopImage;

/**
 * A supplier shop as shown when a seller assigns an order to it.
 */
public class SupplyBean {
    private String shopName;
    private String categoryName;
    private String phone;
    /**
     * ShopImage is the same type ShopInfoBean uses for the seller's own shop image.
     */
    private ShopImage image;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ShopImage getImage() {
        return image;
    }

    public void setImage(ShopImage image) {
        this.image = image;
    }
}
