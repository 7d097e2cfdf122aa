package com.example.shared.di

import com.example.shared.repository.ApiTestRepository
import com.example.shared.repository.ProfileRepository
import com.example.shared.viewmodel.ApiTestViewModel
import com.example.shared.viewmodel.ProfileViewModel
import org.koin.dsl.module

/**
 * ViewModel相关的依赖注入模块
 */
val viewModelModule = module {
    // 注册ApiTestViewModel
    factory { ApiTestViewModel(get<ApiTestRepository>()) }
    // 注册ProfileViewModel
    factory { ProfileViewModel(get<ProfileRepository>()) }
}
