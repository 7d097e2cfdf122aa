/*
 * Exposes the fragment's formatInteractionCount as a plain Long-to-String function.
 */
package com.mirero.jade.fragment

internal class InteractionCountFormatter(
    private val fragment: VideoTabFragment
) : (Long) -> String {
    override fun invoke(count: Long): String = fragment.formatInteractionCount(count)
}
