/*
 * Request body for posting a comment, where replyUserId may be null.
 */
package com.mirero.jade.home.bean

data class VideoCommentAddRequest(
    val articleId: Long,
    val content: String,
    val parentId: Long,
    val replyUserId: Long?
)
