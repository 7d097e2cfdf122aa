/*
 * Holds one SKU's identifiers, name, prices and stock as text, with no parsing or checks, so each
 * value leaves exactly as it was set. It is the element type of both ProviderBean.skuList and
 * GoodPubRequest.FixedBean.skuList.
 */
package com.mirero.jade.seller.publish.bean;

/**
 * One specification (SKU) of a fixed-price product; prices and stock are kept as the typed strings.
 */
public class GoodSkuBean {
    /**
     * skuId and relationSkuId are independent strings, and nothing here links one to the other, so
     * any pairing is kept by the code that fills them.
     */
    private String skuId;
    private String relationSkuId;
    private String name;
    /**
     * Because prices are text, "10" and "10.00" are different strings; compare them after parsing,
     * e.g. new BigDecimal("10").compareTo(new BigDecimal("10.00")) returns 0.
     */
    private String price;
    private String stock;
    private String suggestPrice;
    /**
     * suggestPrice and supplyPrice form the same pair of fields as on ProviderBean and
     * FixedPriceProductBean.
     */
    private String supplyPrice;
    private String channelId;
    private String channelPrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getRelationSkuId() {
        return relationSkuId;
    }

    public void setRelationSkuId(String relationSkuId) {
        this.relationSkuId = relationSkuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice = channelPrice;
    }
}
