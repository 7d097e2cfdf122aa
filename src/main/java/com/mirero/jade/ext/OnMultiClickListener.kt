/*
 * Throttles clicks by wall-clock time, per listener instance. With time 500, clicks at 1000, 1300
 * and 1500 ms are accepted, dropped and accepted. Dropped clicks leave lastClickTime unchanged,
 * and the first click always passes because it starts at 0.
 */
package com.mirero.jade.ext

import android.view.View

/**
 * A click listener that drops clicks coming less than [time] ms after the last accepted one. Accepted clicks go
 * to [onMultiClick], which calls [click] unless a subclass overrides it.
 */
abstract class OnMultiClickListener(
    private val time: Long = 500,
    private val click: ((View) -> Unit)? = null
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < time) {
            return
        }
        lastClickTime = now
        onMultiClick(v)
    }

    open fun onMultiClick(v: View) {
        click?.invoke(v)
    }
}
