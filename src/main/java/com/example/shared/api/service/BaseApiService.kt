package com.example.shared.api.service

import com.example.shared.network.HttpClientManager
import com.example.shared.network.ServiceType
import io.ktor.client.HttpClient

/**
 * 接口服务基类，提供共享的 HttpClient（请求使用完整 URL）
 */
abstract class BaseApiService {
    protected fun getHttpClient(): HttpClient = HttpClientManager.getClient(ServiceType.CUSTOMER)
}
