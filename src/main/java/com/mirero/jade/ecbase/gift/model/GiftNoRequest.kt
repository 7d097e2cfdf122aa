/*
 * Wraps a single gift number string as a request value.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftNoRequest(
    val giftNo: String,
)
