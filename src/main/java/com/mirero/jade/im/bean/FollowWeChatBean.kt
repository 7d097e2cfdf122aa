/*
 * Data for the follow guide dialog: copied text and paged pictures.
 */
package com.mirero.jade.im.bean

data class FollowWeChatBean(
    val follow: Int,
    val content: String,
    val picture: List<String>,
)
