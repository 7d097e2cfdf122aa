/*
 * Two phone-number screen modes, each mapped through when to fixed Chinese title and subtitle
 * text.
 */
package com.example.shared.ui.login

/**
 * 手机登录绑定样式
 */
enum class PhoneBindStyle {
    LOGIN,
    BIND;

    val title: String
        get() = when (this) {
            LOGIN -> "手机号登录"
            BIND -> "绑定手机号"
        }

    val subtitle: String
        get() = when (this) {
            LOGIN -> "使用手机号和验证码登录"
            BIND -> "关联手机号可享受更多优质服务"
        }
}
