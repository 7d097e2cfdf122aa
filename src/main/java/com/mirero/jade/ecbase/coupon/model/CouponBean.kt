package com.mirero.jade.ecbase.coupon.model

/**
 * 优惠券model
 */
data class CouponBean(
    var couponId: Long,
    var code: String?,
    var name: String?,
    var ruleDescription: String?,
    var startDate: Long,
    var endDate: Long,
    var type: Int,
    var value: Int,
    var description: String?,
    var status: Int,
    var jumpLink: String?,
    var isVisible: Boolean = false,
    var select: Int = CouponSelect.SELECTED.select
)
