/*
 * Models an interaction request's progress; only the failure case carries a message to show.
 */
package com.mirero.jade.video.presentation

sealed class VideoInteractionOperationState {
    object Pending : VideoInteractionOperationState()

    object Succeeded : VideoInteractionOperationState()

    class Failed(val message: String) : VideoInteractionOperationState()
}
