/*
 * Getter-only SKU holder in which price and stock each come twice, as a raw value and as display
 * text. Nothing here derives one from the other, so they agree only as far as the response does.
 */
package com.mirero.jade.core.bean;

/**
 * One SKU of a live-room product: id, name, price (and its display text), stock (and its display text).
 */
public class SkuBean {
    private String skuId;
    private String skuName;
    private String price;
    private String priceString;
    private long stock;
    private String stockText;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceString() {
        return priceString;
    }

    public long getStock() {
        return stock;
    }

    public String getStockText() {
        return stockText;
    }
}
