/*
 * Carries the counts that MineApi.queryMyInfo returns for the "mine" page. These cover browsing
 * history, lucky beans, orders waiting for payment, delivery, receipt or review, refunds, follows,
 * auctions and coupons. Every count is a String, so a caller that needs a number must parse it and
 * handle null or non-numeric text.
 */
package com.mirero.jade.profile.user.bean;

public class MyInfoBean {
    /**
     * Stored as text; a missing value stays null, not "0".
     */
    private String collectionNum;   //浏览记录
    private String luckyBeanNum;    //我的幸运豆
    private String waitPayNum;      //待付款
    private String waitDeliveryNum;    //待发货
    private String waitEvaluateNum;   //待评价
    private String refundingNum;       //退款中
    private String waitReceiveNum;     //待收货
    private String followNum; // 我的关注
    private String auctionNum; // 我的拍品
    private String couponNum; // 我的优惠券

    /**
     * Each getter returns its field unchanged and no setter checks its input.
     */
    public String getAuctionNum() {
        return auctionNum;
    }

    public void setAuctionNum(String auctionNum) {
        this.auctionNum = auctionNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getLuckyBeanNum() {
        return luckyBeanNum;
    }

    public void setLuckyBeanNum(String luckyBeanNum) {
        this.luckyBeanNum = luckyBeanNum;
    }

    public String getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(String waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public String getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public void setWaitReceiveNum(String waitReceiveNum) {
        this.waitReceiveNum = waitReceiveNum;
    }

    public String getWaitDeliveryNum() {
        return waitDeliveryNum;
    }

    public void setWaitDeliveryNum(String waitDeliveryNum) {
        this.waitDeliveryNum = waitDeliveryNum;
    }

    public String getWaitEvaluateNum() {
        return waitEvaluateNum;
    }

    public void setWaitEvaluateNum(String waitEvaluateNum) {
        this.waitEvaluateNum = waitEvaluateNum;
    }

    public String getRefundingNum() {
        return refundingNum;
    }

    public void setRefundingNum(String refundingNum) {
        this.refundingNum = refundingNum;
    }
}
