/*
 * Resolves a ProfileViewModel, trying Koin's root scope first and falling back to building it by
 * hand. If the view model lookup throws, the repository is looked up in Koin, and if that also
 * throws, a new repository over a new service is built. Any exception triggers the fallback,
 * including the IllegalStateException that KoinInit.getKoin throws before initKoin. The file-wide
 * opt-in covers use of Koin's internal scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.example.shared.di

import com.example.shared.api.service.ProFileService
import com.example.shared.repository.ProfileRepository
import com.example.shared.repository.impl.ProfileRepositoryImpl
import com.example.shared.viewmodel.ProfileViewModel

class ViewModelFactory {
    companion object {
        /**
         * 从Koin安全获取ViewModel，如果失败则手动创建
         */
        @JvmStatic
        fun getProfileViewModel(): ProfileViewModel {
            return try {
                // 尝试从Koin获取
                KoinInit.getKoin().scopeRegistry.rootScope.get<ProfileViewModel>()
            } catch (e: Exception) {
                // 如果失败，手动创建ViewModel
                createProfileViewModelManually()
            }
        }

        /**
         * 手动创建ProfileViewModel实例
         */
        private fun createProfileViewModelManually(): ProfileViewModel {
            val repository = getProfileRepository()
            return ProfileViewModel(repository)
        }

        /**
         * 获取ProfileRepository实例
         */
        private fun getProfileRepository(): ProfileRepository {
            return try {
                // 尝试从Koin获取Repository
                KoinInit.getKoin().scopeRegistry.rootScope.get<ProfileRepository>()
            } catch (e: Exception) {
                // 如果失败，手动创建Repository
                createDefaultProfileRepository()
            }
        }

        /**
         * 创建默认的ProfileRepository实现
         */
        private fun createDefaultProfileRepository(): ProfileRepository {
            // Objects built here are created outside Koin, so they are not shared with its
            // singletons.
            return ProfileRepositoryImpl(ProFileService())
        }
    }
}
