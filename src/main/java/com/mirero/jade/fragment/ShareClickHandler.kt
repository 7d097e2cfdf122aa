/*
 * Adapts VideoTabFragment.onShareClick into a function object that passes each tapped item
 * through.
 */
package com.mirero.jade.fragment

import com.mirero.jade.home.bean.DiscoverBean

internal class ShareClickHandler(
    private val fragment: VideoTabFragment
) : (DiscoverBean) -> Unit {
    override fun invoke(bean: DiscoverBean) {
        fragment.onShareClick(bean)
    }
}
