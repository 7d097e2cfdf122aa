/*
 * Pre-order result: receiver, per-shop orders, totals, discounts and coupons.
 */
package com.mirero.jade.ecbase.order.model

class PreOrderResponse {
    var receiverInfo: ReceiverInfo? = null
    var shopOrderList: List<ShopInfo>? = null
    var totalPrice: String? = null
    var totalQuantity: Int = 0
    var deliveryInfo: String? = null
    var discount: String? = null
    var discountAmount: Double = 0.0

    // 优惠前总价
    var bargain: Double = 0.0
    var couponNumber: Int = 0

//    是否封顶 1：优惠封顶 2：优惠未封顶
    var isDiscountOverflow: Int = 0

}
