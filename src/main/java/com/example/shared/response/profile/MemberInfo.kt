/*
 * Holds a member's profile as decoded by kotlinx.serialization, with every field nullable and
 * defaulting to null so missing keys still decode, and derives display values from it: fallback
 * level and nickname text, flattened entry cards and a function count.
 */
package com.example.shared.response.profile

import kotlinx.serialization.Serializable

/**
 * Getter-only properties have no backing field, so they are not serialized; a header entry plus
 * commonEntries [[a,b],[c]] gives totalFunctionCount 1 + 3 = 4.
 */
@Serializable
data class MemberInfo(
    val nickName: String? = null,
    val avatar: String? = null,
    val memberNo: String? = null,
    val level: String? = null,
    val refundListAddressUrl: String? = null,
    val luckyBeanAddressUrl: String? = null,
    val myAuctionAddressUrl: String? = null,
    val headerEntry: MineFunction? = null,
    val commonEntries: List<List<MineFunction>>? = null
) {
    // 头像是否存在
    val hasAvatar: Boolean
        get() = !avatar.isNullOrBlank()

    // 会员等级（默认值）
    val displayLevel: String
        get() = level ?: "普通会员"

    // 昵称（默认值）
    val displayNickName: String
        get() = nickName ?: "用户${memberNo.orEmpty()}"

    // 是否显示签到入口（只有存在 headerEntry 时才显示）
    val hasSignInEntry: Boolean
        get() = headerEntry != null

    // 展平常用功能卡片（处理二维数组 → 一维列表）
    val flattenedCommonEntries: List<MineFunction>
        get() = commonEntries?.flatten() ?: emptyList()

    // 总功能数量（签到 + 常用功能）
    val totalFunctionCount: Int
        get() = (if (hasSignInEntry) 1 else 0) + flattenedCommonEntries.size
}
