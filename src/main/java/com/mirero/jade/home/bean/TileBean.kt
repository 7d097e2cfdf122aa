/*
 * Image tile holding its width, height and the events attached to it.
 */
package com.mirero.jade.home.bean

data class TileBean(
    val events: List<Event>,
    val h: Int,
    val imageUrl: String,
    val w: Int
)
