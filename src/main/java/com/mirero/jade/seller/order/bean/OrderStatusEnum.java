/*
 * Source-retained annotation used as a holder of order status codes; its fields are implicitly
 * public static final strings "1" to "7", compared as text.
 */
package com.mirero.jade.seller.order.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatusEnum {
    String ORDER_UNPAID = "1";      //待支付
    String ORDER_PAID = "2";        //已经支付
    String ORDER_SHIPPED = "3";     //已发货
    String ORDER_COMPLETE = "4";    //订单完成
    String ORDER_REFUND = "5";      //退款完成
    String ORDER_COMPLETE_END = "6";//已经结束
    String ORDER_TIME_OUT = "7";    //订单超时
}
