/*
 * Holds the counters for the profile header as strings, so the text is shown as the server sent
 * it. MineFragment writes the auction, follow, collection and lucky-bean counts straight into
 * their text views. The five order counts go through setTextNum, which hides a badge when its
 * value is empty or exactly "0".
 */
package com.mirero.jade.profile.bean;

public class MyInfoBean {

    private String auctionNum;//拍卖数量

    private String followNum;//关注数量

    private String collectionNum;//收藏数量

    private String luckyBeanNum;//福袋数量

    /**
     * Counts are compared as text, so only "" or exactly "0" hides a badge; a value such as "00"
     * would still be shown.
     */
    private String waitPayNum;//待支付订单数量

    private String waitReceiveNum;//待收货订单数量

    private String waitDeliveryNum;//待发货订单数量

    private String waitEvaluateNum;//待评价订单数量

    private String couponNum;

    /**
     * Feeds the after-sale badge, which is hidden for "" or "0" like the other order badges.
     */
    private String refundingNum;//售后订单数量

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
