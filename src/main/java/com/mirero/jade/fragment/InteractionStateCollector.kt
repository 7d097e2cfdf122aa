/*
 * Receives interaction UI states and hands each emitted value to the fragment's
 * renderInteractionState, inside the collecting coroutine.
 */
package com.mirero.jade.fragment

import com.mirero.jade.video.presentation.VideoInteractionUiState
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionStateCollector(
    private val fragment: VideoTabFragment
) : FlowCollector<VideoInteractionUiState> {
    override suspend fun emit(value: VideoInteractionUiState) {
        fragment.renderInteractionState(value)
    }
}
