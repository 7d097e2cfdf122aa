/*
 * Carries one supplier product's text, prices, stock, SKUs, media and category ids as mutable
 * properties. The list setters store the caller's list itself, not a copy, and the getters return
 * that same list. Anything that adds to or clears a list taken from here therefore changes this
 * bean too. If such a list is handed to another bean, both objects see the same elements.
 */
package com.mirero.jade.seller.provider.bean;

import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import java.util.List;

/**
 * A supplier's product as offered to sellers, with its media, SKUs and prices, copied into the seller's publish request.
 */
public class ProviderBean {
    /**
     * Text here, unlike the long supplyProductId in FixedPriceProductBean, so converting between
     * them needs parsing.
     */
    private String supplyProductId;
    private String title;
    private String description;
    private String suggestPrice;
    private String supplyPrice;
    private String stock;
    /**
     * Reads 0 until set; this class does not check or limit its value.
     */
    private int single;
    /**
     * Holds GoodSkuBean items, the same element type as GoodPubRequest.FixedBean.skuList, so
     * entries can be placed there without conversion.
     */
    private List<GoodSkuBean> skuList;
    /**
     * mainImageList and detailMediaList use GoodMediaBean, the same type GoodPubRequest uses for
     * mediaList and detailMediaList.
     */
    private List<GoodMediaBean> mainImageList;
    private List<GoodMediaBean> detailMediaList;
    /**
     * Category ids as Long, matching the element type of GoodPubRequest.categoryPath.
     */
    private List<Long> categoryPath;

    public String getSupplyProductId() {
        return supplyProductId;
    }

    public void setSupplyProductId(String supplyProductId) {
        this.supplyProductId = supplyProductId;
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

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public List<GoodSkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<GoodSkuBean> skuList) {
        this.skuList = skuList;
    }

    public List<GoodMediaBean> getMainImageList() {
        return mainImageList;
    }

    public void setMainImageList(List<GoodMediaBean> mainImageList) {
        this.mainImageList = mainImageList;
    }

    public List<GoodMediaBean> getDetailMediaList() {
        return detailMediaList;
    }

    public void setDetailMediaList(List<GoodMediaBean> detailMediaList) {
        this.detailMediaList = detailMediaList;
    }

    public List<Long> getCategoryPath() {
        return categoryPath;
    }

    public void setCategoryPath(List<Long> categoryPath) {
        this.categoryPath = categoryPath;
    }
}
