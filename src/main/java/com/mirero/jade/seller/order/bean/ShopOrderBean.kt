/*
 * Mutable holder for one row of the shop order list, carrying a subset of OrderDetailBean's
 * fields; ShopOrderFragment casts adapter rows to this type.
 */
package com.mirero.jade.seller.order.bean

class ShopOrderBean {
    var btns: List<ButtonBean>? = null
    var buyTime: Long? = null
    var orderLogistics: OrderLogistics? = null
    var orderNo: String? = null
    var orderType = 0
    var productInfos: List<ProductBean>? = null
    var status: String? = null
    var statusDesc: String? = null
    var statusName: String? = null
    var subTotalPrice: String? = null
}
