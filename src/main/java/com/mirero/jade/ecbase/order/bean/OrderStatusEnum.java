/*
 * Maps the order status codes "1" to "7" to display messages. Both lookups scan values() in
 * declaration order and compare with equals, so a null or unknown code never matches. Codes "4"
 * and "6" share the same message.
 */
package com.mirero.jade.ecbase.order.bean;

/**
 * 订单状态枚举
 */
public enum OrderStatusEnum {
    /**
     * 待付款
     */
    ORDER_UNPAID("1", "等待买家付款"),
    /**
     * 待发货
     */
    ORDER_PAID("2", "等待商家发货"),

    /**
     * 待收货
     */
    ORDER_SHIPPED("3", "等待确认收货"),

    /**
     * 交易完成，收货后的有售后服务
     */
    ORDER_COMPLETE("4", "交易成功"),

    /**
     * 退款
     */
    ORDER_REFUND("5", "退款中"),

    /**
     * 交易完成，收货后的无售后服务
     */
    ORDER_COMPLETE_END("6", "交易成功"),

    /**
     * 交易关闭，超时未付款
     */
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

    /**
     * Changes the shared enum constant, affecting every later lookup in the process.
     */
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
     * Returns "" when nothing matches, e.g. "5" gives 退款中 and "9" gives "".
     */
    public static String getDescByValue(String status) {
        for (OrderStatusEnum orderStatusEnum : OrderStatusEnum.values()) {
            if (orderStatusEnum.getStatus().equals(status)) {
                return orderStatusEnum.getMessage();
            }
        }
        return "";
    }

    /**
     * Returns null on no match, so callers must check before use.
     */
    public static OrderStatusEnum getStatusEnum(String status) {
        for (OrderStatusEnum orderStatusEnum : OrderStatusEnum.values()) {
            if (orderStatusEnum.getStatus().equals(status)) {
                return orderStatusEnum;
            }
        }
        return null;
    }
}
