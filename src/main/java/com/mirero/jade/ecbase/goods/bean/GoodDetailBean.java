/*
 * Models the product detail response as one outer object nesting every part of the page: the
 * kind-specific block, media lists, coupons and shop data. Every class is a mutable get/set holder
 * with no logic. The nested ones are static, so each can be created without an outer instance.
 * Java serialization of the whole tree succeeds only if every object reachable from it is
 * Serializable, which includes the list elements such as CusCouponBean and ShopGoodBean.
 */
package com.mirero.jade.ecbase.goods.bean;

import com.mirero.jade.ui.search.bean.ShopGoodBean;
import java.io.Serializable;
import java.util.List;

/**
 * Product detail (POST product/center/product/detail/getProductDetailInfo). salesType 3 is an inquiry
 * product; exactly one of fixedProductInfo, auctionProductInfo and crowdProductInfo is filled, by the
 * kind of product.
 */
public class GoodDetailBean implements Serializable {
    /**
     * productNo is a String identifier, while shopId is a primitive long that reads 0 when never
     * set.
     */
    private String productNo;
    private String title;
    private String description;
    private String expressTemplate;
    private String serviceUrl;
    private long shopId;
    /**
     * salesType, productType and subType are independent ints. No code in this class interprets
     * any of them.
     */
    private int salesType;
    private int productType;
    private int subType;
    /**
     * categoryTitle holds display strings, not ids. Like every list field here, it is null rather
     * than empty until set.
     */
    private List<String> categoryTitle;
    private List<CusCouponBean> couponList;
    /**
     * Both media lists use RotationChartBean, so an entry reads the same way in either. Each
     * entry's own type string decides video or image.
     */
    private List<RotationChartBean> rotationChart;
    private List<RotationChartBean> detailMediaList;
    /**
     * The three kind blocks are separate fields, each null until set, and setting one never clears
     * another. The kind is read by finding the one that holds a value.
     */
    private FixedProductInfoBean fixedProductInfo;
    private AuctionProductBean auctionProductInfo;
    private CrowProductBean crowdProductInfo;
    /**
     * shopInfo carries the shop's display data and suggested products, while the numeric shop id
     * stays in shopId above.
     */
    private ProductShopBean shopInfo;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpressTemplate() {
        return expressTemplate;
    }

