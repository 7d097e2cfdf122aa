package com.mirero.jade.ecbase.gift.repository

import com.mirero.jade.ecbase.gift.model.GiftListItem

/** One page of gift list items. */
data class GiftListPage(
    val items: List<GiftListItem>,
    /** True when a further page is available. */
    val hasMore: Boolean,
)
