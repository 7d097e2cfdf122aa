/*
 * Keeps a user's gift basket as a JSON list in the default MMKV store, under keys prefixed with
 * the owner id captured when the store is built. Building a store clears that owner's pending and
 * lastGiftNo entries. items and save read and overwrite the whole list, and add merges an item
 * before saving.
 */
package com.mirero.jade.ecbase.gift.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ecbase.gift.model.GiftSku
import java.math.BigDecimal

internal class GiftBasketStore : GiftBasketStorage {
    override val ownerId: Long? = UserManager.getInstance().getUser()?.id
    /**
     * A null owner gives the prefix ecbase_gift_null_, so logged-out baskets share one key set.
     */
    private val prefix = "ecbase_gift_${ownerId}_"

    init {
        getKv().removeValueForKey(prefix + "pending")
        getKv().removeValueForKey(prefix + "lastGiftNo")
    }

    /**
     * Throws if MMKV yields no default instance.
     */
    private fun getKv(): MMKV = MMKV.defaultMMKV()!!

    /**
     * Unreadable JSON or a null parse result gives an empty list instead of an error.
     */
    override fun items(): List<GiftSku> =
        runCatching {
            Gson().fromJson<List<GiftSku>>(
                getKv().decodeString(prefix + "basket", "[]"),
                object : TypeToken<List<GiftSku>>() {}.type,
            )
        }.getOrNull().orEmpty()

    override fun save(items: List<GiftSku>) {
        getKv().encode(prefix + "basket", Gson().toJson(items))
    }

    override fun complete() {
        getKv().removeValueForKey(prefix + "pending")
        getKv().removeValueForKey(prefix + "basket")
    }

    fun add(item: GiftSku) {
        // Invalid items throw IllegalArgumentException before anything is read or written.
        require(
            item.productSkuId > 0 &&
                item.quantity in 1..item.stock &&
                item.price >= BigDecimal.ZERO,
        )
        val current = items()
        val existing = current.firstOrNull { it.productSkuId == item.productSkuId }
        val updated =
            if (existing == null) {
                current + item
            } else {
                current.map {
                    if (it.productSkuId == item.productSkuId) {
                        // For the same SKU the new item's fields win and quantities add as Long,
                        // capped at its stock: 3 held plus 4 with stock 5 saves 5.
                        item.copy(
                            quantity =
                                (existing.quantity.toLong() + item.quantity)
                                    .coerceAtMost(item.stock.toLong())
                                    .toInt(),
                        )
                    } else {
                        it
                    }
                }
            }
        save(updated)
    }
}
