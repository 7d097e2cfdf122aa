/*
 * Bundles the comment text with a required parentId and a nullable replyUserId, compared by value.
 */
package com.mirero.jade.video.ui

data class VideoCommentSubmitRequest(
    val content: String,
    val parentId: Long,
    val replyUserId: Long?
)
