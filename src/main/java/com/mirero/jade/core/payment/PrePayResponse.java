/*
 * totalPrice stays as the server's text and is not parsed into a number here; orderId has only a
 * setter.
 */
package com.mirero.jade.core.payment;

/**
 * Checkout data of an order (prePayQuery): the amount to pay.
 */
public class PrePayResponse {
    private String orderId;
    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
