/*
 * Wraps one order id string as a request value.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftOrderQueryRequest(
    val orderId: String,
)
