/*
 * One shop's part of a pre-order: name, subtotals, delivery fee and products.
 */
package com.mirero.jade.ecbase.order.model

class ShopInfo {
    var shopName: String? = null
    var subTotalPrice: String? = null
    var subTotalQuantity: String? = null
    var deliveryAmount: String? = null
    var productInfoList: List<ProductInfoBean>? = null

}
