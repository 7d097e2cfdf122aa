/*
 * Video with its cover image, playback URL, height and width.
 */
package com.mirero.jade.home.bean

data class VideoBean(
    val cover: String,
    val url: String,
    val h: Int,
    val w: Int
)
