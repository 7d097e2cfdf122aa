/*
 * Wraps the single isCoupon flag, with the same shape as LiveCouponWebResponse.
 */
package com.mirero.jade.live.bean

data class MsgCounpon(
        val isCoupon: Boolean
)
