/*
 * Sealed set of one-off gift events, each case carrying only the data it needs; being sealed, a
 * when over GiftEffect can cover every case without an else branch.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.domain.GiftShareLink
import com.mirero.jade.ecbase.gift.model.GiftCodeImage

sealed interface GiftEffect {
    /**
     * Login carries no data, so it is a single object and every instance is equal.
     */
    data object Login : GiftEffect
    data class Pay(val orderId: String, val shopId: Long) : GiftEffect
    data class CodeReady(val giftNo: String, val code: GiftCodeImage) : GiftEffect
    data class Present(val giftNo: String) : GiftEffect
    data class ShareReady(val share: GiftShareLink) : GiftEffect
    /**
     * detail defaults to null, so a Message can be built from resource alone.
     */
    data class Message(val resource: Int, val detail: String? = null) : GiftEffect
}
