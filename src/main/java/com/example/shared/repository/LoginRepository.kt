package com.example.shared.repository

import com.example.shared.response.YztBaseResponse
import com.example.shared.response.login.SmsMessageResponse
import com.example.shared.response.profile.MemberInfo

/**
 * 登录相关数据仓库
 */
interface LoginRepository {
    suspend fun sendSmsVerificationCode(phoneNumber: String, actionType: Int): Result<YztBaseResponse<SmsMessageResponse>>

    suspend fun loginWithPhoneCode(phoneNumber: String, verificationCode: String): Result<YztBaseResponse<MemberInfo>>
}
