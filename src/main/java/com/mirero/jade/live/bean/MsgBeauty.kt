/*
 * Wraps the single isBeauty flag in a data class with generated equality.
 */
package com.mirero.jade.live.bean

data class MsgBeauty(
        val isBeauty: Boolean
)
