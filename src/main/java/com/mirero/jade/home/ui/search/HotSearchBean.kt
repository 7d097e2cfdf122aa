/*
 * Holds one hot-search entry; a non-empty linkUrl means it opens that URL.
 */
package com.mirero.jade.home.ui.search

class HotSearchBean(
    val title: String,
    val keyword: String,
    val linkUrl: String,
    var searchType: Int
)
