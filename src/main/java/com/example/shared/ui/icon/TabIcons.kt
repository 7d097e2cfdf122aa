/*
 * Holds the resource names for the bottom tab icons. Each tab has a selector name plus a
 * normal-state name and a selected-state name, and the category tab alone also has a pair of
 * bottom-variant names.
 */
package com.example.shared.ui.icon

/**
 * 底部标签栏图标常量定义
 */
object TabIcons {
    // 首页图标
    const val home = "selector_icon_home"
    const val homeNormal = "icon_home"
    const val homeSelected = "icon_home_select"

    // 发现图标
    const val discover = "selector_icon_discover"
    const val discoverNormal = "icon_discover"
    const val discoverSelected = "icon_discover_select"

    // 溜溜图标
    const val category = "selector_icon_stroll"
    /**
     * These category constants resolve to names containing stroll rather than category, so code or
     * resources that look for category names will not match them.
     */
    const val categoryNormal = "icon_stroll"
    const val categorySelected = "icon_stroll_select"
    const val categoryBottom = "icon_category_bottom"
    const val categorySelectBottom = "icon_category_select_bottom"

    // 消息图标
    const val message = "selector_icon_message"
    const val messageNormal = "icon_message"
    const val messageSelected = "icon_message_select"

    // 我的图标
    const val profile = "selector_icon_profile"
    const val profileNormal = "icon_profile"
    const val profileSelected = "icon_profile_select"

    // 直播图标
    const val live = "selector_icon_live"
    const val liveNormal = "icon_live"
    const val liveSelected = "icon_live_select"
}
