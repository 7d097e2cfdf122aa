/*
 * Groups four refund state codes as string constants for comparison.
 */
package com.mirero.jade.ecbase.order.model;

public @interface RefundState {
    String REFUND_SHOW = "1";
    String REFUNDING = "2";
    String REFUND_CLOSE = "3";
    String REFUND_FINISH = "4";
}
