package com.example.shared.di

import com.example.shared.api.service.ApiTestService
import com.example.shared.repository.ApiTestRepository
import com.example.shared.repository.impl.ApiTestRepositoryImpl
import com.example.shared.viewmodel.ApiTestViewModel
import org.koin.dsl.module

/**
 * API测试相关的依赖注入模块
 */
val apiTestModule = module {
    // API服务
    single { ApiTestService() }

    // Repository
    single<ApiTestRepository> { ApiTestRepositoryImpl(get()) }

    // ViewModel
    factory { ApiTestViewModel(get()) }
}
