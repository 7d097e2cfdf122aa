package com.mirero.jade.ecbase.order.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description:    订单状态产生的按钮
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatusButton {


    /**
     * 支付
     */
    String PAY = "1";
    /**
     * 通知发货
     */
    String NOTICE_DELIVERY = "2";
    /**
     * 查看物流
     */
    String WATCH_PHYSICAL = "3";
    /**
     * 确认收货
     */
    String CONFIRM_RECEIVER = "4";
    /**
     * 删除订单
     */
    String DELETE_ORDER = "5";
    /**
     * 联系客服
     */
    String CONTACT_SERVICE = "6";
    /**
     * 取消订单
     */
    String CANCEL_ORDER = "7";
    /**
     * 申请总仓发单
     */
    String SEND_ORDER = "8";
    /**
     * 转为其他状态
     */
    String TRANSFER_ORDER = "9";
}
