/*
 * Closed set of user actions on the login screen; the phone-code events carry their input strings
 * as data.
 */
package com.example.shared.ui.login

/**
 * 登录页面事件
 */
sealed class LoginEvent {
    object LoginWithWeChat : LoginEvent()
    object LoginWithApple : LoginEvent()
    object LoginWithOneKey : LoginEvent()
    data class SendVerificationCode(val phoneNumber: String) : LoginEvent()
    data class LoginWithCode(val phoneNumber: String, val code: String) : LoginEvent()
    object Close : LoginEvent()
}
