/*
 * Tab label entry in a multi-type list, always reporting item type 1.
 */
package com.mirero.jade.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TabBean(
    val text: String
) : MultiItemEntity {
    override val itemType: Int get() {
        return 1
    }
}
