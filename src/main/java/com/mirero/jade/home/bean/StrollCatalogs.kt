/*
 * Catalog entry reported as item type 2 to multi-type adapters.
 */
package com.mirero.jade.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StrollCatalogs(
    val catalogId: String,
    val image: String,
    val name: String
) : MultiItemEntity {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false

    override val itemType: Int get() {
        return 2;
    }
}
