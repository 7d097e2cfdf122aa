package com.example.shared.viewmodel

import com.example.shared.response.YztBaseResponse
import com.example.shared.response.profile.MemberInfo

/**
 * 验证码登录状态
 */
data class LoginUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val response: YztBaseResponse<MemberInfo>? = null
)
