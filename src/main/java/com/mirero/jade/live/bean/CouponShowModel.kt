/*
 * Mutable coupon state: count, Long value, type, id, and received and finished flags.
 */
package com.mirero.jade.live.bean

data class CouponShowModel (
    var number : Int,
    var value : Long,
    var type : Int,
    var couponId: Long,
    var received : Boolean,
    var isFinish : Boolean
)
