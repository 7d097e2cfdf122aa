/*
 * Describes one serializable menu entry and derives display decisions from its raw fields. A
 * nonzero iconResId takes priority over the icon URL, and effectiveIcon then returns a
 * "res:"-prefixed string instead. displayTitle joins the title and subtitle with a newline only
 * when the subtitle is not blank. BackgroundType pairs each entry with an integer code, which
 * fromValue maps back to an entry.
 */
package com.example.shared.response.profile

import kotlinx.serialization.Serializable

/**
 * 功能菜单项
 */
@Serializable
data class MineFunction(
    // 图标资源ID，0表示该项不使用本地图标，需要使用网络图标icon
    val iconResId: Int = 0,
    // 图标URL，iconResId为0且不为空时使用网络图标
    val icon: String? = null,
    // 要跳转的链接地址
    val link: String? = null,
    // 功能标题
    val title: String,
    // 副标题，为空表示无副标题
    val subTitle: String? = null,
    // 是否需要绑定手机号
    val needBindMobile: Boolean = false,
    // 背景色类型：0-无背景，1-全背景，2-顶部圆角，3-底部圆角
    val bgType: BackgroundType = BackgroundType.NONE
) {
    /**
     * 背景色类型
     */
    @Serializable
    enum class BackgroundType(val value: Int) {
        /**
         * kotlinx.serialization encodes these entries by their names, not by the int value.
         */
        NONE(0),    // 无背景
        ALL(1),     // 全背景
        TOP(2),     // 顶部圆角
        BOTTOM(3);  // 底部圆角

        companion object {
            fun fromValue(value: Int): BackgroundType {
                // Unknown codes fall back to NONE instead of throwing, so fromValue(7) returns
                // NONE.
                return entries.find { it.value == value } ?: NONE
            }
        }
    }

    /**
     * 判断是否使用本地图标
     */
    val useLocalIcon: Boolean
        get() = iconResId != 0

    /**
     * 判断是否使用网络图标
     */
    val useNetworkIcon: Boolean
        get() = iconResId == 0 && !icon.isNullOrBlank()

    /**
     * 判断是否有副标题
     */
    val hasSubTitle: Boolean
        get() = !subTitle.isNullOrBlank()

    /**
     * 判断是否是外链
     */
    val isExternalLink: Boolean
        get() = link?.startsWith("http") == true

    /**
     * 判断是否需要跳转
     */
    val hasLink: Boolean
        get() = !link.isNullOrBlank()

    /**
     * 获取实际使用的图标
     * 使用本地图标时返回特殊标识，否则返回网络图标URL
     */
    val effectiveIcon: String?
        get() = if (useLocalIcon) "res:$iconResId" else icon

    /**
     * 获取完整显示文本（标题+副标题）
     */
    val displayTitle: String
        get() = if (hasSubTitle) "$title\n$subTitle" else title
}
