/*
 * Serializable product entry for a shop listing, holding display strings, a jump URL and an
 * integer freeShipping value.
 */
package com.mirero.jade.ui.search.bean

import java.io.Serializable

class ShopGoodBean(
    val image: String,
    val price: String,
    val title: String,
    val jumpUrl: String,
    val freeShipping: Int,
) : Serializable
