/*
 * Immutable value holder for one product entry; both prices are kept as strings, not numbers.
 */
package com.mirero.jade.home.bean

data class FreshManProduct(
    val discountPrice: String,
    val price: String,
    val productName: String,
    val productNo: String,
    val productPic: String,
    val url: String
)
