package com.mirero.jade.core.ext

import kotlin.properties.ReadWriteProperty

/**
 * A read-write delegate whose value is computed on first read unless it was set earlier.
 */
interface LazyVar<T> : ReadWriteProperty<Any?, T> {
    companion object {
        // Sentinel marking a value that has not been initialized yet
        val UNINITIALIZED_VALUE = Any()
    }
}
