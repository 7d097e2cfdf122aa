/*
 * Request body with the coupons to claim and the shop they belong to. Both fields stay null until
 * set, and setCouponIdList keeps the caller's own list, so later changes to that list show up
 * here.
 */
package com.mirero.jade.ecbase.goods.bean;

import java.util.List;

/**
 * Body of the coupon claim (trade/promotion/coupon/v1/receive, product/center/customer/coupon/shop/receiveCoupon).
 */
public class ReceiveCouponRequest {
    private List<Long> couponIdList;
    private String shopId;

    public List<Long> getCouponIdList() {
        return couponIdList;
    }

    public void setCouponIdList(List<Long> couponIdList) {
        this.couponIdList = couponIdList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
