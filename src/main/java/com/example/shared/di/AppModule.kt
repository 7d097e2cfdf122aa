/*
 * Bundles the view model, API test and profile modules into the one module both Koin starters
 * load.
 */
package com.example.shared.di

import org.koin.dsl.module

/**
 * 主应用DI模块
 */
val appModule = module {
    includes(viewModelModule, apiTestModule, profileModule)
}
