/*
 * Mutable holder for one order's detail, where amounts default to 0.0, nested buttons, logistics
 * and products are nullable, and price totals are kept as strings. Beyond ShopOrderBean's fields
 * it adds remarks, pay time, bargain, promotion and refund data.
 */
package com.mirero.jade.seller.order.bean

class OrderDetailBean {
    var bargain = 0.0
    var btns: List<ButtonBean>? = null
    var buyTime: Long? = null
    var buyerRemark: String? = null
    var closeReason: String? = null
    var deliveryAmount = 0.0
    var leftPayTime: Long? = null
    var logisticsViewURL: String? = null
    var orderLogistics: OrderLogistics? = null
    var orderNo: String? = null
    var orderType = 0
    var productInfos: List<ProductBean>? = null
    var shopPromotionAmount = 0.0
    var status: String? = null
    var statusDesc: String? = null
    var statusName: String? = null
    var subTotalPrice: String? = null
    var totalPrice: String? = null


    var refundNo: String = ""
}
