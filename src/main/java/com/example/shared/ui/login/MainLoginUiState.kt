package com.example.shared.ui.login

/**
 * 登录页面UI状态
 */
data class MainLoginUiState(
    // 可用性状态
    val isWeChatAvailable: Boolean = false,
    val isAppleLoginAvailable: Boolean = false,
    val isOneKeyLoginAvailable: Boolean = false,

    // 背景图片列表
    val backgroundImages: List<String> = emptyList(),
    val currentImageIndex: Int = 0
) {
    /**
     * 是否显示微信登录按钮
     */
    val shouldShowWeChatButton: Boolean
        get() = isWeChatAvailable

    /**
     * 是否显示苹果登录按钮
     */
    val shouldShowAppleButton: Boolean
        get() = isAppleLoginAvailable
}
