/*
 * Holds the fields for a new coupon; both per-user limits default to 1, and the other numbers
 * default to 0.
 */
package com.mirero.jade.seller.coupon.bean

class CreateCouponRequest {
    var startDate : Long = 0
    var endDate : Long = 0
    //优惠券名称
    var couponName = ""
    var type = 0
    var value = 0
    var thresholdValue = 0
    //单个用户使用数量限制
    var limitNumber = 1
    //每个用户每天使用数量限制
    var everydayLimitNumber = 1
    var number = 0
}