    public void setExpressTemplate(String expressTemplate) {
        this.expressTemplate = expressTemplate;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getSalesType() {
        return salesType;
    }

    public void setSalesType(int salesType) {
        this.salesType = salesType;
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

    public List<String> getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Stores the list reference itself, not a copy, so later changes to the caller's list show
     * through the getter. The same holds for every list setter in this file.
     */
    public void setCategoryTitle(List<String> categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<CusCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CusCouponBean> couponList) {
        this.couponList = couponList;
    }

    public List<RotationChartBean> getRotationChart() {
        return rotationChart;
    }

    public void setRotationChart(List<RotationChartBean> rotationChart) {
        this.rotationChart = rotationChart;
    }

    public List<RotationChartBean> getDetailMediaList() {
        return detailMediaList;
    }

    public void setDetailMediaList(List<RotationChartBean> detailMediaList) {
        this.detailMediaList = detailMediaList;
    }

    public FixedProductInfoBean getFixedProductInfo() {
        return fixedProductInfo;
    }

    public void setFixedProductInfo(FixedProductInfoBean fixedProductInfo) {
        this.fixedProductInfo = fixedProductInfo;
    }

    public AuctionProductBean getAuctionProductInfo() {
        return auctionProductInfo;
    }

    public void setAuctionProductInfo(AuctionProductBean auctionProductInfo) {
        this.auctionProductInfo = auctionProductInfo;
    }

    public CrowProductBean getCrowdProductInfo() {
        return crowdProductInfo;
    }

    public void setCrowdProductInfo(CrowProductBean crowdProductInfo) {
        this.crowdProductInfo = crowdProductInfo;
    }

    public ProductShopBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ProductShopBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * Fixed-price part: status 0 is off the shelf, 9 sold out; hasActive 1 is an activity product.
     */
    public static class FixedProductInfoBean implements Serializable {
        /**
         * Prices are kept as strings, so no rounding or arithmetic happens here, and any
         * calculation needs parsing first.
         */
        private String price;
        private String linePrice;
        /**
         * stockText is display text beside the numeric allStock. The two are set separately, and
         * nothing keeps them consistent.
         */
        private String stockText;
        private long allStock;
        /**
         * status takes the codes in the class comment, and any other int is stored as it is.
         */
        private int status;
        /**
         * This follow flag belongs to the fixed-price block alone. The auction block and the shop
         * each carry their own follow flag, set independently.
         */
        private boolean follow;
        /**
         * hasActive is an int flag, not a boolean. The three active* fields go with it when it is
         * 1.
         */
        private int hasActive;
        private String activeName;
        private String activeIcon;
        private String activeBGImage;
        /**
         * skuList holds the per-variant entries. allStock is a separate total and is not computed
         * from this list here.
         */
        private List<SkuListBean> skuList;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLinePrice() {
            return linePrice;
        }

        public void setLinePrice(String linePrice) {
            this.linePrice = linePrice;
        }

        public String getStockText() {
            return stockText;
        }

        public void setStockText(String stockText) {
            this.stockText = stockText;
        }

        public long getAllStock() {
            return allStock;
        }

        public void setAllStock(long allStock) {
            this.allStock = allStock;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public int getHasActive() {
            return hasActive;
        }

        public void setHasActive(int hasActive) {
            this.hasActive = hasActive;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getActiveIcon() {
            return activeIcon;
        }

        public void setActiveIcon(String activeIcon) {
            this.activeIcon = activeIcon;
        }

        public String getActiveBGImage() {
            return activeBGImage;
        }

        public void setActiveBGImage(String activeBGImage) {
            this.activeBGImage = activeBGImage;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

    }

    /**
     * Describes one purchasable variant of a fixed-price product. price, showPrice and
     * activityShowPrice are three separate strings, and none is derived from another in this
     * class.
     */
    public static class SkuListBean implements Serializable {
        private Long skuId;
        private String name;
        private String price;
        private String showPrice;
        private String activityShowPrice;
        /**
         * stock is an int that reads 0 until set, and stockText is its separately set display
         * form. skuId is a boxed Long, so it can instead be null.
         */
        private int stock;
        private String stockText;

        public Long getSkuId() {
            return skuId;
        }

        public void setSkuId(Long skuId) {
            this.skuId = skuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public String getActivityShowPrice() {
            return activityShowPrice;
        }

        public void setActivityShowPrice(String activityShowPrice) {
            this.activityShowPrice = activityShowPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getStockText() {
            return stockText;
        }

        public void setStockText(String stockText) {
            this.stockText = stockText;
        }

    }

    /**
     * Auction part: status 10 is bidding, 14 not started; time is the countdown in milliseconds.
     */
    public static class AuctionProductBean implements Serializable {
        /**
         * auctionId is a String even though shopId above is numeric, so it compares as text.
         */
        private String auctionId;
        private int status;
        private boolean follow;
        /**
         * basePrice, addPriceCost and fund are strings, so no amount arithmetic happens in this
         * class.
         */
        private String basePrice;
        private String addPriceCost;
        private String fund;
        /**
         * time is a fixed value that does not count down on its own. For example, 90000 reads as 1
         * minute 30 seconds at the moment it was set, and elapsed time must be tracked separately.
         */
        private long time;

        public String getAuctionId() {
            return auctionId;
        }

        public void setAuctionId(String auctionId) {
            this.auctionId = auctionId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public String getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public String getAddPriceCost() {
            return addPriceCost;
        }

        public void setAddPriceCost(String addPriceCost) {
            this.addPriceCost = addPriceCost;
        }

        public String getFund() {
            return fund;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

    }

    /**
     * Crowdfunding part: crowdFoundStatus 0 not started, 1 running, 2 reached, 3 not reached;
     * targetType 1 counts people, other types an amount in cents.
     */
    public static class CrowProductBean implements Serializable {
        /**
         * This block has its own productNo, name and cover, separate from the outer productNo and
         * title.
         */
        private String productNo;
        private String productName;
        private String productCover;
        private int crowdFoundStatus;
        private int userCrowdStatus;
        private int process;
        private int targetType;
        /**
         * Read by targetType: with targetType 1 a value of 25 means 25 people. With any other type
         * it means cents, so 2500 is 25.00 in currency units.
         */
        private long lastTargetValue;
        private long fromStart;
        /**
         * minPrice is a string like the other prices and is kept unparsed.
         */
        private String minPrice;
        /**
         * extInfo is an ordered list of name/value pairs rather than a map. Order is kept, and the
         * same name can appear twice.
         */
        private List<ExtInfoBean> extInfo;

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

        public String getProductCover() {
            return productCover;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        public int getCrowdFoundStatus() {
            return crowdFoundStatus;
        }

        public void setCrowdFoundStatus(int crowdFoundStatus) {
            this.crowdFoundStatus = crowdFoundStatus;
        }

        public int getUserCrowdStatus() {
            return userCrowdStatus;
        }

        public void setUserCrowdStatus(int userCrowdStatus) {
            this.userCrowdStatus = userCrowdStatus;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public long getLastTargetValue() {
            return lastTargetValue;
        }

        public void setLastTargetValue(long lastTargetValue) {
            this.lastTargetValue = lastTargetValue;
        }

        public long getFromStart() {
            return fromStart;
        }

        public void setFromStart(long fromStart) {
            this.fromStart = fromStart;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public List<ExtInfoBean> getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(List<ExtInfoBean> extInfo) {
            this.extInfo = extInfo;
        }

    }

    /**
     * Holds a plain text pair, so numbers in it are kept as strings.
     */
    public static class ExtInfoBean implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Holds the shop summary attached to the product. suggestProducts reuses ShopGoodBean from the
     * search package instead of a type of its own.
     */
    public static class ProductShopBean implements Serializable {
        private String shopName;
        private String shopLogo;
        private String h5Url;
        /**
         * liveId is a primitive long, so an unset value reads 0 rather than null.
         */
        private long liveId;
        private boolean follow;
        /**
         * The element type is shared with the search package, so a change to ShopGoodBean changes
         * what this list holds.
         */
        private List<ShopGoodBean> suggestProducts;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public long getLiveId() {
            return liveId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public List<ShopGoodBean> getSuggestProducts() {
            return suggestProducts;
        }

        public void setSuggestProducts(List<ShopGoodBean> suggestProducts) {
            this.suggestProducts = suggestProducts;
        }

    }

    /**
     * One image or video: type "video" for a video, anything else an image; key is the OSS name.
     */
    public static class RotationChartBean implements Serializable {
        /**
         * A null type falls under the image case, since only the exact string video marks a video.
         */
        private String type;
        private String url;
        private String key;
        /**
         * width and height read 0 until set, so an aspect ratio computed from them must guard
         * against a zero height. For example, 1080 by 1920 gives 0.5625.
         */
        private int width;
        private int height;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    }
}
