/*
 * Pairs a product preview item with a string key.
 */
package com.mirero.jade.home.productpreview.ui

import com.mirero.jade.home.productpreview.model.ProductPreviewItem

data class ProductPreviewPageItem(
    val key: String,
    val item: ProductPreviewItem
)
