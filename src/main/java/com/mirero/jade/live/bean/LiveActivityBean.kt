/*
 * Bundles a live id with nullable coupon and red packet status responses.
 */
package com.mirero.jade.live.bean

data class LiveActivityBean(
        val liveCouponWebResponse: LiveCouponWebResponse?,
        val liveId: String,
        val redPkgWebResponse: RedPkgStatus?
)
