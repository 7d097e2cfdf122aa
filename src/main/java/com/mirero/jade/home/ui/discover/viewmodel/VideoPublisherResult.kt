/*
 * Carries one publisher's author data together with the page and refresh flag of the request that
 * produced it.
 */
package com.mirero.jade.home.ui.discover.viewmodel

import com.mirero.jade.home.bean.DiscoverAuthorBean

data class VideoPublisherResult(val page:Int, val isRefresh: Boolean, val author: DiscoverAuthorBean)
