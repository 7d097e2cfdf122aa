/*
 * Carries an auction's status, full-payment flag and non-nullable winner.
 */
package com.mirero.jade.live.bean

import com.mirero.jade.core.bean.WinnerUser

data class MsgAuctionBean(
        val auctionId: Int,
        val status: Int,
        val isPayAll: Boolean,
        val winnerUser: WinnerUser
)
