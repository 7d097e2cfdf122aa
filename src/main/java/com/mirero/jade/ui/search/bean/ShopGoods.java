/*
 * Plain data holder that pairs a shop's details with the list of its goods; both fields are
 * package-visible and also read and written through the accessors.
 */
package com.mirero.jade.ui.search.bean;

import java.util.List;

public class ShopGoods {

    List<GoodsInfo> prods;
    ShopInfo shopInfo;

    public List<GoodsInfo> getProds() {
        return prods;
    }

    public void setProds(List<GoodsInfo> prods) {
        this.prods = prods;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
