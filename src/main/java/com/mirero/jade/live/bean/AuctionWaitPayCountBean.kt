/*
 * Immutable value with an Int auction id, a pay-all flag, a link and a Long live id.
 */
package com.mirero.jade.live.bean

data class AuctionWaitPayCountBean(
    val auctionId : Int,
    val isPayAll : Boolean,
    val linkUrl : String,
    val liveId : Long
)
