package com.example.shared.repository.impl

import com.example.shared.repository.LoginRepository
import com.example.shared.response.YztBaseResponse
import com.example.shared.response.login.SmsMessageResponse
import com.example.shared.response.profile.MemberInfo

/**
 * 登录相关Repository实现
 * 负责具体的数据获取逻辑
 */
class LoginRepositoryImpl() : LoginRepository {

    /**
     * Both methods report results as a Result that wraps the backend response envelope, so callers
     * check the envelope themselves.
     */
    override suspend fun sendSmsVerificationCode(
        phoneNumber: String,
        actionType: Int
    ): Result<YztBaseResponse<SmsMessageResponse>> {
        return try {
            TODO("实现具体的网络请求 - 调用原有的LoginApi.sendSMS方法")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun loginWithPhoneCode(
        phoneNumber: String,
        verificationCode: String
    ): Result<YztBaseResponse<MemberInfo>> {
        return try {
            TODO("实现具体的网络请求 - 调用原有的LoginApi.phoneNumberLogin方法")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
