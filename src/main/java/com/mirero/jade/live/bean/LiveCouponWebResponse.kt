/*
 * Wraps a single flag reporting whether a coupon is present.
 */
package com.mirero.jade.live.bean

data class LiveCouponWebResponse(
        val isCoupon: Boolean
)
