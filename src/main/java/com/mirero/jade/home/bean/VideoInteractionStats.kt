package com.mirero.jade.home.bean

/**
 * @description Video interaction statistics.
 */
data class VideoInteractionStats(
    val articleId: Long? = null,
    val liked: Boolean? = null,
    val likeCount: Long? = null,
    val shared: Boolean? = null,
    val shareCount: Long? = null,
    val collected: Boolean? = null,
    val collectCount: Long? = null,
    val commentCount: Long? = null
)
