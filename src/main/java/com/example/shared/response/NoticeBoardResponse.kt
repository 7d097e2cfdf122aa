/*
 * Serializable notice record holding its content plus creation and update time strings.
 */
package com.example.shared.response

import kotlinx.serialization.Serializable

@Serializable
data class NoticeBoardResponse(
    val content:String,
    val createTime:String,
    val updateTime:String,
    )
