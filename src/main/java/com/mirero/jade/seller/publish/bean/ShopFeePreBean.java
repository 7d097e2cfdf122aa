/*
 * Holds a fee preview as a list of ShopSkuBean rows plus two amounts. The amounts are stored, not
 * computed from the rows, so nothing here keeps totalPrice equal to the sum of the skuPrice
 * values. Only the nested ShopSkuBean implements Serializable, so a single row can be passed on
 * its own through Java serialization.
 */
package com.mirero.jade.seller.publish.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fee preview for opening a shop in a category: the service products, the total and the discount.
 */
public class ShopFeePreBean {
    private List<ShopSkuBean> productInfoList;
    /**
     * totalPrice and discountPrice are doubles, so sums carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; format with a fixed number of decimals before display.
     */
    private double totalPrice;
    private double discountPrice;

    public List<ShopSkuBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ShopSkuBean> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * One service product of the fee, shown as a row and in ServiceChargeFragment.
     */
    public static class ShopSkuBean implements Serializable {
        /**
         * As a static nested class, a row holds no reference to the outer object, so serializing a
         * row does not pull in the ShopFeePreBean.
         */
        private String productName;
        private String productPic;
        /**
         * Reads 0.0 when never set, and it is subject to the same double rounding as the totals.
         */
        private double skuPrice;
        private String description;
        /**
         * Serialized along with the row, which works when the list is null or when its concrete
         * class is serializable, as ArrayList is.
         */
        private List<String> imageList;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
