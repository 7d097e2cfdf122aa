package com.example.shared.viewmodel

import com.example.shared.response.profile.MemberInfo

/**
 * 个人中心UI状态数据类
 */
data class ProfileUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val memberInfo: MemberInfo? = null,
    val isRefreshing: Boolean = false
) {
    /**
     * 是否有错误
     */
    val hasError: Boolean
        get() = !errorMessage.isNullOrEmpty()
    
    /**
     * 是否显示加载状态
     */
    val shouldShowLoading: Boolean
        get() = isLoading && memberInfo == null && !hasError
    
    /**
     * 是否显示内容
     */
    val shouldShowContent: Boolean
        get() = memberInfo != null && !isLoading && !hasError
}
