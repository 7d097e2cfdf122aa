/*
 * Enum of pay methods, each with its server code, a display name and an optional description; only
 * TRANSFER has a non-empty description.
 */
package com.mirero.jade.core.payment;

/**
 * Pay methods with the server's payType codes: 0 WeChat, 1 Alipay, 2 bank transfer, 3 balance,
 * 4 stored-value card; MOCK (-1) never matches a real code.
 */
public enum PaymentType {
    MOCK(-1, "模拟支付", ""),
    WECHAT_PAY(0, "微信支付", ""),
    ALIPAY(1, "支付宝支付", ""),
    TRANSFER(2, "转账汇款", "(支持大额支付)"),
    BALANCE_PAY(3, "余额支付", ""),
    WALLET_PAY(4, "储值卡支付", "");

    private final int payType;
    private final String payName;
    private final String description;

    PaymentType(int payType, String payName, String description) {
        this.payType = payType;
        this.payName = payName;
        this.description = description;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The type with this payType code, or null for an unknown code.
     */
    public static PaymentType fromPayMethodId(int payType) {
        // A linear scan over values(). A code of -1 returns MOCK, and a code that no constant has,
        // such as 5, returns null, so a switch on the result needs a null check first.
        for (PaymentType type : values()) {
            if (type.payType == payType) {
                return type;
            }
        }
        return null;
    }
}
