/*
 * Serializable shop summary holding display strings, a link and the shop's list of ShopGoodBean
 * products.
 */
package com.mirero.jade.ui.search.bean

import java.io.Serializable

class ShopInfoBean(
    val shopName: String,
    val shopLogo: String,
    val shopLocation: String,
    val shopLink: String,
    val productList: List<ShopGoodBean>
):Serializable
