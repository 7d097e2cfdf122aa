package com.example.shared.network

/**
 * 各服务URL配置对象
 *
 * 用于管理不同后端服务的独立地址
 */
object ServiceUrlConfig {

   var CUSTOMER_URL_TEST: String = "http://192.168.1.17:8080"

    
    /**
     * 会员分佣服务 - 生产地址
     */
    const val CUSTOMER_URL = "https://customer.mallplatform.example"
    /**
     * 支付服务 - 生产地址
     */
    const val TRADE_URL = "https://trade.mallplatform.example"

    /**
     * 会员服务 - 生产地址
     */
    const val MEMBER_URL = "https://member.mallplatform.example"

    /**
     * 直播服务 - 生产地址
     */
    const val LIVE_URL = "https://live.mallplatform.example"


    /**
     * 商品服务 - 生产地址
     */
    const val PRODUCT_URL = "https://product.mallplatform.example"

    /**
     * 动态更新测试服务的URL
     */
    fun setTestBaseUrl(url: String) {
        // Reassigning this does not change ServiceType.CUSTOMER_TEST.baseUrl after the enum has
        // been initialized.
        CUSTOMER_URL_TEST = url
        updateTestServiceType()
    }
    /**
     * 获取所有服务URL配置
     *
     * @return 包含所有服务URL的映射表
     */
    fun getAllServiceUrls(): Map<String, String> {
        // Keys are enum names, including CUSTOMER_TEST, and values are each constant's stored
        // baseUrl.
        return ServiceType.entries.associate { it.name to it.baseUrl }
    }

    /**
     * 验证URL是否有效
     *
     * @param url 待验证的URL
     * @return 是否为有效的HTTP/HTTPS URL
     */
    fun isValidUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * 根据服务类型构建完整的API URL
     *
     * @param serviceType 服务类型
     * @param endpoint API端点路径（如：/customer/balance-detail）
     * @return 完整的API URL（如：https://customer.mallplatform.example/api/customer/balance-detail）
     */
    fun getFullApiUrl(serviceType: ServiceType, endpoint: String): String {
        // A base URL ending in "/" would give "...example//api/x". The replace call collapses that
        // to "...example/api/x". The endpoint is expected to start with "/".
        return "${serviceType.baseUrl}/api${endpoint}".replace("//api", "/api")
    }

    private fun updateTestServiceType() {}

}
