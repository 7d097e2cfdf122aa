/*
 * Mutable drafts-list row with a getter and setter per field and no checks.
 */
package com.mirero.jade.seller.productmanager.model;

/**
 * One product in the drafts list; lastEditTime is in epoch milliseconds.
 */
public class DraftProductBean {
    private String productNo;
    private String productName;
    private String cover;
    /**
     * A primitive long, so a draft without an edit time reads 0, the epoch start, rather than
     * null.
     */
    private long lastEditTime;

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

    public long getLastEditTime() {
        return lastEditTime;
    }

    public void setLastEditTime(long lastEditTime) {
        this.lastEditTime = lastEditTime;
    }
}
