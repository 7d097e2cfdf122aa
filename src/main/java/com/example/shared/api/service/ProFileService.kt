/*
 * Sends two POST requests with empty JSON bodies, one to the member service and one to the
 * customer service, and wraps each decoded reply in NetworkResult. Both methods get their client
 * from getHttpClient, time the call with Clock and log the elapsed milliseconds on success. They
 * return any thrown exception as NetworkResult.Error. Only the member request sends the token and
 * ua headers.
 */
package com.example.shared.api.service

import com.example.shared.dto.result.NetworkResult
import com.example.shared.network.CommonHeader
import com.example.shared.network.ServiceType
import com.example.shared.response.NoticeBoardResponse
import com.example.shared.response.YztBaseResponse
import com.example.shared.response.profile.MemberInfo
import com.example.shared.utils.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ProFileService : BaseApiService() {
    /**
     * encodeDefaults makes default-valued CommonHeader fields appear in the encoded ua string as
     * well.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    val token = "YOUR_API_TOKEN"
    val header = CommonHeader(1,"YOUR_APP_ID","3.0.0")

    suspend fun getMemberInfo(): NetworkResult<YztBaseResponse<MemberInfo>> {
        return try {
            val fullUrl = "${ServiceType.MEMBER.getBaseUrl()}/api/member/api/memberCenter/memberInfo"
            // Encoded again on every call from the shared header field, so the ua header carries
            // CommonHeader as JSON text.
            val encodedHeader = json.encodeToString(header)
            val startTime = Clock.System.now().toEpochMilliseconds()

            val response = getHttpClient().post(fullUrl) {
                header("token", token)
                header("ua", encodedHeader)
                contentType(ContentType.Application.Json)
                // An empty map serializes to {}, so the request body is an empty JSON object.
                setBody(emptyMap<String, String>())
                timeout {
                    requestTimeoutMillis = 30000
                }
            }

            // Decoding and I/O exceptions thrown here go to the catch block; the measured time
            // covers both the request and the body decode.
            val responseData = response.body<YztBaseResponse<MemberInfo>>()
            val endTime = Clock.System.now().toEpochMilliseconds()

            Logger.d("ProFileService", "会员信息请求成功，响应时间: ${endTime - startTime}ms")
            NetworkResult.Success(responseData)

        } catch (e: Exception) {
            Logger.e("ProFileService", "会员信息请求失败", e)
            // If the exception has no message, the fixed fallback text is used.
            NetworkResult.Error(e, e.message ?: "请求失败")
        }
    }

    suspend fun getNoticeDetail(): NetworkResult<YztBaseResponse<NoticeBoardResponse>> {
        return try {
            val fullUrl = "${ServiceType.CUSTOMER.getBaseUrl()}/api/customer/notice/content"
            val startTime = Clock.System.now().toEpochMilliseconds()

            // Unlike getMemberInfo, this request sends no token or ua header.
            val response = getHttpClient().post(fullUrl) {
                contentType(ContentType.Application.Json)
                setBody(emptyMap<String, String>())
                timeout {
                    requestTimeoutMillis = 30000
                }
            }

            val responseData = response.body<YztBaseResponse<NoticeBoardResponse>>()
            val endTime = Clock.System.now().toEpochMilliseconds()

            Logger.d("ProFileService", "获取公告详情，响应时间: ${endTime - startTime}ms")
            NetworkResult.Success(responseData)

        } catch (e: Exception) {
            Logger.e("ProFileService", "获取公告详情失败", e)
            NetworkResult.Error(e, e.message ?: "请求失败")
        }
    }
}
