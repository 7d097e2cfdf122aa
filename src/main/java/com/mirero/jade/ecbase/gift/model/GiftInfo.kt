/*
 * Holds one gift's details as one flat set of read-only values: the gift, its sender and card
 * text, the order with its product list, sharing links and the receiver's address.
 */
package com.mirero.jade.ecbase.gift.model

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * or with any subset; times stay raw strings.
 */
data class GiftInfo(
  val giftNo: String? = null,
  val status: Int? = null,
  val expireTime: String? = null,
  val senderName: String? = null,
  val senderAvatar: String? = null,
  val cardId: Int? = null,
  val blessing: String? = null,
  val orderNo: String? = null,
  val orderPlatformNo: String? = null,
  val orderId: String? = null,
  val createTime: String? = null,
  val orderProductList: List<GiftProduct>? = null,
  val giftUrl: String? = null,
  val shareUrl: String? = null,
  val longUrl: String? = null,
  val shortUrl: String? = null,
  val shareTitle: String? = null,
  val shareDoc: String? = null,
  val sharePic: String? = null,
  val miniProgramPath: String? = null,
  val receiverName: String? = null,
  val receiverPhone: String? = null,
  val province: String? = null,
  val city: String? = null,
  val district: String? = null,
  val address: String? = null
)
