/*
 * Immutable order record holding buyer, payment status, amount, timestamps and product picture.
 */
package com.mirero.jade.live.bean

import com.mirero.jade.core.bean.WinnerUser

/**
 * Unlike LiveAuctionBean.winnerUser, orderBuyerDetail is declared non-nullable.
 */
data class LiveOrderBean(
        val auctionStartTime: Long,
        val buyTime: Long,
        val buyerId: Long,
        val orderBuyerDetail: WinnerUser,
        val orderNo: String,
        val payStatus: Int,
        val payTotalAmount: String,
        val productPic: String
)
