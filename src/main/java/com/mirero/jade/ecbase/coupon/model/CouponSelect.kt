/*
 * Coupon selection states, each holding the integer stored in CouponBean.select.
 */
package com.mirero.jade.ecbase.coupon.model

enum class CouponSelect(val select:Int){
    /**
     * 已选择
     */
    SELECTED(1),

    /**
     *可选
     */
    OPTION(2),

    /**
     * 不可选
     */
    DISABLE(3)
}
