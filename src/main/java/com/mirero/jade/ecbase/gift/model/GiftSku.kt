/*
 * SKU record with product and shop ids, names, price, cover, quantity and stock; no field is
 * nullable.
 */
package com.mirero.jade.ecbase.gift.model

import java.math.BigDecimal

data class GiftSku(
    val productNo: String,
    val productSkuId: Long,
    val quantity: Int,
    val productName: String,
    val skuName: String,
    val price: BigDecimal,
    val cover: String,
    val stock: Int,
    val shopId: Long,
)
