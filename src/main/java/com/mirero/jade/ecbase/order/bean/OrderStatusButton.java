package com.mirero.jade.ecbase.order.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only constants, compared with the btnNo the buttons carry.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatusButton {

    /**
     * 待支付按钮类型
     * btnNo 按钮编号
     */
    String PAY = "1";

    /**
     * 已支付待商家发货通知发货按钮类型
     * btnNo 按钮编号
     */
    String NOTICE_DELIVERY = "2";

    /**
     * 待收货查看物流按钮类型
     * btnNo 按钮编号
     */
    String WATCH_PHYSICAL = "3";

    /**
     * 待商家发货/待收货确认收货按钮类型
     * btnNo 按钮编号
     */
    String CONFIRM_RECEIVER = "4";

    /**
     * 交易关闭删除订单按钮类型
     * btnNo 按钮编号
     */
    String DELETE_ORDER = "5";

    /**
     * 全部联系客服按钮类型
     * btnNo 按钮编号
     */
    String CONTACT_SERVICE = "6";

    /**
     * 待支付情况下取消订单按钮类型
     * btnNo 按钮编号
     */
    String CANCEL_ORDER = "7";
}
