/*
 * Payload built by GiftAddressDraft.request from a draft that passed every field check; region
 * codes may stay null.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftAddressRequest(
    val giftNo: String,
    val receiverName: String,
    val receiverPhone: String,
    val province: String,
    val provinceCode: String?,
    val city: String,
    val cityCode: String?,
    val district: String,
    val districtCode: String?,
    val address: String,
)
