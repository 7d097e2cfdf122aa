/*
 * Snapshot of one payment outcome with no setters. Every field is fixed when the object is built,
 * and the timestamp is read from the wall clock at that moment.
 */
package com.mirero.jade.ui.pay;

/**
 * 支付结果封装类
 * 用于统一管理支付结果数据
 */
public class PayResult {

    private String orderId;         // 订单ID
    private int payType;            // 支付类型
    private int resultCode;         // 支付结果代码
    private String resultMsg;       // 支付结果消息
    private boolean success;        // 支付是否成功
    private long timestamp;         // 支付结果时间戳

    public PayResult(String orderId, int payType, int resultCode, String resultMsg, boolean success) {
        this.orderId = orderId;
        this.payType = payType;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.success = success;
        // System.currentTimeMillis is wall-clock time, so it moves if the device clock is changed.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * 判断是否为最终结果（成功，或结果代码不为 -1）
     */
    public boolean isFinalResult() {
        // A code of -1 marks a pending result unless success is true. For example, (success false,
        // code 0) is final, and (false, -1) is not.
        return success || resultCode != -1;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
