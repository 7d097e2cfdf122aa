/*
 * Exposes a non-null StateFlow through the NonNullFlowWrapper base. value, replayCache and collect
 * all forward straight to the wrapped flow, so reads and collection match the original.
 */
package com.hoc081098.kmp.viewmodel.wrapper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * A wrapper for [StateFlow] that delegates to the wrapped flow.
 */
internal class NonNullStateFlowWrapper<out T : Any>(flow: StateFlow<T>) : NonNullFlowWrapper<T>(flow), StateFlow<T> {
    private val flow: StateFlow<T> = flow

    override val replayCache: List<T>
        get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    override val value: T
        get() = flow.value
}
