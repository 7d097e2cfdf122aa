/*
 * Product entry that multi-type adapters show as item type 1, apart from catalogs' type 2.
 */
package com.mirero.jade.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StrollProd(
    val image: String,
    val price: Int,
    val priceString: String,
    val productNo: String,
    val shopId: String,
    val title: String,
    val type: Int
) : MultiItemEntity {
    /**
     * Fixed for every instance and unrelated to the type field.
     */
    override val itemType: Int get() {
        return 1
    }
}
