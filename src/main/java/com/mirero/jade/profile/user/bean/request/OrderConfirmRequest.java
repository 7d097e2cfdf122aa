/*
 * Write-only body: there are setters but no getters, so nothing in this class reads the fields
 * back.
 */
package com.mirero.jade.profile.user.bean.request;

import com.mirero.jade.profile.user.bean.ProductInfoBean;

import java.util.List;

/**
 * Body of api/trade/order/v1/confirmOrder for the membership and stored-value-card orders.
 */
public class OrderConfirmRequest {
    /**
     * Boxed, so it stays null unless a receiver is set.
     */
    private Long receiverId;
    private String buyerMessage;
    /** 1 platform, 2 seller, 3 pick-up; 0 for these virtual goods. */
    private int deliveryMethod;
    private List<ProductInfoBean> productInfos;
    private String sceneId;
    private String sceneType;

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public void setDeliveryMethod(int deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setProductInfos(List<ProductInfoBean> productInfos) {
        this.productInfos = productInfos;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }
}
