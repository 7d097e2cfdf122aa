/*
 * Mutable holder for one product entry, with quantity and prices as strings; the first five fields
 * are nullable and the rest default to empty.
 */
package com.mirero.jade.seller.order.bean

class ProductBean {
    var productName: String?=null
    var productPic: String?=null
    var productType: Int?=null
    var quantity: String?=null
    var skuPrice: String?=null

    var productNo: String=""

    var channelPrice: String = ""

    var supplierName: String = ""

    var productSkuName: String = ""
}
