/*
 * Holds pre-order data: the receiver, the per-shop order list, the total price as text, the
 * delivery info text and the total quantity. It has only plain getters and setters, with no
 * derivation or checks between fields. Unset objects stay null and totalQuantity stays 0.
 */
package com.mirero.jade.ecbase.order.bean;

import java.util.List;

public class PreOrderResponse {

    private ReceiverInfo receiverInfo;
    private List<ShopInfo> shopOrderList;
    private String totalPrice;
    private String deliveryInfo;
    private int totalQuantity;

    public ReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfo receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public List<ShopInfo> getShopOrderList() {
        return shopOrderList;
    }

    public void setShopOrderList(List<ShopInfo> shopOrderList) {
        this.shopOrderList = shopOrderList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
}
