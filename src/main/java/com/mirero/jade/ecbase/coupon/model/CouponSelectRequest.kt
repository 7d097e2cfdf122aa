/*
 * Request data for coupon selection: the usage type (default 1, for ordering), the coupon codes
 * and the product info.
 */
package com.mirero.jade.ecbase.coupon.model

import com.mirero.jade.ecbase.order.model.ProductInfoBean

class CouponSelectRequest {
    /**
     * 优惠券使用下单还是搭配购
     * 0:搭配购
     * 1:下单
     */
    var type: Int? = 1

    /**
     * 优惠券code集合
     */
    var codeList: List<String>? = null

    var productInfoList: List<ProductInfoBean>? = null
}
