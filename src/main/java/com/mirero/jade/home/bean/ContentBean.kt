/*
 * Holds one content post: pictures, a video, publish time, redirect link, style code, title and
 * description.
 */
package com.mirero.jade.home.bean

data class ContentBean(
    val id: Long,
    val pictureList: List<ImageBean>,
    val video: VideoBean,
    val publishTime: Long,
    val redirectUrl: String,
    val style: Int,
    val description: String,
    val title: String
)
