/*
 * Comment on an article, with like state and nested replies in replyList; every field has a
 * default, so it can be built with no arguments.
 */
package com.mirero.jade.home.bean

data class VideoComment(
    val id: Long = 0,
    val articleId: Long = 0,
    val userId: Long = 0,
    val userName: String = "",
    val userAvatar: String = "",
    val content: String = "",
    val parentId: Long = 0,
    val replyUserId: Long? = null,
    val replyUserName: String? = null,
    val likeCount: Long = 0,
    val liked: Boolean = false,
    val createTime: String = "",
    val replyList: List<VideoComment> = emptyList()
)
