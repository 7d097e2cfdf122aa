/*
 * Immutable snapshot of the gift detail screen: the gift info once loaded, loading, failure and
 * login flags, an optional share link, and the address draft with its editor visibility; every
 * field has a default, so the no-argument instance is valid.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.domain.GiftShareLink
import com.mirero.jade.ecbase.gift.model.GiftAddressDraft
import com.mirero.jade.ecbase.gift.model.GiftInfo

data class GiftDetailUiState(
    val info: GiftInfo? = null,
    val loading: Boolean = false,
    val failed: Boolean = false,
    val loginRequired: Boolean = false,
    val share: GiftShareLink? = null,
    val addressDraft: GiftAddressDraft = GiftAddressDraft(),
    val addressEditorOpen: Boolean = false,
)
