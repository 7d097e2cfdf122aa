package com.garranor.kmp.viewmodel.wrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A wrapper for [Flow] of non-null values that delegates to the wrapped flow.
 */
internal open class NonNullFlowWrapper<out T : Any>(private val flow: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}
