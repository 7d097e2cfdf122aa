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
    private Boolean follow;
    private List<String> tagNames;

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
}
