/*
 * Holds three read-only strings; generated copy() can change one field and keep the others.
 */
package com.mirero.jade.home.bean

data class HomeOrderBean(
    val headImgUrl: String,
    val text: String,
    val userName: String
)
