/*
 * Mutable holder for a recharge confirmation request, carrying a platform order number and a
 * source as package-visible strings with getters and setters and no validation.
 */
package com.mirero.jade.profile.user.bean.request;

public class ConfirmRechargeRequest {

    String orderPlatformNo; //平台订单号

    String source;//来源

    public String getOrderPlatformNo() {
        return orderPlatformNo;
    }

    public void setOrderPlatformNo(String orderPlatformNo) {
        this.orderPlatformNo = orderPlatformNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
