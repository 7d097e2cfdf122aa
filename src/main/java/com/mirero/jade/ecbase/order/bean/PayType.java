/*
 * Gives payment channels int codes; MOCK uses -1.
 */
package com.mirero.jade.ecbase.order.bean;

public enum PayType {

    MOCK(-1),
    WXPAY(0),
    ALIPAY(1);

    public int payType;

    PayType(int payType) {
        this.payType = payType;
    }
}
