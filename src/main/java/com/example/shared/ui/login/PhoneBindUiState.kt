/*
 * Holds the phone-binding screen's input, loading, error and countdown state as an immutable
 * value. Its derived properties require exactly 11 digits for the phone and exactly 6 for the
 * code. They combine these checks with the loading and countdown flags to decide which buttons are
 * enabled and what the send button shows.
 */
package com.example.shared.ui.login

/**
 * 手机号绑定界面的UI状态数据类
 */
data class PhoneBindUiState(
    val phoneNumber: String = "",                    // 手机号
    val verificationCode: String = "",               // 验证码
    val isSendCodeLoading: Boolean = false,          // 发送验证码加载状态
    val isLoginLoading: Boolean = false,             // 登录加载状态
    val sendCodeError: String? = null,               // 发送验证码错误信息
    val loginError: String? = null,                  // 登录错误信息
    val countdownSeconds: Int = 0,                   // 验证码倒计时秒数
    val isCountdownActive: Boolean = false,          // 是否正在倒计时
    val style: PhoneBindStyle = PhoneBindStyle.LOGIN // 界面样式
) {
    /**
     * 手机号是否有效
     */
    val isPhoneValid: Boolean
        get() = phoneNumber.length == 11 && phoneNumber.all { it.isDigit() }

    /**
     * 验证码是否有效
     */
    val isCodeValid: Boolean
        get() = verificationCode.length == 6 && verificationCode.all { it.isDigit() }

    /**
     * 发送验证码按钮是否可用
     */
    val canSendCode: Boolean
        get() = isPhoneValid && !isCountdownActive && !isSendCodeLoading

    /**
     * 登录按钮是否可用
     */
    val canLogin: Boolean
        get() = isPhoneValid && isCodeValid && !isLoginLoading

    /**
     * 发送验证码按钮文本
     */
    val sendCodeButtonText: String
        get() = when {
            // Loading wins over the countdown, so the sending text shows even if isCountdownActive
            // is already true.
            isSendCodeLoading -> "发送中..."
            // countdownSeconds = 42 shows "42s".
            isCountdownActive -> "${countdownSeconds}s"
            else -> "获取验证码"
        }
}
