/*
 * One time-and-status entry in GiftDelivery's list; both values may be null.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftDeliveryStep(
    val time: String? = null,
    val status: String? = null
)
