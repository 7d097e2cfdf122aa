/*
 * Exposes the configured receiver id, or null when it is not positive.
 */
package com.mirero.jade.ecbase.gift.repository

object GiftCheckoutConfig {
    val confirmedReceiverId: Long? = 4269L.takeIf { it > 0L }
}
