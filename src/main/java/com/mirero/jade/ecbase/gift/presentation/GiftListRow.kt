/*
 * Holds the data shown in one row of the gift list.
 */
package com.mirero.jade.ecbase.gift.presentation

data class GiftListRow(val giftNo: String, val name: String, val owner: String, val time: String, val image: String?, val badge: GiftPresentation.Badge)
