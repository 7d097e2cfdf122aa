/*
 * Holds one coupon and its linked products; only relateProducts, showBottom, description and
 * status can be reassigned from Kotlin, and status starts at 1.
 */
package com.mirero.jade.seller.coupon.bean

class CouponBean {
    val couponId = 0
    val endDate : Long = 0
    val number = 0
    var relateProducts : List<CouponRelateProduct>? = null
    var showBottom = false
    val startDate : Long = 0
    val type = 0
    val value =""
    val couponName = ""
    val remainNumber = ""
    val limitNumber = ""
    val useNumber = ""
    val realCosts = ""
    var description = ""
    var status = 1
}
