/*
 * Holds one recommended item. Its type says which nested bean to read, so readers should switch on
 * type; 0, the unset default, matches neither kind. The two nested classes carry the same three
 * fields but stay separate types.
 */
package com.mirero.jade.ecbase.goods.bean;

/**
 * A recommended product of a shop: type 1 fixed price (fixedProduct), 2 auction (auctionProduct).
 */
public class RecommendBean {
    private int type;
    private FixedProductBean fixedProduct;
    private AuctionProductBean auctionProduct;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FixedProductBean getFixedProduct() {
        return fixedProduct;
    }

    public void setFixedProduct(FixedProductBean fixedProduct) {
        this.fixedProduct = fixedProduct;
    }

    public AuctionProductBean getAuctionProduct() {
        return auctionProduct;
    }

    public void setAuctionProduct(AuctionProductBean auctionProduct) {
        this.auctionProduct = auctionProduct;
    }

    public static class FixedProductBean {
        private String name;
        private String coverImage;
        /**
         * Price is text, kept as given; nothing here parses or formats it.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }

    /**
     * Same fields as FixedProductBean, yet not interchangeable with it, so each kind must be read
     * through its own getter.
     */
    public static class AuctionProductBean {
        private String name;
        private String coverImage;
        /**
         * Also text, so auction and fixed prices are read the same way and never compared as
         * numbers here.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
