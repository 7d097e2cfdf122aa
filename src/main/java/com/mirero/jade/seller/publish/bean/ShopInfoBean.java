/*
 * Holds the seller shop's profile as mutable properties and shares the ShopImage type with
 * SupplyBean. Nothing is derived, so each getter returns what its setter stored, and object fields
 * are null until set.
 */
package com.mirero.jade.seller.publish.bean;

/**
 * The seller's own shop: name, images, fans, after-sale address, main category and whether it may publish supplier goods.
 */
public class ShopInfoBean {
    private String shopName;
    private ShopImage shopImage;
    /**
     * fansCount is text, so it can be shown as given but must be parsed before any arithmetic.
     */
    private String fansCount;
    private String serviceUrl;
    /**
     * Null until set, so check it before reading any of its fields.
     */
    private SaleAddress saleAddress;
    /**
     * An int that reads 0 when never set; this class does not limit it to particular values.
     */
    private int startSupply;
    private int type;
    /**
     * A single string, unlike the List<Long> in OpenShopRequest.category, so turning it into
     * separate ids means splitting it on whatever separator the value uses.
     */
    private String categoryIds;
    private String category;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ShopImage getShopImage() {
        return shopImage;
    }

    public void setShopImage(ShopImage shopImage) {
        this.shopImage = shopImage;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public SaleAddress getSaleAddress() {
        return saleAddress;
    }

    public void setSaleAddress(SaleAddress saleAddress) {
        this.saleAddress = saleAddress;
    }

    public int getStartSupply() {
        return startSupply;
    }

    public void setStartSupply(int startSupply) {
        this.startSupply = startSupply;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
