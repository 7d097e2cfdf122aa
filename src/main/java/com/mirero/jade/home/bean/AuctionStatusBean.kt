/*
 * Holds an auction's id, end time, link URL and type code.
 */
package com.mirero.jade.home.bean

data class AuctionStatusBean(
    val auctionId: Int,
    val endTime: Long,
    val linkUrl: String,
    val type: Int
)
