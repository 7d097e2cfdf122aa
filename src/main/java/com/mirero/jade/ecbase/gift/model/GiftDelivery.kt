/*
 * Describes one delivery: product cover and name, expName, status, address, number and a list of
 * GiftDeliveryStep entries; every field is nullable and defaults to null, so partly filled
 * instances can be built.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftDelivery(
    val productCover: String? = null,
    val productName: String? = null,
    val expName: String? = null,
    val deliveryStatus: Int? = null,
    val deliveryAddress: String? = null,
    val number: String? = null,
    val list: List<GiftDeliveryStep>? = null
)
