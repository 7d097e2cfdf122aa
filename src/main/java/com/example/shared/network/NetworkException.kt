package com.example.shared.network

/**
 * 网络异常类，定义各种网络相关错误
 */
sealed class NetworkException(
    message: String,
    val code: Int? = null
) : Exception(message) {
    
    /**
     * HTTP错误异常
     */
    class HttpException(
        val httpCode: Int,
        val errorBody: String?
    ) : NetworkException("HTTP错误: $httpCode", httpCode)
    
    /**
     * 业务错误异常
     */
    class BusinessException(
        val businessCode: Int,
        val businessMessage: String
    ) : NetworkException(businessMessage, businessCode)
    
    /**
     * 网络连接异常
     */
    class ConnectionException(
        val originalException: Throwable
    ) : NetworkException("网络连接失败: ${originalException.message}")
    
    /**
     * 数据解析异常
     */
    class ParseException(
        val originalException: Throwable
    ) : NetworkException("数据解析失败: ${originalException.message}")
    
    /**
     * 请求超时异常
     */
    class TimeoutException : NetworkException("请求超时")
    
    /**
     * 未知异常
     */
    class UnknownException(
        val originalException: Throwable
    ) : NetworkException("未知错误: ${originalException.message}")
}
