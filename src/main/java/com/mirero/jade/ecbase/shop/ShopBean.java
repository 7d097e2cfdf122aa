/*
 * Plain holder of the shop header. Each field has a getter and a setter that store or return the
 * value as given, with no checks. Object fields are null and primitive ones 0 or false until set,
 * so an unset liveId reads as not live and an unset hasShopDetail as no intro content.
 */
package com.mirero.jade.ecbase.shop;

import com.mirero.jade.ecbase.goods.bean.CusCouponBean;
import java.util.List;

/**
 * Shop page head (search/shop/v1/detail): liveId 0 when the shop is not live; hasShopDetail tells
 * whether the intro tab has content.
 */
public class ShopBean {
    private String shopName;
    private String shopLogo;
    private String shopBackImage;
    private String serviceUrl;
    /**
     * A long, so ids larger than 2^31 keep their value.
     */
    private long liveId;
    private boolean follow;
    private boolean hasShopDetail;
    /**
     * May be null as well as empty. The setter keeps the caller's own list rather than a copy of
     * it.
     */
    private List<CusCouponBean> couponList;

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

    public String getShopBackImage() {
        return shopBackImage;
    }

    public void setShopBackImage(String shopBackImage) {
        this.shopBackImage = shopBackImage;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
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

    public boolean isHasShopDetail() {
        return hasShopDetail;
    }

    public void setHasShopDetail(boolean hasShopDetail) {
        this.hasShopDetail = hasShopDetail;
    }

    public List<CusCouponBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CusCouponBean> couponList) {
        this.couponList = couponList;
    }

}
