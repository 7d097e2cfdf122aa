/*
 * Models one merchant refund order as the list and detail endpoints return it: numbers, amounts as
 * strings, integer status codes, voucher strings, progress nodes and action buttons.
 */
package com.mirero.jade.seller.refundorder.model

import com.mirero.jade.seller.order.bean.ButtonBean
import com.mirero.jade.seller.order.bean.ProductBean

class RefundOrderBean {
    var applyTime: Long? = 0
    var btns: List<ButtonBean>? = null
    var logisticsViewURL: String? = null
    var orderNo: String? = null
    /**
     * This is lateinit, so reading productInfo before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productInfo: ProductBean
    var realOrderAmount: String? = null
    var refundAmount: String? = null
    var refundAppealViewURL: String? = null
    var refundLogisticsViewURL: String? = null
    var refundNo: String? = null
    var refundNodeList: List<RefundNodeItem>? = null
    var refundReason: String? = null//退款原因（售后原因）
    var refundReasonType: Int? = 0//退款原因
    var refundStatus: Int? = 0//退款状态
    var refundType: Int? = 0//退款方式（售后类型）
    var refundVouchers: List<String>? = null
    var subTotalPrice: String? = null
}
