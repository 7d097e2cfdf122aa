/*
 * Lists the interaction kinds a video screen can trigger.
 */
package com.mirero.jade.video.presentation

enum class VideoInteractionAction {
    STATS,

    LIKE,

    COLLECT,

    SHARE,

    COMMENTS,

    ADD_COMMENT,
}
