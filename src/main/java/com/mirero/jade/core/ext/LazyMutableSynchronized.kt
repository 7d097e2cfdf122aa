/*
 * Backs a mutable delegated property whose value comes from the initializer on its first read. It
 * uses double-checked locking on this instance, and writes take the same lock.
 */
package com.mirero.jade.core.ext

import kotlin.reflect.KProperty

internal class LazyMutableSynchronized<T>(initializer: () -> T) : LazyVar<T> {
    private var prop: Any? = LazyVar.UNINITIALIZED_VALUE
    private val initializer: () -> T = initializer
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Once a value is stored, reads skip the lock.
        return if (prop != LazyVar.UNINITIALIZED_VALUE) {
            prop as T
        } else {
            synchronized(this) {
                // Re-check under the lock so the initializer runs only once
                if (prop == LazyVar.UNINITIALIZED_VALUE) {
                    prop = initializer()
                }
                prop as T
            }
        }
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            // A write before any read replaces the sentinel, so the initializer never runs.
            prop = value
        }
    }
}
