/*
 * Mutable row with a getter and setter per field. Prices stay strings as sent, while count and
 * time are primitives that read 0 when the answer lacks them.
 */
package com.mirero.jade.seller.productmanager.model;

/**
 * One row of the seller's auction product list; time is the end (or abort) time in epoch milliseconds.
 */
public class AuctionProductBean {
    private String productNo;
    private String productName;
    private String cover;
    private String stepPrice;
    /**
     * A primitive int, so an absent count cannot be told apart from 0.
     */
    private int count;
    private String currentPrice;
    /**
     * A primitive long, so a missing time reads 0, the epoch start, never null.
     */
    private long time;
    private String reason;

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

    public String getStepPrice() {
        return stepPrice;
    }

    public void setStepPrice(String stepPrice) {
        this.stepPrice = stepPrice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
