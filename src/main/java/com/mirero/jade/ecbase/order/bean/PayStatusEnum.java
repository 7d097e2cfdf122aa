/*
 * Gives payment outcomes int codes: 1 success, 2 failure, 0 pending.
 */
package com.mirero.jade.ecbase.order.bean;

/**
 * 支付状态
 */
public enum PayStatusEnum {
    /* 成功 */
    SUCCESS(1),

    /* 失败 */
    FAIL(2),

    /* 待支付 */
    PROCESSING(0);

    public int status;

    PayStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
