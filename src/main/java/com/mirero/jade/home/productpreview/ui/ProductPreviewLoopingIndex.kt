/*
 * Converts between positions in a looping list and indices of the real items. The list has one
 * edge copy at each end when there are two or more items.
 */
package com.mirero.jade.home.productpreview.ui

internal object ProductPreviewLoopingIndex {

    /**
     * A negative count gives 0.
     */
    fun adapterCount(realCount: Int): Int = if (realCount > 1) realCount + 2 else realCount.coerceAtLeast(0)

    fun realIndex(adapterPosition: Int, realCount: Int): Int {
        if (realCount <= 1) return 0
        return when (adapterPosition) {
            0 -> realCount - 1
            // With 3 items, positions 0 to 4 map to 2, 0, 1, 2, 0.
            realCount + 1 -> 0
            else -> (adapterPosition - 1).coerceIn(0, realCount - 1)
        }
    }

    fun adapterPosition(realIndex: Int, realCount: Int): Int {
        if (realCount <= 1) return 0
        return realIndex.coerceIn(0, realCount - 1) + 1
    }

    fun loopTarget(adapterPosition: Int, realCount: Int): Int? {
        if (realCount <= 1) return null
        return when (adapterPosition) {
            // Each edge copy maps to the real page it mirrors: 0 goes to realCount and realCount +
            // 1 goes to 1.
            0 -> realCount
            realCount + 1 -> 1
            else -> null
        }
    }
}
