/*
 * Screen state: preview items, selected index, the productNo whose favorite request is in flight,
 * and any pending message.
 */
package com.mirero.jade.home.productpreview.presentation

import com.mirero.jade.home.productpreview.model.ProductPreviewItem

data class ProductPreviewUiState(
    val items: List<ProductPreviewItem> = emptyList(),
    val currentIndex: Int = 0,
    val favoriteLoadingProductNo: String? = null,
    val message: ProductPreviewMessage? = null
)
