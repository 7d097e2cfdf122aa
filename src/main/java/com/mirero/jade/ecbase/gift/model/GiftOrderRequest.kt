/*
 * Bundles order settings with a list of SKU id and quantity lines.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftOrderRequest(
    val buyerMessage: String,
    val deliveryMethod: Int,
    val productInfos: List<GiftOrderProduct>,
    val sceneType: Int,
    val scoreDiscount: Int,
    val receiverId: Long,
)
