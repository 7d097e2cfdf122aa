/*
 * Selects whether delegates from lazyVar lock on access.
 */
package com.mirero.jade.core.ext

enum class LazyVarThreadSafetyMode{SYNCHRONIZED, NONE}
