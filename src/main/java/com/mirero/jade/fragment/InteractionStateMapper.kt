/*
 * Exposes the fragment's interactionStateOf as a function that turns one feed item into its
 * VideoInteractionDisplayState.
 */
package com.mirero.jade.fragment

import com.mirero.jade.adapter.VideoInteractionDisplayState
import com.mirero.jade.home.bean.DiscoverBean

internal class InteractionStateMapper(
    private val fragment: VideoTabFragment
) : (DiscoverBean) -> VideoInteractionDisplayState {
    override fun invoke(bean: DiscoverBean): VideoInteractionDisplayState = fragment.interactionStateOf(bean)
}
