package com.mirero.jade.home.view

/**
 * EventBus message from the search box to the result pages: which page to show
 * (0 pager, 1 goods, 2 shops) and the new keyword.
 */
class SearchKeyEvent(val searchType: Int, val keyWord: String)
