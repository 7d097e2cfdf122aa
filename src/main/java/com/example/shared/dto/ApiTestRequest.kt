package com.example.shared.dto

import kotlinx.serialization.Serializable

/**
 * API测试请求参数
 */
@Serializable
data class ApiTestRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null
)
