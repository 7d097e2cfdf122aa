/*
 * Chooses the delegate for a lazy mutable property: SYNCHRONIZED, the default, locks, while NONE
 * does not.
 */
package com.mirero.jade.core.ext

fun <T> lazyVar(
        mode: LazyVarThreadSafetyMode = LazyVarThreadSafetyMode.SYNCHRONIZED, initializer: () -> T): LazyVar<T> =
        when (mode) {
            LazyVarThreadSafetyMode.SYNCHRONIZED -> LazyMutableSynchronized(initializer)
            LazyVarThreadSafetyMode.NONE -> LazyMutableUnsafe(initializer)
        }
