package com.example.shared.navigation

/**
 * Lookups delegate to TabItem's per-platform lists, so a tab's position here is its place in that
 * list, not its enum ordinal.
 */
object TabConfig {
    /**
     * 根据平台获取 Tab 列表
     *
     * @param platform 平台类型
     * @return Tab 列表
     */
    fun getTabsForPlatform(platform: Platform): List<TabItem> {
        return when (platform) {
            Platform.IOS -> TabItem.iosTabs
            Platform.ANDROID -> TabItem.androidTabs
        }
    }

    /**
     * 获取平台的 Tab 数量
     *
     * @param platform 平台类型
     * @return Tab 数量
     */
    fun getTabCount(platform: Platform): Int {
        return getTabsForPlatform(platform).size
    }

    /**
     * 检查 Tab 是否在平台可用
     *
     * @param tab Tab 项目
     * @param platform 平台类型
     * @return 是否可用
     */
    fun isTabAvailable(tab: TabItem, platform: Platform): Boolean {
        return tab in getTabsForPlatform(platform)
    }

    /**
     * 获取 Tab 在平台中的索引
     *
     * @param tab Tab 项目
     * @param platform 平台类型
     * @return 索引，如果不存在返回 null
     */
    fun getTabIndex(tab: TabItem, platform: Platform): Int? {
        // For example, DISCOVER on iOS gives indexOf -1, which is mapped to null here.
        val list = getTabsForPlatform(platform)
        val index = list.indexOf(tab)
        return if (index >= 0) index else null
    }
    
    /**
     * 获取平台中需要登录的 Tab 列表
     *
     * @param platform 平台类型
     * @return 需要登录的 Tab 列表
     */
    fun getAuthRequiredTabs(platform: Platform): List<TabItem> {
        // Keeps the list order, so on both platforms this yields MESSAGE then PROFILE.
        return getTabsForPlatform(platform).filter { it.requiresAuth }
    }
    
    /**
     * 获取默认 Tab（首页）
     *
     * @param platform 平台类型
     * @return 默认 Tab
     */
    fun getDefaultTab(platform: Platform): TabItem {
        // Relies on each platform list being non-empty and starting with HOME; first() throws on
        // an empty list.
        return getTabsForPlatform(platform).first()
    }
    
    /**
     * 获取 Tab 标题列表
     *
     * @param platform 平台类型
     * @return 标题列表
     */
    fun getTabTitles(platform: Platform): List<String> {
        return getTabsForPlatform(platform).map { it.title }
    }
}
