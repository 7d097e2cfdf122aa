/*
 * Carries a list type code with the page number and page size.
 */
package com.mirero.jade.ecbase.gift.model

data class GiftListRequest(
    val type: Int,
    val pageNum: Int,
    val pageSize: Int,
)
