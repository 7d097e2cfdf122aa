/*
 * Declares a single-method callback that passes implementers a boolean transparent flag.
 */
package com.mirero.jade.ui.recyclerview

interface TranslateChangeListener {
    fun onChange(transparent: Boolean)
}
