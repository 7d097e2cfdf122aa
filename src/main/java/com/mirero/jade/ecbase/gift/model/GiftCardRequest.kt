/*
 * Bundles a giftNo, cardId and blessing text together; every field is required and non-null.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftCardRequest(
    val giftNo: String,
    val cardId: Int,
    val blessing: String
)
