/*
 * Owner-scoped gift basket persistence that reads, overwrites and clears the basket on completion.
 */
package com.mirero.jade.ecbase.gift.repository

import com.mirero.jade.ecbase.gift.model.GiftSku

interface GiftBasketStorage {
    val ownerId: Long?

    fun items(): List<GiftSku>

    fun save(items: List<GiftSku>)

    fun complete()
}
