/*
 * Wraps one required orderPlatformNo string, which also drives equality as a data class.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftCreateRequest(
    val orderPlatformNo: String
)
