/*
 * Pairs a pay-all flag with a link URL as one immutable value.
 */
package com.mirero.jade.live.bean

data class WaitPayBean(
    val isPayAll: Boolean,
    val linkUrl: String
)
