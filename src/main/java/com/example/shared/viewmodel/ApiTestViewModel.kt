package com.example.shared.viewmodel

import com.example.shared.repository.ApiTestRepository
import com.hoc081098.kmp.viewmodel.ViewModel

/**
 * API测试页面 ViewModel
 */
class ApiTestViewModel(
    private val apiTestRepository: ApiTestRepository
) : ViewModel()
