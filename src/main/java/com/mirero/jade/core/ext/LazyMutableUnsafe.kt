/*
 * Works like the synchronized delegate but without locking, so concurrent first reads may each run
 * the initializer.
 */
package com.mirero.jade.core.ext

import kotlin.reflect.KProperty

internal class LazyMutableUnsafe<T>(initializer: () -> T) : LazyVar<T> {
    private var prop: Any? = LazyVar.UNINITIALIZED_VALUE
    private val initializer: () -> T = initializer
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (prop == LazyVar.UNINITIALIZED_VALUE) {
            prop = initializer()
        }
        return prop as T
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A write before any read skips the initializer entirely.
        prop = value
    }
}
