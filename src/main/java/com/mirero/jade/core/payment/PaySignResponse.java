/*
 * All six fields stay as text exactly as received, including timeStamp. They have getters only, so
 * nothing here parses or checks them.
 */
package com.mirero.jade.core.payment;

/**
 * Signed pay order (paySign): orderStr for Alipay, the WeChat fields for WeChat Pay.
 */
public class PaySignResponse {
    private String orderStr;
    private String merchantId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String extra;

    public String getOrderStr() {
        return orderStr;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getExtra() {
        return extra;
    }
}
