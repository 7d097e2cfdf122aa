/*
 * Holds a seller's return address as one nullable string.
 */
package com.mirero.jade.seller.publish.bean

class SaleAddress {
    var returnAddress: String? = null //退货地址
}
