package com.example.shared.model

import com.example.shared.response.profile.MemberInfo

/**
 * 用户信息模型
 *
 * @property id 用户唯一ID（如果 token 为空，则为游客）
 * @property nickName 用户昵称
 * @property token 登录 Token（可选）
 * @property phone 手机号（可选）
 * @property avatar 头像 URL（可选）
 * @property sex 性别（默认为3）
 */
data class UserInfo(
    val avatar: String? = null,
    val isExistPhone: Boolean = false,
    val id: Long? = null,  // null 表示游客
    val nickName: String = "直播宝宝",
    val phone: String? = null,
    val token: String? = null,
    val level: String? = null,
    val sex: Int = 3,
    val birthday: Long = 0,  // 生日时间戳，0 表示未设置
    val shopId: Long = 0,
    val roomId: Long = 0,
    val roles: String? = null,
    val msg: String? = null,

    /**
     * 是否为 VIP 用户
     */
    val isVip: Boolean = false,

    /**
     * 邀请二维码地址
     */
    val inviterQrCodeUrl: String? = null
) {
    /**
     * Builds a guest-state user: token stays null, so isLoggedIn is false even when memberNo
     * parses. A memberNo that is not a valid Long also yields a null id.
     */
    constructor(memberInfo: MemberInfo) : this(
        avatar = memberInfo.avatar,
        id = memberInfo.memberNo?.toLongOrNull(),
        nickName = memberInfo.nickName ?: "直播宝宝",
        level = memberInfo.level
    )

    /**
     * Both checks are needed: an id alone, or an empty token string, still counts as a guest.
     */
    val isLoggedIn: Boolean
        get() = id != null && !token.isNullOrEmpty()
}
