/*
 * Immutable data class holding one auction's ids, its start, lead and raise prices as strings,
 * Long start and end times, a status, links and its winner users.
 */
package com.mirero.jade.live.bean

import com.mirero.jade.core.bean.WinnerUser

data class AuctionStartBean(
    val auctionId : Int,
    val endTime : Long,
    val image : String,
    val leadPrice : String,
    val productId : Int,
    val productSkuId : Int,
    val raiseUnit : String,
    val shopId : String,
    val startPrice : String,
    val startTime : Long,
    val status : Int,
    val linkUrl : String,
    val liveId : String,
    val winnerUsers : List<WinnerUser>
)
