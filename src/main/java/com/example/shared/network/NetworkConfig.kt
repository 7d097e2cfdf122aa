/*
 * Maps four ServiceType entries to their own base URLs and holds shared timeout constants and a
 * header map.
 */
package com.example.shared.network

/**
 * 网络配置类，管理不同服务的baseUrl和网络参数
 */
object NetworkConfig {

    private val baseUrls = mapOf(
        ServiceType.TRADE to ServiceType.TRADE.baseUrl,
        ServiceType.MEMBER to ServiceType.MEMBER.baseUrl,
        ServiceType.LIVE to ServiceType.LIVE.baseUrl,
        ServiceType.PRODUCT to ServiceType.PRODUCT.baseUrl
    )
    
    /**
     * 获取指定服务类型的baseUrl
     * @param serviceType 服务类型
     * @return 对应的baseUrl字符串
     */
    fun getBaseUrl(serviceType: ServiceType): String {
        // A ServiceType that is not among the four keys raises IllegalArgumentException instead of
        // returning null.
        return baseUrls[serviceType]
            ?: throw IllegalArgumentException("未配置服务类型: $serviceType 的baseUrl")
    }
    
    /**
     * 网络超时配置（毫秒）
     */
    const val REQUEST_TIMEOUT = 30000L
    const val CONNECT_TIMEOUT = 30000L
    const val SOCKET_TIMEOUT = 30000L
    

    
    /**
     * 通用请求头
     */
    val commonHeaders = mapOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "User-Agent" to "YourApp/1.0.0"
    )
}
