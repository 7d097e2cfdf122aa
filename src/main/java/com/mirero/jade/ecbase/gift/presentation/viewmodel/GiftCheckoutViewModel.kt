/*
 * Runs gift checkout over basket storage that storeFactory rebuilds on each access. Edits save to
 * storage and then re-read through refresh. submit places an order, keeps the storage and order
 * number, sets paying and emits a payment effect. The screen then calls paymentDismissed or
 * paymentSucceeded, and success creates the gift and emits its number. Edits are ignored while
 * paying, and ownerId checks keep a switched account from taking over the order.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftSku
import com.mirero.jade.ecbase.gift.repository.GiftBasketStorage
import com.mirero.jade.ecbase.gift.repository.GiftBasketStore
import com.mirero.jade.ecbase.gift.repository.GiftCheckoutConfig
import com.mirero.jade.ecbase.gift.repository.GiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class GiftCheckoutViewModel(
    private val repository: GiftRepository = GiftRepository(),
    private val storeFactory: () -> GiftBasketStorage = { GiftBasketStore() },
) : GiftViewModel() {
    private val state = MutableStateFlow(GiftCheckoutUiState())
    // This is a getter, so each use calls storeFactory again; submit reads it once into target so
    // the order stays tied to that storage.
    private val store: GiftBasketStorage get() = storeFactory()
    // This is set only after an order is placed for the current owner. Either payment callback
    // clears it, so a repeated success call returns early.
    private var paymentOrder: Pair<GiftBasketStorage, String>? = null
    val uiState: StateFlow<GiftCheckoutUiState> = state.asStateFlow()

    fun refresh() {
        if (running || state.value.paying) return
        val items = store.items()
        // A fresh state also resets the loading, failed and loginRequired flags.
        state.value = GiftCheckoutUiState(items)
    }

    fun quantity(skuId: Long, delta: Int) {
        if (running || state.value.paying) return
        val sku = state.value.items.find { it.productSkuId == skuId } ?: return
        // Increases stop once quantity reaches stock, while decreases pass this check.
        if (delta > 0 && sku.quantity.toLong() >= sku.stock) {
            emit(GiftEffect.Message(R.string.ecbase_gift_stock_limit))
            return
        }
        store.save(state.value.items.mapNotNull { item ->
            if (item.productSkuId != skuId) item else {
                // With quantity 2 and stock 5, a delta of -3 gives -1, which fails takeIf, so
                // mapNotNull drops the item; a delta of +4 is capped at 5.
                item.quantity
                    .toLong()
                    .plus(delta.toLong())
                    .coerceAtMost(item.stock.toLong())
                    .takeIf { it > 0 }
                    ?.let { item.copy(quantity = it.toInt()) }
            }
        })
        refresh()
    }

    fun remove(skuId: Long) {
        if (running || state.value.paying) return
        store.save(state.value.items.filterNot { it.productSkuId == skuId })
        refresh()
    }

    fun submit(message: String) {
        if (state.value.paying) return
        request({ loading(it) }, { failure(it) }) {
            val receiverId = GiftCheckoutConfig.confirmedReceiverId
            if (receiverId == null) {
                emit(GiftEffect.Message(R.string.ecbase_gift_checkout_unconfigured))
                return@request
            }
            val items = state.value.items
            val target = store
            val orderNo = repository.order(items, receiverId, message)
            // 账号已切换时不接管旧账号的订单。
            if (target.ownerId != UserManager.getInstance().user?.id) return@request
            paymentOrder = target to orderNo
            state.value = state.value.copy(paying = true)
            // The shop id is passed only when all items share one shop; otherwise it is 0.
            emit(GiftEffect.Pay(orderNo, items.map(GiftSku::shopId).distinct().singleOrNull() ?: 0L))
        }
    }

    fun paymentDismissed() {
        paymentOrder = null
        state.value = state.value.copy(paying = false)
    }

    fun paymentSucceeded() {
        val (target, orderNo) = paymentOrder ?: return
        paymentOrder = null
        state.value = state.value.copy(paying = false)
        // If the account changed after payment, no gift is created and the storage is left as it
        // is.
        if (target.ownerId != UserManager.getInstance().user?.id) return
        request({ loading(it) }, { failure(it) }) {
            val giftNo = requireNotNull(repository.createGift(orderNo).giftNo)
            target.complete()
            // The owner is checked again after the calls above; by then the storage has already
            // been completed.
            if (target.ownerId != UserManager.getInstance().user?.id) return@request
            state.value = state.value.copy(items = emptyList())
            emit(GiftEffect.Present(giftNo))
        }
    }

    private fun loading(value: Boolean) {
        // Starting a request clears earlier failure flags, and ending one keeps them as they are.
        state.value = state.value.copy(
            loading = value,
            failed = if (value) false else state.value.failed,
            loginRequired = if (value) false else state.value.loginRequired,
        )
    }

    private fun failure(login: Boolean) {
        state.value = state.value.copy(failed = true, loginRequired = login)
    }
}
