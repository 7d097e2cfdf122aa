/*
 * payStatus is boxed, so check it for null before comparing it with PayStatusEnum.getStatus()
 * values.
 */
package com.mirero.jade.core.payment;

/**
 * Pay result of an order (payResultQuery); payStatus is a PayStatusEnum status.
 */
public class PayResultResponse {
    private String orderId;
    private Integer payStatus;

    public String getOrderId() {
        return orderId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }
}
