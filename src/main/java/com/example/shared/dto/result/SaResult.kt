package com.example.shared.dto.result

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * 统一API响应结果
 * 对应Sa-Token的SaResult格式：{code, msg, data}
 */
@Serializable
data class SaResult(
    val code: Int,
    val msg: String,
    val data: JsonElement? = null
)
