/*
 * Request body for the paySign call. It carries the order ID plus a method ID and a sub-method ID,
 * which default to 0 and 3 until set.
 */
package com.mirero.jade.ui.pay;

public class PaySignRequest {
    String orderId;
    int payMethodId = 0;

    int paySubMethodId = 3;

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
