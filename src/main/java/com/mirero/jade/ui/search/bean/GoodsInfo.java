/*
 * A plain data holder for one goods entry. It has getters only, and nothing in the class sets its
 * fields. One class serves several kinds of list cells, so most fields are set only for some
 * kinds. Auction, crowdfunding, search and master-goods fields follow the common ones. Being
 * Serializable, an instance can travel in an Intent or Bundle.
 */
package com.mirero.jade.ui.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One product of a shop's goods list (ShopGoods.prods) as the server sends it; prices are
 * preformatted strings, w/h the image's size, salesType 3 means price on inquiry.
 */
public class GoodsInfo implements Serializable {
    private String productNo;
    private String title;
    private String image;
    private int w;
    private int h;
    private String priceString;
    private String activityPriceString;
    private int salesType;
    private int type;
    private long shopId;
    private String shopName;
    private String remark;
    private String jumpUrl;
    /**
     * Boxed, so null stays distinct from false when the value is absent.
     */
    private Boolean follow;
    private List<String> tagNames;
    // auction cells: status 0 preview, 1 bidding, 2 closed; times in ms
    private int status;
    private long startTime;
    private long endTime;
    /**
     * Kept as a string, like the prices, and shown as received.
     */
    private String bidCount;
    // crowdfunding cells: targetType 0 amount in cents, else order count
    private int crowdfundProcess;
    private int targetType;
    /**
     * Read together with targetType: with type 0, a value of 150000 means 1500.00.
     */
    private long targetValue;
    // search cells
    private String price;
    /**
     * Only search cells fill this and price; other cells use priceString.
     */
    private String shopLocation;
    // master-goods cells
    private String masterName;
    private String masterJob;
    private String masterHeader;

    public String getProductNo() {
        return productNo;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getActivityPriceString() {
        return activityPriceString;
    }

    public int getSalesType() {
        return salesType;
    }

    public int getType() {
        return type;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRemark() {
        return remark;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public Boolean getFollow() {
        return follow;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getBidCount() {
        return bidCount;
    }

    public int getCrowdfundProcess() {
        return crowdfundProcess;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getTargetValue() {
        return targetValue;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getMasterJob() {
        return masterJob;
    }

    public String getMasterHeader() {
        return masterHeader;
    }

    public String getPrice() {
        return price;
    }

    public String getShopLocation() {
        return shopLocation;
    }
}
