/*
 * Response returned when an order is confirmed, holding the order ID and a pay-for-help link as
 * package-visible strings with plain accessors.
 */
package com.mirero.jade.profile.user.bean.response;

public class OrderConfirmResponse {

    /**订单号*/
    String orderId;
    /**帮我付链接*/

    String payForHelpUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayForHelpUrl() {
        return payForHelpUrl;
    }

    public void setPayForHelpUrl(String payForHelpUrl) {
        this.payForHelpUrl = payForHelpUrl;
    }
}
