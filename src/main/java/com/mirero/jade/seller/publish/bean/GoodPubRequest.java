/*
 * Groups a product for publishing into a common part and three optional parts, each a static
 * nested class. productType is a plain int, and nothing here checks that it matches the part that
 * was set. A request can therefore carry none, one or several parts, and an unset part is null.
 * Media and SKU lists are stored by reference, so the caller and this request share them.
 */
package com.mirero.jade.seller.publish.bean;

import java.util.List;

/**
 * A product to publish or edit: common fields, plus the fixed-price, auction or activity part by productType.
 */
public class GoodPubRequest {
    private String productNo;
    private String productName;
    private String description;
    /**
     * productType, subType and salesType are ints that read 0 until set; no constants for their
     * values are defined here.
     */
    private int productType;
    private int subType;
    private int salesType;
    /**
     * The accessor is isSpecial, following the JavaBean naming rule for boolean properties, and
     * the value defaults to false.
     */
    private boolean special;
    private String expressTemplateId;
    /**
     * categoryPath and categoryPathTitle are separate lists, so nothing keeps their lengths or
     * order in step; set both from the same path, e.g. ids [3, 17] with their two titles in the
     * same order.
     */
    private List<Long> categoryPath;
    private List<String> categoryPathTitle;
    /**
     * Nothing here filters entries by typeClass, so whatever list is set is kept as is, including
     * any add-tile entries it contains.
     */
    private List<GoodMediaBean> mediaList;
    private List<GoodMediaBean> detailMediaList;
    /**
     * fixedProduct, auctionProduct and activity are all null until set; readers should null-check
     * the part that matches productType before using it.
     */
    private FixedBean fixedProduct;
    private AuctionBean auctionProduct;
    private ActivityBean activity;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public String getExpressTemplateId() {
        return expressTemplateId;
    }

    public void setExpressTemplateId(String expressTemplateId) {
        this.expressTemplateId = expressTemplateId;
    }

    public List<Long> getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(List<Long> categoryPath) {
        this.categoryPath = categoryPath;
    }

    public List<String> getCategoryPathTitle() {
        return categoryPathTitle;
    }

    public void setCategoryPathTitle(List<String> categoryPathTitle) {
        this.categoryPathTitle = categoryPathTitle;
    }

    public List<GoodMediaBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<GoodMediaBean> mediaList) {
        this.mediaList = mediaList;
    }

    public List<GoodMediaBean> getDetailMediaList() {
        return detailMediaList;
    }

    public void setDetailMediaList(List<GoodMediaBean> detailMediaList) {
        this.detailMediaList = detailMediaList;
    }

    public FixedBean getFixedProduct() {
        return fixedProduct;
    }

    public void setFixedProduct(FixedBean fixedProduct) {
        this.fixedProduct = fixedProduct;
    }

    public AuctionBean getAuctionProduct() {
        return auctionProduct;
    }

    public void setAuctionProduct(AuctionBean auctionProduct) {
        this.auctionProduct = auctionProduct;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Fixed-price part: single item or SKUs, shelf state and the optional cut price.
     */
    public static class FixedBean {
        /**
         * Reads 0 until set; both singlePrice and skuList can be set at once, so deciding which
         * one applies is left to the caller.
         */
        private int single;
        private int shelfType;
        private List<GoodSkuBean> skuList;
        /**
         * The price fields are strings held verbatim, so an empty string and null remain different
         * values here.
         */
        private String singlePrice;
        private String suggestPrice;
        private String channelPrice;
        /**
         * Null means no cut price was given; any text that is set, even an empty string, is kept
         * as is.
         */
        private String cutPrice;
        private String objectId;
        private String receiverUserId;
        /**
         * liveId appears in FixedBean, AuctionBean and ActivityBean, each a long that defaults to
         * 0, so 0 cannot be told apart from an unset value.
         */
        private long liveId;

        public int getSingle() {
            return single;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public int getShelfType() {
            return shelfType;
        }

        public void setShelfType(int shelfType) {
            this.shelfType = shelfType;
        }

        public List<GoodSkuBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<GoodSkuBean> skuList) {
            this.skuList = skuList;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(String suggestPrice) {
            this.suggestPrice = suggestPrice;
        }

        public String getChannelPrice() {
            return channelPrice;
        }

        public void setChannelPrice(String channelPrice) {
            this.channelPrice = channelPrice;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getReceiverUserId() {
            return receiverUserId;
        }

        public void setReceiverUserId(String receiverUserId) {
            this.receiverUserId = receiverUserId;
        }

        public long getLiveId() {
            return liveId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }
    }

    /**
     * Auction part: times as millisecond strings, prices as typed strings.
     */
    public static class AuctionBean {
        /**
         * startTime and endTime hold millisecond values as text; compare them only after parsing,
         * because string order differs from numeric order when lengths differ, e.g. "999" sorts
         * after "1000".
         */
        private String startTime;
        /**
         * The Desc fields are separate from the times, so updating startTime does not update
         * startTimeDesc; set the two together.
         */
        private String startTimeDesc;
        private String endTime;
        private String endTimeDesc;
        /**
         * startPrice, stepPrice and earnestMoney keep the typed text, so validation and arithmetic
         * happen outside this class.
         */
        private String startPrice;
        private String stepPrice;
        private String earnestMoney;
        /**
         * channelId and channelPrice also exist on GoodSkuBean, so each can be set per SKU as well
         * as on the auction as a whole.
         */
        private String channelId;
        private String channelPrice;
        private long liveId;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTimeDesc() {
            return startTimeDesc;
        }

        public void setStartTimeDesc(String startTimeDesc) {
            this.startTimeDesc = startTimeDesc;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTimeDesc() {
            return endTimeDesc;
        }

        public void setEndTimeDesc(String endTimeDesc) {
            this.endTimeDesc = endTimeDesc;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getStepPrice() {
            return stepPrice;
        }

        public void setStepPrice(String stepPrice) {
            this.stepPrice = stepPrice;
        }

        public String getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(String earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelPrice() {
            return channelPrice;
        }

        public void setChannelPrice(String channelPrice) {
            this.channelPrice = channelPrice;
        }

        public long getLiveId() {
            return liveId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }
    }

    /**
     * Live-room activity (seckill) part.
     */
    public static class ActivityBean {
        private long liveId;
        private int activityType;
        /**
         * price and activityPrice are strings that are null until set, while stock is an int that
         * defaults to 0.
         */
        private String price;
        private String activityPrice;
        /**
         * An int that reads 0 until set; its meaning is not defined in this class.
         */
        private int timeSlice;
        private int stock;

        public long getLiveId() {
            return liveId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getTimeSlice() {
            return timeSlice;
        }

        public void setTimeSlice(int timeSlice) {
            this.timeSlice = timeSlice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
