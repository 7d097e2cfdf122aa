/*
 * Plain shop data; as a data class it gets equals, hashCode and copy from all eight strings, but
 * unlike the beans around it, it is not Serializable.
 */
package com.mirero.jade.ui.search.bean

data class ShopInfo(
    val categoryIcon: String,
    val categoryName: String,
    val city: String,
    val shopAvatar: String,
    val shopBg: String,
    val shopId: String,
    val jumpUrl: String,
    val shopName: String,
)
