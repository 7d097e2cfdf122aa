/*
 * Starts the global Koin container with the application context and appModule. Call init once per
 * process, since Koin rejects a second global start.
 */
package com.mirero.jade

import android.app.Application
import com.example.shared.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext.startKoin

/**
 * Koin 初始化
 */
object KoinInitializer {
    fun init(application: Application) {
        startKoin {
            androidContext(application)
            modules(appModule)
        }
    }
}
