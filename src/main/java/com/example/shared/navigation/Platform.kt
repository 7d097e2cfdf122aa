/*
 * Names the client platform, which decides which tab list TabConfig and TabItem.fromIndex use.
 */
package com.example.shared.navigation

/**
 * 平台类型
 */
enum class Platform {
    /**
     * Selects iosTabs, with LIVE at index 2.
     */
    IOS,
    /**
     * Selects androidTabs, with DISCOVER at index 2.
     */
    ANDROID
}
