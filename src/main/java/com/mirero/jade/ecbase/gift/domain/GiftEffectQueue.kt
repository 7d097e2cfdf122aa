/*
 * Queues one-shot effects so observers see them one at a time in the order they were enqueued. A
 * collector keeps getting the same head until consume is called with its id, and only then does
 * the next effect appear.
 */
package com.mirero.jade.ecbase.gift.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/** 按顺序保存待处理的一次性效果；effects 只发出队首，队首被 consume 后才发出下一项。 */
class GiftEffectQueue<T> {
    /**
     * Ids come only from this counter, so two equal effects still get distinct ids.
     */
    private var sequence = 0L
    private val pending = MutableStateFlow(emptyList<Pending<T>>())

    val effects: Flow<Pending<T>> = pending
        .map { it.firstOrNull() }
        .filterNotNull()
        .distinctUntilChanged()

    fun enqueue(effect: T) {
        pending.value = pending.value + Pending(id = ++sequence, effect = effect)
    }

    fun consume(id: Long) {
        // An id that is not at the head, such as a repeated or stale consume, is ignored.
        if (pending.value.firstOrNull()?.id == id) {
            pending.value = pending.value.drop(1)
        }
    }

    data class Pending<T>(val id: Long, val effect: T)
}
