/*
 * Request body that names a single comment by its ID.
 */
package com.mirero.jade.home.bean

data class VideoCommentIdRequest(
    val commentId: Long
)
