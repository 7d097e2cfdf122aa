/*
 * Immutable state for a paged gift list: list type, items, current page, and flags for loading,
 * failure, login, further pages and first load.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.model.GiftListItem

data class GiftListUiState(
    val type: Int = 2,
    val items: List<GiftListItem> = emptyList(),
    val page: Int = 0,
    val loading: Boolean = false,
    val failed: Boolean = false,
    val loginRequired: Boolean = false,
    val hasMore: Boolean = true,
    val loaded: Boolean = false,
)
