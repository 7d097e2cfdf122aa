/*
 * Sends the member service's SMS verification code request and the phone-plus-code login as JSON
 * POSTs through one private helper. The helper builds the URL from the member base URL and posts a
 * flat map of strings. Each public method decodes the response envelope with a type inferred from
 * its return type, and wraps either the envelope or any exception thrown on the way in a Result.
 */
package com.example.shared.repository.impl

import com.example.shared.api.service.BaseApiService
import com.example.shared.network.ServiceType
import com.example.shared.repository.LoginRepository
import com.example.shared.response.YztBaseResponse
import com.example.shared.response.login.SmsMessageResponse
import com.example.shared.response.profile.MemberInfo
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * 登录相关Repository实现
 * 负责具体的数据获取逻辑
 */
class LoginRepositoryImpl() : BaseApiService(), LoginRepository {

    override suspend fun sendSmsVerificationCode(
        phoneNumber: String,
        actionType: Int
    ): Result<YztBaseResponse<SmsMessageResponse>> {
        // Transport errors, non-success handling inside the client and decoding failures all land
        // in the catch below, so callers only see Result.
        return try {
            // actionType is sent as a string because the helper accepts only a Map of String to
            // String, for example 2 becomes "2".
            Result.success(
                post("member/verificationCode", mapOf("phoneNumber" to phoneNumber, "actionType" to actionType.toString())).body()
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun loginWithPhoneCode(
        phoneNumber: String,
        verificationCode: String
    ): Result<YztBaseResponse<MemberInfo>> {
        return try {
            // The server expects the code under the key "verCode", not the parameter's name.
            Result.success(post("member/verLogin", mapOf("phoneNumber" to phoneNumber, "verCode" to verificationCode)).body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** The member service's endpoints of LoginApi, answered in the YztBaseResponse envelope under /api. */
    private suspend fun post(path: String, body: Map<String, String>) =
        getHttpClient().post("${ServiceType.MEMBER.getBaseUrl()}/api/member/api/$path") {
            // Declares the body as JSON so the map is sent as one flat object of string fields.
            contentType(ContentType.Application.Json)
            setBody(body)
        }
}
