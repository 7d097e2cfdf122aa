/*
 * Pairs one product SKU id with a quantity; data-class equality compares both.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftOrderProduct(
    val productSkuId: Long,
    val quantity: Int,
)
