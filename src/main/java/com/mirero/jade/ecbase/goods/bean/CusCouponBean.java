/*
 * Holds one coupon offer as independent get/set pairs with no validation or derived values; each
 * setter stores its argument unchanged. The claim flag and the list's open/closed flag live on the
 * same object as the offer data. Two lists holding one instance therefore share both flags, and a
 * reused instance keeps its old flags until they are set again.
 */
package com.mirero.jade.ecbase.goods.bean;

import java.io.Serializable;

/**
 * A coupon offered on a product or shop page (couponList of GoodDetailBean and ShopBean); received
 * is true once this user has claimed it, visible is the list's own open/closed state of the rules.
 */
public class CusCouponBean implements Serializable {
    private long couponId;
    private String couponName;
    private String description;
    private String blockDescription;
    private String ruleDescription;
    private int type;
    private int value;
    /**
     * startDate and endDate are separate longs, and nothing here keeps start at or before end.
     * Both read 0 until set.
     */
    private long startDate;
    private long endDate;
    /**
     * Both booleans start false, so a coupon that never went through setReceived reads as not yet
     * claimed.
     */
    private boolean received;
    private boolean visible;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBlockDescription() {
        return blockDescription;
    }

    public void setBlockDescription(String blockDescription) {
        this.blockDescription = blockDescription;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
