/*
 * Holds a shorter per-gift summary than GiftInfo, adding claim time and claimer; every value is
 * nullable and defaults to null.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftListItem(
  val giftNo: String? = null,
  val status: Int? = null,
  val cover: String? = null,
  val productName: String? = null,
  val createTime: String? = null,
  val senderName: String? = null,
  val senderAvatar: String? = null,
  val claimTime: String? = null,
  val claimerName: String? = null
)
