/*
 * Per-receiver red packet entry; the amount is kept as a string.
 */
package com.mirero.jade.live.bean

data class RedpkgBean(
    val avatar: String,
    val level: String,
    val nickName: String,
    val receiveTime: Long,
    val resultAmount: String
)
