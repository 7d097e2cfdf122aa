/*
 * Holds a message, a jump URL, and whether to jump automatically.
 */
package com.mirero.jade.live.bean

data class SecKillResultBean(
    val jumpUrl: String,
    val msg: String,
    val needAutoJump: Boolean
)
