/*
 * Mutable request body with defaults: an empty keyword and type, and page 1 of 10 results until
 * the caller sets them.
 */
package com.mirero.jade.home.ui.search

/**
 * Body of the home search (search/homepage/v1/indexSearch): the keyword, the search type
 * ("1" goods, "2" shops, "3" masters) and the page asked for.
 */
class SearchRequest {
    var keyword: String = ""
    var searchType: String = ""
    var currentPage: Int = 1
    var pageSize: Int = 10
}
