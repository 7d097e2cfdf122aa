/*
 * Converts ProFileService calls into Result values by checking two layers: first the transport
 * outcome, then the envelope's request-success flag and its result payload. getMemberInfo reads
 * the transport outcome through isSuccess, dataOrNull and errorOrNull inside a try.
 * getNoticeDetail matches NetworkResult subtypes directly and has no try, so exceptions thrown by
 * the service call propagate to its caller.
 */
package com.example.shared.repository.impl

import com.example.shared.api.service.ProFileService
import com.example.shared.dto.result.NetworkResult
import com.example.shared.repository.ProfileRepository
import com.example.shared.response.NoticeBoardResponse
import com.example.shared.response.YztBaseResponse
import com.example.shared.response.profile.MemberInfo

class ProfileRepositoryImpl(
    private val profileService: ProFileService,
) : ProfileRepository {

    override suspend fun getMemberInfo(): Result<MemberInfo> {
        return try {
            val result = profileService.getMemberInfo()

            if (result.isSuccess()) {
                val response = result.dataOrNull
                if (response != null && response.isRequestSuccess()) {
                    // A successful envelope with a null result throws here, and the catch below
                    // turns that into a failure with the message "User data empty".
                    val memberInfo = response.result ?: throw Exception("User data empty")
                    Result.success(memberInfo)
                } else {
                    // This branch covers a missing envelope as well as one whose request failed;
                    // it falls back to "Business error" when there is no message.
                    Result.failure(Exception(response?.getErrorMessage() ?: "Business error"))
                }
            } else {
                Result.failure(Exception(result.errorOrNull ?: "Network error"))
            }

        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    override suspend fun getNoticeDetail(): Result<NoticeBoardResponse> {
        return when (val result = profileService.getNoticeDetail()) {
            is NetworkResult.Success -> {
                val resposnse = result.data
                if (resposnse.isRequestSuccess()) {
                    // A null payload on a successful request becomes a failure whose message says
                    // the notice data is empty.
                    resposnse.result?.let { Result.success(it) }
                        ?: Result.failure(Exception("公告数据为空"))
                } else {
                    // The message combines code and text, for example "500: msg".
                    Result.failure(Exception("${resposnse.errorCode}: ${resposnse.errorMsg}"))
                }
            }

            is NetworkResult.Error -> Result.failure(result.exception)
            else -> Result.failure(Exception("未知错误"))
        }


    }
}
