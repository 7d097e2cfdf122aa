package com.example.shared.network

/**
 * 服务器类型枚举
 *
 * 为不同的后端服务提供独立的URL配置
 *
 * @property type 服务类型标识
 */
enum class ServiceType(val type: Int, val baseUrl: String, val description: String) {

    /**
     * The base URL is copied from ServiceUrlConfig.CUSTOMER_URL_TEST once, when the enum is
     * initialized. Later changes to that variable do not reach this constant's baseUrl.
     */
    CUSTOMER_TEST(-1, ServiceUrlConfig.CUSTOMER_URL_TEST, "本地会员分佣服务"),

    CUSTOMER(0, "https://customer.mallplatform.example", "会员分佣服务"),

    TRADE(1, "https://trade.mallplatform.example", "支付服务"),
    MEMBER(2, "https://member.mallplatform.example", "会员服务"),
    LIVE(3, "https://live.mallplatform.example", "直播服务"),
 PRODUCT(4, "https://product.mallplatform.example", "商品服务");
    
    /**
     * 从 baseUrl 提取服务标识
     */
    val serviceKey: String
        get() = when {
            baseUrl.startsWith("https://") -> baseUrl.substring(8).substringBefore(".")
            baseUrl.startsWith("http://") -> baseUrl.substring(7).substringBefore(".")
            else -> baseUrl.substringBefore(".")
        }
    /**
     * 获取完整的 API 基础 URL（包含 /api 前缀）
     */
    fun getApiBaseUrl(): String = "$baseUrl/api"

    /**
     * 实际使用的 baseUrl：设置了系统属性 jade.server 时指向该服务器
     */
    @JvmName("resolveBaseUrl")
    fun getBaseUrl(): String = System.getProperty("jade.server")?.trimEnd('/') ?: baseUrl
    
    /**
     * 从 baseUrl 提取域名（不包含协议）
     */
    fun getDomain(): String = baseUrl.removePrefix("https://").removePrefix("http://")
    
    companion object {
        /**
         * 根据type值获取ServiceType
         *
         * @param type 服务类型值
         * @return 对应的ServiceType
         * @throws IllegalArgumentException 当type无效时抛出
         */
        fun fromType(type: Int): ServiceType {
            // Type values must stay unique because the first match wins. -1 is a valid type and
            // maps to CUSTOMER_TEST.
            return values().find { it.type == type }
                ?: throw IllegalArgumentException("不支持的URL类型: $type")
        }
        
        /**
         * 根据name获取ServiceType
         *
         * @param name 服务名称
         * @return 对应的ServiceType
         * @throws IllegalArgumentException 当name无效时抛出
         */
        fun fromName(name: String): ServiceType {
            return try {
                // Input is upper-cased before lookup, so "trade" and "customer_test" both match.
                // The enum's own exception is replaced so callers see the service name in the
                // message.
                ServiceType.valueOf(name.uppercase())
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("不支持的服务名称: $name")
            }
        }
        
        /**
         * 根据描述获取ServiceType
         *
         * @param description 服务描述
         * @return 对应的ServiceType
         * @throws IllegalArgumentException 当description无效时抛出
         */
        fun fromDescription(description: String): ServiceType {
            // This is an exact match that is case-sensitive and does not trim whitespace.
            return values().find { it.description == description }
                ?: throw IllegalArgumentException("不支持的服务描述: $description")
        }
        
        /**
         * 根据type直接获取URL
         *
         * @param type 服务类型值
         * @return 对应的URL
         */
        fun getUrlByType(type: Int): String {
            // Throws the same IllegalArgumentException as fromType for an unknown type.
            return fromType(type).baseUrl
        }
        
        /**
         * 根据name直接获取URL
         *
         * @param name 服务名称
         * @return 对应的URL
         */
        fun getUrlByName(name: String): String {
            return fromName(name).baseUrl
        }
        
        /**
         * 验证type是否有效
         *
         * @param type 服务类型值
         * @return 是否有效
         */
        fun isValidType(type: Int): Boolean {
            // This is the non-throwing check for fromType. Use it when invalid input is expected.
            return values().any { it.type == type }
        }
        
        /**
         * 验证name是否有效
         *
         * @param name 服务名称
         * @return 是否有效
         */
        fun isValidName(name: String): Boolean {
            // This mirrors fromName's upper-casing, so it accepts exactly the names fromName
            // accepts.
            return try {
                ServiceType.valueOf(name.uppercase())
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }

    /**
     * HTTP GET 请求注解
     *
     * @param path 请求路径
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class GET(val path: String)

    /**
     * HTTP POST 请求注解
     *
     * @param path 请求路径
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class POST(val path: String)

    /**
     * HTTP PUT 请求注解
     *
     * @param path 请求路径
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class PUT(val path: String)

    /**
     * HTTP DELETE 请求注解
     *
     * @param path 请求路径
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class DELETE(val path: String)

    /**
     * 服务器注解
     *
     * @param value 关联的服务器类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
    annotation class Server(val value: ServiceType)
}
