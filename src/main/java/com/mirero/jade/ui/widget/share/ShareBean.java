/*
 * Mirrors the answer of the share endpoint as nested value classes: a link-share part and a
 * poster-card part, with crowdfunding progress nested inside the card. ShareBean and AppShareBean
 * have setters, but CardShareBean, CrowBean and the cardShare field can only be filled by code
 * that writes fields directly, such as a reflection-based JSON parser. Nothing here validates or
 * converts values: prices and targets stay the strings they arrived as.
 */
package com.mirero.jade.ui.widget.share;

/**
 * Share data from the app-share endpoint: appShare is the link card sent to WeChat or copied,
 * cardShare the data drawn on the poster (product, shop or crowdfunding).
 */
public class ShareBean {
    private AppShareBean appShare;
    private CardShareBean cardShare;

    public AppShareBean getAppShare() {
        return appShare;
    }

    public void setAppShare(AppShareBean appShare) {
        this.appShare = appShare;
    }

    public CardShareBean getCardShare() {
        return cardShare;
    }

    /**
     * Link-share data. Both the long and the short form of the link are kept, and nothing here
     * chooses between them.
     */
    public static class AppShareBean {
        private String shareTitle;
        private String shareDoc;
        private String sharePic;
        private String longUrl;
        private String shortUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDoc() {
            return shareDoc;
        }

        public void setShareDoc(String shareDoc) {
            this.shareDoc = shareDoc;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getLongUrl() {
            return longUrl;
        }

        public void setLongUrl(String longUrl) {
            this.longUrl = longUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }
    }

    /**
     * Poster data. Besides the product fields it carries the sharer's avatar and nickname, a shop
     * logo and name, and its own pair of links, separate from those in AppShareBean.
     */
    public static class CardShareBean {
        private String headPhoto;
        private String nickName;
        private String shareDoc;
        private String productPic;
        private String productName;
        /** "1" fixed price, "5" crowdfunding, others auction. */
        private String productType;
        /**
         * Kept as text, so a caller must parse it before doing any arithmetic. With salesType 3
         * the price is shown as on inquiry.
         */
        private String price;
        /** 3: price on inquiry. */
        private int salesType;
        /**
         * Filled only for the crowdfunding product type. Otherwise it may be null, so check it
         * before reading it.
         */
        private CrowBean crowdFundResponse;
        private String shopLogo;
        private String shopName;
        private String longUrl;
        private String shortUrl;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getShareDoc() {
            return shareDoc;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getPrice() {
            return price;
        }

        public int getSalesType() {
            return salesType;
        }

        public CrowBean getCrowdFundResponse() {
            return crowdFundResponse;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getLongUrl() {
            return longUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }
    }

    /**
     * Crowdfunding progress. For example, percent 0.35 with type 0 and targetValue "10000" means
     * 35% of an amount target has been reached.
     */
    public static class CrowBean {
        /** 0: target is an amount, otherwise a number of orders. */
        private int type;
        /**
         * A string whose unit depends on type: an amount when type is 0, otherwise a number of
         * orders.
         */
        private String targetValue;
        /** Share of the target reached, 0..1. */
        private double percent;

        public int getType() {
            return type;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public double getPercent() {
            return percent;
        }
    }
}
