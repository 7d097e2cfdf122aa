/*
 * Maps the order status codes, which arrive as strings, to enum constants and their display text.
 * Two lookups scan all the constants by code.
 */
package com.mirero.jade.ecbase.order.model;

public enum OrderStatusEnum {
    /**
     * 订单状态
     */
    ORDER_UNPAID("1", "等待买家付款"),
    ORDER_PAID("2", "等待商家发货"),
    ORDER_SHIPPED("3", "等待确认收货"),
    ORDER_COMPLETE("4", "交易成功"),
    ORDER_REFUND("5", "退款中"),
    ORDER_COMPLETE_END("6", "交易成功"),
    ORDER_TIME_OUT("7", "交易关闭");

    private String status;
    private String message;

    OrderStatusEnum(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the message of the first constant whose code equals value, or an empty string when
     * none matches. Codes 4 and 6 both give the same text.
     */
    public static String getDescByValue(String value) {
        for (OrderStatusEnum value1 : OrderStatusEnum.values()) {
            if (value1.getStatus().equals(value)) {
                return value1.getMessage();
            }
        }
        return "";
    }

    public static OrderStatusEnum getStatusEnum(String value) {
        for (OrderStatusEnum value1 : OrderStatusEnum.values()) {
            if (value1.getStatus().equals(value)) {
                return value1;
            }
        }
        return null;
    }
}
