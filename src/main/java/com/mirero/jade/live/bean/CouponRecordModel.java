/*
 * Mutable data holder for one coupon record, exposing each of its seven fields through a getter
 * and setter pair, with no validation or derived values.
 */
package com.mirero.jade.live.bean;

public class CouponRecordModel {

    /**
     * Long and int fields default to 0 when never set, so a zero here cannot tell an unset value
     * from a real zero.
     */
    private long createTime;
    /**
     * Stored as text, unlike the numeric amounts around it, and null until its setter runs.
     */
    private String limitNumber;
    private String number;
    private long thresholdValue;
    private long totalCouponValue;
    private int type;
    private long value;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(String limitNumber) {
        this.limitNumber = limitNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(long thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public long getTotalCouponValue() {
        return totalCouponValue;
    }

    public void setTotalCouponValue(long totalCouponValue) {
        this.totalCouponValue = totalCouponValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
