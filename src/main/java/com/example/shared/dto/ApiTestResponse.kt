package com.example.shared.dto

import kotlinx.serialization.Serializable

/**
 * API测试响应数据类
 * 用于封装API测试请求的响应结果
 */
@Serializable
data class ApiTestResponse(
    val statusCode: Int,           // HTTP状态码
    val statusText: String,        // 状态描述
    val headers: Map<String, String>, // 响应头
    val body: String,              // 响应体内容
    val responseTime: Long,        // 响应时间
    val isSuccess: Boolean         // 请求是否成功
)
