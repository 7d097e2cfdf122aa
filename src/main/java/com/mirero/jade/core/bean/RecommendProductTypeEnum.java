/*
 * Gives each kind of recommended-feed entry its integer code; RecommendProductBean.getTypeEnum
 * matches codes against this field.
 */
package com.mirero.jade.core.bean;

public enum RecommendProductTypeEnum {
    /**
     * 定价商品
     */
    FixedProduct(1),
    /**
     * 拍卖商品
     */
    AuctionProduct(2),
    /**
     * 广告
     */
    Advertisement(3),
    /**
     * 直播
     */
    LiveBean(4),
    /**
     * 讲解商品
     */
    MasterProduct(5),
    /**
     * 众筹商品
     */
    CrowProduct(6),


    ;


    /**
     * Public and not final, so any assignment changes how getTypeEnum maps codes.
     */
    public int type;

    RecommendProductTypeEnum(int type) {
        this.type = type;
    }
}
