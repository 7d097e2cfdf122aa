/*
 * Immutable product value with bid count, two time fields, price as text, name, number, picture,
 * status and URL.
 */
package com.mirero.jade.home.bean

data class ZeroProd(
    val bidCount: Int,
    val leftStartTime: Long,
    val leftTime: Long,
    val price: String,
    val productName: String,
    val productNo: String,
    val productPic: String,
    val status: Int,
    val url: String
)
