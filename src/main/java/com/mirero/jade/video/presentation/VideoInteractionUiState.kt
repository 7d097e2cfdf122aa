/*
 * Holds per-video interaction state as an immutable value; every map is keyed by article id and
 * defaults to empty.
 */
package com.mirero.jade.video.presentation

import com.mirero.jade.home.bean.VideoComment
import com.mirero.jade.home.bean.VideoInteractionStats

/**
 * Comments, paging, loading flags and errors live in separate maps, so updates go through copy;
 * latestChange starts null.
 */
data class VideoInteractionUiState(
    val interactionData: Map<String, VideoInteractionStats> = emptyMap(),
    val comments: Map<String, List<VideoComment>> = emptyMap(),
    val commentPages: Map<String, Int> = emptyMap(),
    val commentHasMore: Map<String, Boolean> = emptyMap(),
    val commentLoading: Map<String, Boolean> = emptyMap(),
    val commentLoadErrors: Map<String, String> = emptyMap(),
    val shareCounts: Map<String, Long> = emptyMap(),
    val operationStates: Map<String, VideoInteractionOperationState> = emptyMap(),
    val latestChange: VideoInteractionStateChange? = null,
)
