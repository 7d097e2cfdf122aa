/*
 * Holds one auction record as plain properties with a getter and setter each: ids, title, bid
 * count, timing, picture, prices, status codes and links. No method validates, converts or relates
 * the values. For instance, leftTime, startTime and endAuctionTime are stored independently, and
 * nothing checks that they agree.
 */
package com.mirero.jade.core.bean;

public class AuctionBean {
    private String productNo;
    private String title;
    /**
     * Numeric ids default to 0 when never set, so 0 cannot be told apart from an absent id here.
     */
    private long bidId;
    private long auctionId;
    private int bidCount;
    private long leftTime;
    private long startTime;
    /**
     * Kept separately from startTime; neither setter updates the other.
     */
    private String startTimeStr;
    private String productPicture;
    private long shopId;
    /**
     * Prices are kept as strings, so callers must parse them before any arithmetic.
     */
    private String leadPrice;
    private String raiseUnit;
    private long endAuctionTime;
    /**
     * An unset status reads as 0, the first code in the list above.
     */
    private int status;//status 拍卖的状态 0已上架 1已结束 2无效拍卖3已删除 8拍卖中
    private String linkUrl;
    private String orderUrl;
    /**
     * Like status, an unset personalStatus reads as 0.
     */
    private int personalStatus;//个人状态0出价者，1围观者
    private String orderNo;
    private String productSkuId;

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPersonalStatus() {
        return personalStatus;
    }

    public void setPersonalStatus(int personalStatus) {
        this.personalStatus = personalStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getBidId() {
        return bidId;
    }

    public void setBidId(long bidId) {
        this.bidId = bidId;
    }

    public long getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(long auctionId) {
        this.auctionId = auctionId;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public void setProductPicture(String productPicture) {
        this.productPicture = productPicture;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getLeadPrice() {
        return leadPrice;
    }

    public void setLeadPrice(String leadPrice) {
        this.leadPrice = leadPrice;
    }

    public String getRaiseUnit() {
        return raiseUnit;
    }

    public void setRaiseUnit(String raiseUnit) {
        this.raiseUnit = raiseUnit;
    }


    public long getEndAuctionTime() {
        return endAuctionTime;
    }

    public void setEndAuctionTime(long endAuctionTime) {
        this.endAuctionTime = endAuctionTime;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }
}
