/*
 * Plain holder of one bid row: each of the six fields has a getter and a setter that store or
 * return the value as given, with no checks. Object fields stay null until set.
 */
package com.mirero.jade.ecbase.goods.bean;

/**
 * One bid of an auction (trade/promotion/auction/v1/bid/list); status 0 outbid, 1 leading, else won.
 */
public class ProductBidBean {
    private String nickname;
    private String headImgUrl;
    private String level;
    private double auctionPrice;
    /**
     * A raw long; nothing in this class converts it or fixes its unit.
     */
    private long auctionTime;
    /**
     * Primitive, so it is 0 until setStatus is called, and an unset status reads as outbid under
     * the rule above.
     */
    private int status;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getAuctionPrice() {
        return auctionPrice;
    }

    public void setAuctionPrice(double auctionPrice) {
        this.auctionPrice = auctionPrice;
    }

    public long getAuctionTime() {
        return auctionTime;
    }

    public void setAuctionTime(long auctionTime) {
        this.auctionTime = auctionTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
