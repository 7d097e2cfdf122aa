/*
 * Serializable search result pairing a GoodsInfo product with its ShopInfoBean, tagged by an
 * integer style.
 */
package com.mirero.jade.ui.search.bean

import java.io.Serializable

class SearchResultBean(
    val style: Int,
    val prod: GoodsInfo,
    val shopInfo: ShopInfoBean,
) : Serializable
