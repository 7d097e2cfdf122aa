/*
 * Request body that pairs an order number with the chosen coupon codes.
 */
package com.mirero.jade.ecbase.order.model

/**
 * Binds the chosen coupons to an unpaid order (trade/order/v1/live/edit/coupon).
 */
class OrderCouponRequest {
    var orderNo: String? = null
    /*优惠券业务标识集合*/
    var codeList: List<String>? = null
}
