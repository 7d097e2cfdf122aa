/*
 * Immutable value with a string auction id and lead price, a message and a success flag.
 */
package com.mirero.jade.live.bean

data class AddPriceBean(
    val auctionId: String,
    val leadPrice: String,
    val msg: String,
    val success: Boolean
)
