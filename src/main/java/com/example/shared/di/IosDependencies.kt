/*
 * Builds profile view models without Koin. Each instance lazily creates one service and one
 * repository on first use, and every view model that instance creates shares them.
 */
package com.example.shared.di

import com.example.shared.api.service.ProFileService
import com.example.shared.repository.ProfileRepository
import com.example.shared.repository.impl.ProfileRepositoryImpl
import com.example.shared.viewmodel.ProfileViewModel

/**
 * iOS平台的依赖提供类
 * 不依赖Koin，直接创建实例
 */
class IosDependencies {

    private val profileService: ProFileService by lazy { ProFileService() }
    private val profileRepository: ProfileRepository by lazy {
        ProfileRepositoryImpl(profileService)
    }

    /**
     * Each call returns a new view model that wraps this instance's shared repository.
     */
    fun createProfileViewModel(): ProfileViewModel {
        return ProfileViewModel(profileRepository)
    }

}
