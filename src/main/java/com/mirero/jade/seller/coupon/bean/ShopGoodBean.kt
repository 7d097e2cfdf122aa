/*
 * Every field defaults to an empty string or 0, so no field starts null, and a new instance starts
 * unlinked with relateCoupon 0.
 */
package com.mirero.jade.seller.coupon.bean

/**
 * One shop product offered for a coupon; relateCoupon is non-zero when the product is already linked to it.
 */
class ShopGoodBean {
    var productId = ""
    var productName = ""
    var cover = ""
    var price = ""
    var stock = ""
    var productType = 0
    var relateCoupon = 0
}
