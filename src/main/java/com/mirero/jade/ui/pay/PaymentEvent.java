/*
 * Carries a payment outcome for an order, together with the order's type code and a flag telling
 * whether a dialog was dismissed.
 */
package com.mirero.jade.ui.pay;

public class PaymentEvent {
    private String orderId;
    private int orderType;
    private PayResult payResult;  // 统一的支付结果
    private boolean isDialogDismissed = false;

    public PaymentEvent(String orderId, int orderType, PayResult payResult) {
        // The three-argument form sets isDialogDismissed to false.
        this(orderId, orderType, payResult, false);
    }

    public PaymentEvent(String orderId, int orderType, PayResult payResult, boolean isDialogDismissed) {
        this.orderId = orderId;
        // orderType is a plain int. OrderType.fromType maps it to a constant and sends an unknown
        // code to NORMAL.
        this.orderType = orderType;
        this.payResult = payResult;
        this.isDialogDismissed = isDialogDismissed;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }

    public boolean isDialogDismissed() {
        return isDialogDismissed;
    }

    public void setDialogDismissed(boolean dialogDismissed) {
        isDialogDismissed = dialogDismissed;
    }
}
