/*
 * Registers the profile chain: one shared service, one shared repository built on it, and a new
 * ProfileViewModel for each request, wired through get().
 */
package com.example.shared.di

import com.example.shared.api.service.ProFileService
import com.example.shared.repository.ProfileRepository
import com.example.shared.repository.impl.ProfileRepositoryImpl
import com.example.shared.viewmodel.ProfileViewModel
import org.koin.dsl.module

val profileModule = module {
    single { ProFileService() }
    single<ProfileRepository> {ProfileRepositoryImpl(get())}
    factory { ProfileViewModel(get()) }
}
