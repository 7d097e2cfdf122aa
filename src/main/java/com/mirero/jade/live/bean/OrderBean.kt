/*
 * Immutable order record with purchase time, image, price and identifiers.
 */
package com.mirero.jade.live.bean

data class OrderBean(
    val buyTime: Long,
    val image: String,
    val price: String,
    val orderId: String,
    val linkUrl: String,
    val liveId: String,
)
