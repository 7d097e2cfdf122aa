package com.mirero.jade.home.bean

/**
 * desc：新人实体类
 */
data class FreshManBean(
    val h: Int,
    val imageUrl: String,
    val link: String,
    val productList: List<FreshManProduct>,
    val w: Int
)
