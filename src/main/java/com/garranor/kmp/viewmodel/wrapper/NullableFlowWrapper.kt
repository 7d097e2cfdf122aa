package com.garranor.kmp.viewmodel.wrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A wrapper for [Flow] of nullable values that delegates to the wrapped flow.
 */
internal open class NullableFlowWrapper<out T>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
