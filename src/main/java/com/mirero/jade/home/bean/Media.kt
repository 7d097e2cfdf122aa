/*
 * Describes one media item by its url, cover, width and height.
 */
package com.mirero.jade.home.bean

data class Media(
    val height: Int,
    val url: String,
    val width: Int,
    val cover: String
)
