/*
 * Holds an image as a URL, as base64 text, or both; each defaults to null, so either may be
 * absent.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftCodeImage(
    val url: String? = null,
    val base64: String? = null
)
