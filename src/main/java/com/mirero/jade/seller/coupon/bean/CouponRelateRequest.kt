/*
 * Carries one coupon id and the product ids to link, all as strings.
 */
package com.mirero.jade.seller.coupon.bean

class CouponRelateRequest {
    var couponId = ""
    var productIds : MutableList<String> = mutableListOf()
}
