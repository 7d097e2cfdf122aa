/*
 * The defaults build an empty plain coupon: both ids empty, type 4, count 0 and amount 0.
 */
package com.mirero.jade.live.bean

/**
 * Body of the anchor's "send a coupon to the room" request. type 4 is a plain coupon, 5 a share
 * coupon; the amount is in yuan.
 */
class CreateCouponRequest {
    var liveId = ""
    var roomId = ""
    var type = 4
    var couponNum = 0
    var couponAmount: Long = 0
}
