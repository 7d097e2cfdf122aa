/*
 * Static entry points for iOS callers: start Koin through SimpleKoin, then fetch profile view
 * models through ViewModelFactory.
 */
package com.example.shared.di

import com.example.shared.viewmodel.ProfileViewModel

/**
 * iOS平台的Koin初始化和ViewModel获取辅助类。
 * 处理与Koin相关的平台特定功能。
 */
class KoinHelper {
    companion object {

        /**
         * 初始化Koin依赖注入框架
         */
        @JvmStatic
        fun doInitKoin() {
            SimpleKoin.init()
        }

        /**
         * 从Koin注入或创建ProfileViewModel
         */
        @JvmStatic
        fun getProfileViewModel(): ProfileViewModel {
            // ViewModelFactory still returns a view model, built by hand, when the Koin lookup
            // throws.
            return ViewModelFactory.getProfileViewModel()
        }

    }
}
