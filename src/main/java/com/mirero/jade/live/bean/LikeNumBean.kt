/*
 * Immutable value pairing a Long time interval with an Int like count.
 */
package com.mirero.jade.live.bean

data class LikeNumBean(
    val timeInterval: Long,
    val likeNum: Int
)
