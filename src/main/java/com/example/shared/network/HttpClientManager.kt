/*
 * Caches one Ktor HttpClient per ServiceType, building each lazily on first request and reusing it
 * until clear closes and drops them all. Each client sends its default requests to the base URL
 * supplied by the ServiceType and applies the shared timeouts from NetworkConfig. Each client also
 * decodes JSON leniently and prints every logged request and response line to standard output.
 */
package com.example.shared.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.serialization.json.Json

/**
 * 按服务类型管理HttpClient池的管理器
 */
object HttpClientManager {
    /**
     * Holds at most one client per service type; entries stay until clear runs.
     */
    private val clients = mutableMapOf<ServiceType, HttpClient>()
    
    /**
     * 获取指定服务类型的HttpClient
     * 如果客户端不存在，会自动创建
     */
    fun getClient(serviceType: ServiceType): HttpClient {
        // getOrPut calls createHttpClient only when the key is absent, so repeated calls for the
        // same type return the same instance.
        return clients.getOrPut(serviceType) {
            createHttpClient(serviceType)
        }
    }
    
    /**
     * 创建HttpClient实例
     */
    private fun createHttpClient(serviceType: ServiceType): HttpClient {
        return HttpClient {
            // 设置不自动抛出异常
            expectSuccess = false
            
            // All three limits are 30000 ms from NetworkConfig: whole request, connection setup,
            // and idle time between socket packets.
            install(HttpTimeout) {
                requestTimeoutMillis = NetworkConfig.REQUEST_TIMEOUT
                connectTimeoutMillis = NetworkConfig.CONNECT_TIMEOUT
                socketTimeoutMillis = NetworkConfig.SOCKET_TIMEOUT
            }
            
            // 设置默认请求配置
            defaultRequest {
                // Relative request paths are resolved against this base URL.
                url(serviceType.getBaseUrl())
                header("Content-Type", "application/json")
                header("Accept", "application/json")
            }
            
            install(ContentNegotiation) {
                json(Json {
                    // Extra response fields are skipped instead of failing decoding, and
                    // properties still holding default values are sent anyway.
                    ignoreUnknownKeys = true
                    isLenient = true
                    encodeDefaults = true
                })
            }
            
            // 添加日志拦截器
            install(Logging) {
                // ALL includes headers and bodies in the log output.
                level = LogLevel.ALL
                logger = object : Logger {
                    override fun log(message: String) {
                        println("HTTP: $message")
                    }
                }
            }

        }
    }
    
    /**
     * 清理所有客户端
     */
    @Throws(IOException::class)
    fun clear() {
        // Clients are closed before the map is emptied, so a later getClient builds a fresh one.
        clients.values.forEach { it.close() }
        clients.clear()
    }

    /**
     * 获取用户认证token，当前始终返回null
     */
    private fun getAuthToken(): String? {
        return null
    }
}
