/*
 * A recommended-feed entry holding a numeric type code plus one payload field per kind.
 * getItemType hands the raw code to a multi-type adapter to pick layouts, while getTypeEnum maps
 * it to RecommendProductTypeEnum. Nothing here ties the code to which payload field is non-null.
 */
package com.mirero.jade.core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendProductBean implements MultiItemEntity {
    private int type;
    private AdvertisementBean advertisementBean;
    private ProductAuctionBean auctionProduct;


    private ProductNormalBean fixedProduct;

    private LiveBean liveVideo;
    private MasterProductBean masterProduct;
    private ProductCrowBean crowdfundResponse;

    public int getType() {
        return type;
    }

    /**
     * Each branch compares against the constant's type field. Unknown codes such as 0 or 7 fall
     * through to FixedProduct.
     */
    public RecommendProductTypeEnum getTypeEnum() {
        if (type == RecommendProductTypeEnum.FixedProduct.type) {
            return RecommendProductTypeEnum.FixedProduct;
        } else if (type == RecommendProductTypeEnum.AuctionProduct.type) {
            return RecommendProductTypeEnum.AuctionProduct;
        } else if (type == RecommendProductTypeEnum.Advertisement.type) {
            return RecommendProductTypeEnum.Advertisement;
        } else if (type == RecommendProductTypeEnum.LiveBean.type) {
            return RecommendProductTypeEnum.LiveBean;
        } else if (type == RecommendProductTypeEnum.MasterProduct.type) {
            return RecommendProductTypeEnum.MasterProduct;
        } else if (type == RecommendProductTypeEnum.CrowProduct.type) {
            return RecommendProductTypeEnum.CrowProduct;
        } else {
            return RecommendProductTypeEnum.FixedProduct;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public AdvertisementBean getAdvertisementBean() {
        return advertisementBean;
    }

    public void setAdvertisementBean(AdvertisementBean advertisementBean) {
        this.advertisementBean = advertisementBean;
    }

    public ProductAuctionBean getAuctionProduct() {
        return auctionProduct;
    }

    public void setAuctionProduct(ProductAuctionBean auctionProduct) {
        this.auctionProduct = auctionProduct;
    }


    public ProductNormalBean getFixedProduct() {
        return fixedProduct;
    }

    public void setFixedProduct(ProductNormalBean fixedProduct) {
        this.fixedProduct = fixedProduct;
    }

    public LiveBean getLiveVideo() {
        return liveVideo;
    }

    public void setLiveVideo(LiveBean liveVideo) {
        this.liveVideo = liveVideo;
    }

    public MasterProductBean getMasterProduct() {
        return masterProduct;
    }

    public void setMasterProduct(MasterProductBean masterProduct) {
        this.masterProduct = masterProduct;
    }

    public ProductCrowBean getCrowdfundResponse() {
        return crowdfundResponse;
    }

    public void setCrowdfundResponse(ProductCrowBean crowdfundResponse) {
        this.crowdfundResponse = crowdfundResponse;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
