/*
 * Carries scene, page and width together; none has a default, so callers must supply all three.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftCodeRequest(
    val scene: String,
    val page: String,
    val width: Int
)
