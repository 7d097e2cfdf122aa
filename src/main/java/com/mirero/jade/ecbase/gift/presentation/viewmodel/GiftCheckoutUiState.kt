/*
 * Holds the gift checkout screen state, and works out the order totals from the items again on
 * each read.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.model.GiftSku
import java.math.BigDecimal

internal data class GiftCheckoutUiState(
    val items: List<GiftSku> = emptyList(),
    val loading: Boolean = false,
    val paying: Boolean = false,
    val failed: Boolean = false,
    val loginRequired: Boolean = false,
) {
    /**
     * Each SKU adds price times quantity; for example, 2.50 at quantity 3 adds 7.50.
     */
    val total: BigDecimal get() = items.sumOf { it.price * BigDecimal.valueOf(it.quantity.toLong()) }
    val totalCount: Long get() = items.sumOf { it.quantity.toLong() }
}
