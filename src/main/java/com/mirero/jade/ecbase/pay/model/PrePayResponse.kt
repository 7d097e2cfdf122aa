/*
 * Checkout data: the amount due and the payment options to offer.
 */
package com.mirero.jade.ecbase.pay.model

class PrePayResponse {
    var totalPrice: String? = null//需要支付的总额
    var payMethods: List<PayTool>? = null//支付的方式
}
