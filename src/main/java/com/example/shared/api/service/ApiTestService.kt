package com.example.shared.api.service

import com.example.shared.dto.ApiTestRequest
import com.example.shared.dto.ApiTestResponse
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.datetime.Clock

/**
 * API测试服务：按请求参数发出任意 HTTP 请求并记录响应
 */
class ApiTestService : BaseApiService() {
    suspend fun executeApiTest(request: ApiTestRequest): ApiTestResponse {
        val startTime = Clock.System.now().toEpochMilliseconds()
        val response = getHttpClient().request(request.url) {
            method = HttpMethod.parse(request.method.uppercase())
            request.headers.forEach { (name, value) -> header(name, value) }
            request.body?.let { setBody(TextContent(it, ContentType.Application.Json)) }
        }
        val body = response.bodyAsText()
        return ApiTestResponse(
            statusCode = response.status.value,
            statusText = response.status.description,
            headers = response.headers.entries().associate { it.key to it.value.joinToString(", ") },
            body = body,
            responseTime = Clock.System.now().toEpochMilliseconds() - startTime,
            isSuccess = response.status.isSuccess()
        )
    }
}
