package com.example.shared.repository

import com.example.shared.dto.ApiTestRequest
import com.example.shared.dto.ApiTestResponse
import com.example.shared.dto.result.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * API测试仓库接口
 *
 * 通用API测试系统的数据访问层
 *
 */
interface ApiTestRepository {

    /**
     * 执行API测试
     *
     * @param request API测试请求参数
     * @return 请求结果流
     */
    fun executeApiTest(request: ApiTestRequest): Flow<NetworkResult<ApiTestResponse>>

    /**
     * 验证URL格式是否正确
     *
     * @param url 待验证的URL
     * @return URL是否有效
     */
    fun isValidUrl(url: String): Boolean

    /**
     * 获取支持的HTTP方法列表
     *
     * @return 支持的HTTP方法列表
     */
    fun getSupportedMethods(): List<String>
}
