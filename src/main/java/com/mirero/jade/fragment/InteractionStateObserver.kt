/*
 * Collects interaction states in the given scope and renders each one; cancelling the scope stops
 * collection.
 */
package com.mirero.jade.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun VideoTabFragment.observeInteractionState(scope: CoroutineScope) {
    scope.launch {
        interactionViewModel.uiState.collect(InteractionStateCollector(this@observeInteractionState))
    }
}
