/*
 * Holds the display values for one fixed-price product row as plain mutable properties, and
 * computes nothing. Each getter returns exactly what the matching setter last stored. Price, stock
 * and the supply prices stay as strings, so they reach the screen in whatever format they were
 * given. salesType, productType and supplyProductId are primitives that read 0 until set, while
 * every String property stays null until set.
 */
package com.mirero.jade.seller.productmanager.model;

/**
 * One row of the seller's fixed-price product list; supply fields are set for goods taken from a supplier.
 */
public class FixedPriceProductBean {
    private String productNo;
    private String productName;
    private String cover;
    /**
     * Kept as text, so no rounding or parsing happens here; code that compares or adds prices has
     * to parse them first.
     */
    private String price;
    private String stock;
    private int salesType;
    private int productType;
    /**
     * This is a long here but a String in ProviderBean, so moving an id between the two needs a
     * conversion such as Long.parseLong, which throws NumberFormatException on text that is not a
     * whole number.
     */
    private long supplyProductId;
    /**
     * Like suggestPrice and supplyPrice, this stays null on a row that was never given supply
     * fields, so views must handle a missing value.
     */
    private String supplyName;
    private String suggestPrice;
    private String supplyPrice;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getSupplyProductId() {
        return supplyProductId;
    }

    public void setSupplyProductId(long supplyProductId) {
        this.supplyProductId = supplyProductId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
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
}
