/*
 * Immutable auction snapshot holding timing, string prices, product, shop and winners.
 */
package com.mirero.jade.live.bean

import com.mirero.jade.core.bean.WinnerUser

/**
 * winnerUser is nullable, but winnerUsers is a non-null list that may be empty.
 */
data class LiveAuctionBean(
        val endTime: Long,
        val image: String,
        val productId: Long,
        val productSkuId: Int,
        val raiseUnit: String,
        val shopId: Long,
        val startPrice: String,
        val startTime: Long,
        val status: Int,
        val winnerPrice: String,
        val winnerUser: WinnerUser?,
        val winnerUsers: List<WinnerUser>
)
