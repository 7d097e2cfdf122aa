package com.example.shared.repository.impl

import com.example.shared.api.service.ApiTestService
import com.example.shared.dto.ApiTestRequest
import com.example.shared.dto.ApiTestResponse
import com.example.shared.dto.result.NetworkResult
import com.example.shared.network.ServiceUrlConfig
import com.example.shared.repository.ApiTestRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApiTestRepositoryImpl(
    private val apiTestService: ApiTestService,
) : ApiTestRepository {

    override fun executeApiTest(request: ApiTestRequest): Flow<NetworkResult<ApiTestResponse>> = flow {
        emit(NetworkResult.Loading)
        val result = try {
            NetworkResult.Success(apiTestService.executeApiTest(request))
        } catch (e: Exception) {
            NetworkResult.Error(e, e.message ?: "请求失败")
        }
        emit(result)
    }

    override fun isValidUrl(url: String): Boolean = ServiceUrlConfig.isValidUrl(url)

    override fun getSupportedMethods(): List<String> = listOf("GET", "POST", "PUT", "DELETE")
}
