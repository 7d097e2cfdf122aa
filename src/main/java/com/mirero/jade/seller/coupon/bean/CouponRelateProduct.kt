/*
 * Holds one product linked to a coupon: its numeric id and image.
 */
package com.mirero.jade.seller.coupon.bean

class CouponRelateProduct {
    val productId: Long = 0
    val image = ""
}
