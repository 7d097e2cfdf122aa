/*
 * Shop entry for a multi-type list, holding the shop's products and a live flag that can change.
 */
package com.mirero.jade.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class StrollShop(
    val city: String,
    val prods: MutableList<StrollProd>,
    val shopAvatar: String,
    val shopId: String,
    val shopName: String,
    var isLiving: Boolean
) : MultiItemEntity {
    /**
     * Fixed type 2 sets it apart from TabBean's type 1.
     */
    override val itemType: Int get() {
        return 2
    }

    override fun toString(): String {
        return "StrollShop(city='$city', prods=$prods, shopAvatar='$shopAvatar', shopId='$shopId', shopName='$shopName')"
    }
}
