/*
 * Converts dp to px with the system display metrics and truncates the result: at density 1.5, 3 dp
 * is 4.5 px and gives 4.
 */
package com.mirero.jade.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * [value] dp in pixels of the system display.
 */
fun getDp(value: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * This many dp in pixels of the system display, as in `10.dp`.
 */
val Int.dp: Int
    /**
     * In Java the getter would also be the static getDp(int), the same as the function above, so
     * it is renamed to avoid the clash.
     */
    @JvmName("intDp")
    get() = getDp(this)
