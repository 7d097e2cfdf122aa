/*
 * Paged red packet result that pairs totals and counts with one page of items of type T.
 */
package com.mirero.jade.live.bean

data class ResultRedpkg<T>(
    val recevedNumber: Int,
    val startTime: Long,
    val totalAmount: String,
    val totalCount: Int,
    val totalNumber: Int,
    val totalPage: Int,
    val data: List<T>,
    val usedAmount: String
)
