/*
 * Holds the figures for one auction's bidding: leading, start and raise prices, the margin amount
 * and an integer flag for whether the margin is paid, each behind a plain getter and setter with
 * no checks.
 */
package com.mirero.jade.ecbase.goods.bean;

public class ProductBidRecordBean {

    /**
     * 领先价格
     */
    private double leadPrice;
    /**
     * 起拍价格
     */
    private double startPrice;
    /**
     * 加价单位
     */
    private double raiseUnit;
    /**
     * 保证金
     */
    private double margin;

    /**
     * 是否支付保证金
     */
    private int isPayMargin;

    public double getLeadPrice() {
        return leadPrice;
    }

    public void setLeadPrice(double leadPrice) {
        this.leadPrice = leadPrice;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getRaiseUnit() {
        return raiseUnit;
    }

    public void setRaiseUnit(double raiseUnit) {
        this.raiseUnit = raiseUnit;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    /**
     * This overload widens a long to double, so setMargin(500L) stores 500.0 in the same field the
     * double overload writes.
     */
    public void setMargin(long margin) {
        this.margin = margin;
    }

    /**
     * Returned as a raw int; the code here gives no meaning to particular values.
     */
    public int getIsPayMargin() {
        return isPayMargin;
    }

    public void setIsPayMargin(int isPayMargin) {
        this.isPayMargin = isPayMargin;
    }
}
