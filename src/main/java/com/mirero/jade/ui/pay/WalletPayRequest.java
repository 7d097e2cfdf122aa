/*
 * Carries the order number and pay password for the wallet pay call; nothing here encrypts, so the
 * caller must set the password already encrypted.
 */
package com.mirero.jade.ui.pay;

/**
 * Body of api/customer/wallet/pay: the order and the RSA-encrypted pay password.
 */
public class WalletPayRequest {
    private String orderNo;
    private String payPassword;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
