/*
 * Refund status codes as strings; OrderGoodAdapter matches an item's refund-show value against
 * them.
 */
package com.mirero.jade.ecbase.order.bean;

public @interface RefundState {
    String REFUND_SHOW = "1";
    String REFUNDING = "2";
    String REFUND_CLOSE = "3";
    String REFUND_FINISH = "4";
}
