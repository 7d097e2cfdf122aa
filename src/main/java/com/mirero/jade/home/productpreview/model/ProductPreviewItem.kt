/*
 * Immutable display data for one previewed product; only the favorite flag has a default, false.
 */
package com.mirero.jade.home.productpreview.model

data class ProductPreviewItem(
    val productNo: String,
    val title: String,
    val priceText: String,
    val originalPriceText: String,
    val salesType: Int,
    val images: List<String>,
    val shopId: String,
    val shopName: String,
    val jumpUrl: String,
    val isFavorite: Boolean = false
)
