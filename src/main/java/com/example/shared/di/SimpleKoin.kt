/*
 * Starts the global Koin context with appModule once, guarded by its own flag. stop tears the
 * context down and lets init start it again.
 */
package com.example.shared.di

import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * iOS平台的简单Koin初始化
 * 避免复杂的方法重写
 */
object SimpleKoin {
    private var isInitialized = false

    /**
     * 初始化Koin
     */
    fun init() {
        if (!isInitialized) {
            startKoin {
                modules(appModule)
            }
            isInitialized = true
        }
    }

    /**
     * 停止Koin
     */
    fun stop() {
        stopKoin()
        isInitialized = false
    }

}
