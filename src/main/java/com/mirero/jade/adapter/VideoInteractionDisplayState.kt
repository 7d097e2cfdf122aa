package com.mirero.jade.adapter

/**
 * Holds the like, comment, collect and share flags and counts shown for a video.
 */
data class VideoInteractionDisplayState(
    val liked: Boolean,
    val likeCount: Long,
    val commentCount: Long,
    val collected: Boolean,
    val collectCount: Long,
    val shareCount: Long
)
