/*
 * Carries the order id and payment method ids for a pay-sign request; paySubMethodId starts at 3,
 * payMethodId at 0 and orderId at null until the setters run.
 */
package com.mirero.jade.ecbase.order.bean;

public class PaySignRequest {
    private String orderId;
    private int payMethodId;
    private int paySubMethodId;

    public PaySignRequest() {
        this.paySubMethodId = 3;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(int payMethodId) {
        this.payMethodId = payMethodId;
    }

    public int getPaySubMethodId() {
        return paySubMethodId;
    }

    public void setPaySubMethodId(int paySubMethodId) {
        this.paySubMethodId = paySubMethodId;
    }
}
