package com.example.shared.navigation

/**
 * Declaration order sets ordinal, and it differs from the tab bar order: LIVE has ordinal 3 but
 * sits at position 2 on iOS.
 */
enum class TabItem(
    val title: String,
    val requiresAuth: Boolean = false,
    val route: String? = null
) {
    /**
     * 首页 Tab - 所有平台都有
     */
    HOME(
        title = "首页",
        route = "/home"
    ),

    /**
     * 分类 Tab - 所有平台都有
     */
    CATEGORY(
        title = "分类",
        route = "/category"
    ),

    /**
     * 发现 Tab - Android 独有
     */
    DISCOVER(
        title = "发现",
        route = "/discover"
    ),

    /**
     * 直播 Tab - iOS 独有
     */
    LIVE(
        title = "直播",
        route = "/live"
    ),

    /**
     * 消息 Tab - 所有平台都有
     * 需要登录
     */
    MESSAGE(
        title = "消息",
        requiresAuth = true,
        route = "/message"
    ),

    /**
     * 我的 Tab - 所有平台都有
     * 需要登录
     */
    PROFILE(
        title = "我的",
        requiresAuth = true,
        route = "/profile"
    );

    // ==================== 便捷方法 ====================

    /**
     * 获取 Tab 索引
     */
    val index: Int
        get() = iosTabs.indexOf(this).takeIf { it >= 0 } ?: androidTabs.indexOf(this)

    /**
     * 是否在两个平台都存在
     */
    fun isShared(): Boolean {
        // This set must be kept in step with the iosTabs and androidTabs lists by hand.
        return listOf(HOME, CATEGORY, MESSAGE, PROFILE).contains(this)
    }

    /**
     * 是否为 iOS 独有
     */
    fun isIOSOnly(): Boolean {
        return this == LIVE
    }

    /**
     * 是否为 Android 独有
     */
    fun isAndroidOnly(): Boolean {
        return this == DISCOVER
    }

    /**
     * Both lists hold five tabs and differ only at position 2, LIVE for iOS and DISCOVER for
     * Android.
     */
    companion object {
        /**
         * iOS 平台的 Tab 列表（5个）
         */
        val iosTabs = listOf(
            HOME,
            CATEGORY,
            LIVE,
            MESSAGE,
            PROFILE
        )

        /**
         * Android 平台的 Tab 列表（5个）
         */
        val androidTabs = listOf(
            HOME,
            CATEGORY,
            DISCOVER,
            MESSAGE,
            PROFILE
        )

        /**
         * 根据索引获取 Tab（考虑平台）
         *
         * @param index Tab 索引
         * @param platform 平台类型
         * @return Tab，如果索引无效返回 null
         */
        fun fromIndex(index: Int, platform: Platform = Platform.IOS): TabItem? {
            // When no platform is passed, the index is read against the iOS order, so an Android
            // caller gets LIVE for index 2.
            val tabs = when (platform) {
                Platform.IOS -> iosTabs
                Platform.ANDROID -> androidTabs
            }
            // A negative or out-of-range index returns null instead of throwing.
            return tabs.getOrNull(index)
        }

        /**
         * 根据路由获取 Tab
         *
         * @param route 路由路径
         * @return Tab，如果路由无效返回 null
         */
        fun fromRoute(route: String): TabItem? {
            // Needs an exact string match; a trailing slash or different case gives null.
            return entries.firstOrNull { it.route == route }
        }
    }
}
