/*
 * Mutable order confirmation request: receiver, buyer message, delivery method, products, scene
 * and business codes.
 */
package com.mirero.jade.ecbase.order.model

class OrderConfirmRequest{
    /**
     * Null until assigned.
     */
    var receiverId: Long? = null

    /*留言*/
    var buyerMessage: String? = null

//    配送方式 1=平台配送,2=卖家配送,3=自提
    var deliveryMethod: Int = 0

    var productInfos: List<ProductInfoBean>? = null

// 场景
    var sceneId: String? = null
    var sceneType: String? = null

    /*业务标识集合*/
    var codeList: List<String>? = null
}
