/*
 * Pairs one StrollShop with a mutable list of StrollProd entries.
 */
package com.mirero.jade.home.bean

data class StrollBean(
    val prods: MutableList<StrollProd>,
    val shopInfo: StrollShop
)
