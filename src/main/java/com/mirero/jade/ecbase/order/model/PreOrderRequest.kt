/*
 * Mutable pre-order request: receiver, product list and business codes.
 */
package com.mirero.jade.ecbase.order.model

class PreOrderRequest {
    var receiverId: Long? = null
    var productInfoList: List<ProductInfoBean>? = null

    /*业务标识集合*/
    var codeList: List<String>? = null
}
