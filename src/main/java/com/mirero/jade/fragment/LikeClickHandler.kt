/*
 * Adapts VideoTabFragment.onLikeClick into a function object that forwards each tapped item.
 */
package com.mirero.jade.fragment

import com.mirero.jade.home.bean.DiscoverBean

internal class LikeClickHandler(
    private val fragment: VideoTabFragment
) : (DiscoverBean) -> Unit {
    override fun invoke(bean: DiscoverBean) {
        fragment.onLikeClick(bean)
    }
}
