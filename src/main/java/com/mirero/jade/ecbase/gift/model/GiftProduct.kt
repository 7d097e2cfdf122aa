/*
 * Product summary whose fields all default to null, so any may be omitted.
 */
package com.mirero.jade.ecbase.gift.model

import java.math.BigDecimal

data class GiftProduct(
    val productName: String? = null,
    val cover: String? = null,
    val quantity: Int? = null,
    val price: BigDecimal? = null,
    val skuName: String? = null,
)
