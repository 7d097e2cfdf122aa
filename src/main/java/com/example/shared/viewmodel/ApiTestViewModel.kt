package com.example.shared.viewmodel

import com.example.shared.repository.ApiTestRepository
import com.garranor.kmp.viewmodel.ViewModel

/**
 * API测试页面 ViewModel
 */
class ApiTestViewModel(
    private val apiTestRepository: ApiTestRepository
) : ViewModel()
