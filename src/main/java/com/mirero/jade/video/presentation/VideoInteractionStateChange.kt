/*
 * Describes one update to a video's interaction data; every case names the article id it applies
 * to, and only Stats carries a full stats object.
 */
package com.mirero.jade.video.presentation

import com.mirero.jade.home.bean.VideoInteractionStats

sealed class VideoInteractionStateChange {
    class Stats(
        val articleId: String,
        val stats: VideoInteractionStats,
    ) : VideoInteractionStateChange()

    class CommentCount(
        val articleId: String,
        val delta: Long,
    ) : VideoInteractionStateChange()

    class Share(
        val articleId: String,
        val shareCount: Long,
    ) : VideoInteractionStateChange()
}
