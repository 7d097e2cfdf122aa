/*
 * Adapts VideoTabFragment.showComments into a function object that passes each item through
 * unchanged.
 */
package com.mirero.jade.fragment

import com.mirero.jade.home.bean.DiscoverBean

internal class CommentsClickHandler(
    private val fragment: VideoTabFragment
) : (DiscoverBean) -> Unit {
    override fun invoke(bean: DiscoverBean) {
        fragment.showComments(bean)
    }
}
