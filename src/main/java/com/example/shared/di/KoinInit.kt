/*
 * Starts Koin with appModule at most once and keeps the resulting Koin handle so getKoin can hand
 * it out. stopKoin clears the handle and the flag, so initKoin can start Koin again.
 */
package com.example.shared.di

import org.koin.core.context.startKoin

/**
 * Koin初始化入口点和工具类。
 * 提供Koin框架的适当初始化和生命周期管理。
 */
object KoinInit {
    private var isInitialized = false
    private var koinInstance: org.koin.core.Koin? = null

    /**
     * 初始化Koin依赖注入框架。
     * 应该在应用程序启动时调用一次。
     */
    fun initKoin() {
        // Repeated calls do nothing, because startKoin throws if a global context is already
        // running. This flag tracks only this object's own starts.
        if (isInitialized) return

        val app = startKoin {
            modules(appModule)
        }
        koinInstance = app.koin
        isInitialized = true
    }

    /**
     * 停止Koin并清理资源。
     * 在测试或应用程序关闭时很有用。
     */
    fun stopKoin() {
        org.koin.core.context.stopKoin()
        koinInstance = null
        isInitialized = false
    }

    /**
     * 获取Koin实例以进行依赖注入。
     * @return Koin实例
     */
    fun getKoin(): org.koin.core.Koin {
        // Throws before initKoin has run and again after stopKoin.
        return koinInstance ?: throw IllegalStateException("Koin has not been initialized. Call initKoin() first.")
    }
}
