/*
 * Holds one product's cover image, name, price string, number, link and status code.
 */
package com.mirero.jade.home.bean

data class FixedBean(
    val coverImage: String,
    val name: String,
    val price: String,
    val productNo: String,
    val linkUrl: String,
    val status: Int
)
