/*
 * Builds and caches Retrofit service proxies from one process-wide Config. configure copies the
 * current Config, applies the caller's block, swaps it in and clears both caches, so later
 * createApiService calls build fresh Retrofit and OkHttp instances. createApiService normalizes
 * the base URL and looks up the proxy by URL and interface name. On a miss it builds or reuses a
 * Retrofit for that URL, each with its own OkHttpClient whose timeouts and interceptors are fixed
 * when built.
 */
package com.mirero.jade.http.modern

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mirero.jade.core.manager.UrlManager
import com.mirero.jade.http.NetApi
import com.mirero.jade.http.modern.okhttp.CookieInterceptor
import com.mirero.jade.http.modern.okhttp.HeaderInterceptor
import com.mirero.jade.http.modern.okhttp.LogInterceptor
import com.mirero.jade.http.modern.okhttp.SpecialTimeoutInterceptor
import com.mirero.jade.http.modern.typeadapter.BooleanTypeAdapter
import com.mirero.jade.http.modern.typeadapter.DoubleTypeAdapter
import com.mirero.jade.http.modern.typeadapter.IntTypeAdapter
import com.mirero.jade.http.modern.typeadapter.LongTypeAdapter
import com.mirero.jade.http.modern.typeadapter.StringTypeAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit 入口（集中配置）。
 *
 * 使用方式（示例）：
 * ```
 * RetrofitHttp.configure {
 *   baseUrl = "https://api.example/"
 *   headersProvider = { mapOf("token" to token) }
 * }
 *
 * val api = RetrofitHttp.getInstance().createApiService(MyApi::class.java)
 * ```
 */
class RetrofitHttp private constructor() {

    /**
     * Settings read whenever a client or Retrofit is built; new values take effect only through
     * configure, which replaces the whole instance and drops the caches.
     */
    data class Config(
        var baseUrl: String = "https://member.example/",
        var connectTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        var readTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        var writeTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        var enableLog: Boolean = false,
        var headersProvider: () -> Map<String, String> = { emptyMap() },
        var cookiesProvider: () -> List<String> = { emptyList() },
        var signPackageProvider: () -> String? = { null },
        var signSecretProvider: () -> String = { "" },
        var gson: Gson = defaultGson(),
        val interceptors: MutableList<Interceptor> = mutableListOf()
    )

    /**
     * 获取 NetApi（项目内置 API）。
     */
    fun getApiService(): NetApi = createApiService(NetApi::class.java)

    /**
     * 获取指定 API Service（线程安全 + 缓存）。
     */
    fun <T> createApiService(service: Class<T>): T =
        createApiService(service, config.baseUrl)

    /**
     * 获取指定 API Service（指定 baseUrl，线程安全 + 缓存）。
     */
    fun <T> createApiService(service: Class<T>, baseUrl: String): T {
        val normalized = normalizeBaseUrl(UrlManager.localServer() ?: baseUrl)
        val key = "$normalized#${service.name}"

        @Suppress("UNCHECKED_CAST")
        return apiCache.getOrPut(key) {
            // Kotlin's getOrPut on a ConcurrentMap may run this block more than once under
            // contention, but callers only get the value that was stored first.
            retrofit(normalized).create(service)
        } as T
    }

    /**
     * 按类型参数获取 API Service。
     */
    inline fun <reified T> createApiService(): T = createApiService(T::class.java)

    /**
     * 按类型参数获取 API Service（指定 baseUrl）。
     */
    inline fun <reified T> createApiServiceWithBaseUrl(baseUrl: String): T =
        createApiService(T::class.java, baseUrl)

    private fun retrofit(baseUrl: String): Retrofit {
        // Keyed by normalized URL, so all service interfaces on one URL share a Retrofit and its
        // OkHttpClient.
        return retrofitCache.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create(config.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }

    /**
     * Interceptors run in the order added: special timeout, headers, cookies, caller-supplied
     * ones, then logging last, so the log sees the request after the others have run.
     */
    private fun okHttpClient(): OkHttpClient {
        // The HeaderInterceptor lambda reads config each time it is invoked, whereas
        // CookieInterceptor receives the provider that is current at build time.
        val builder = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(SpecialTimeoutInterceptor())
            .addInterceptor(HeaderInterceptor { config })
            .addInterceptor(CookieInterceptor(config.cookiesProvider))

        config.interceptors.forEach { builder.addInterceptor(it) }

        if (config.enableLog) {
            builder.addInterceptor(LogInterceptor())
        }

        return builder.build()
    }

    companion object {
        @JvmStatic
        fun getInstance(): RetrofitHttp {
            // Double-checked locking: the volatile read skips the lock once created, and the
            // second read inside synchronized stops two threads from each constructing an
            // instance.
            val existing = instance
            if (existing != null) return existing
            return synchronized(this) {
                val again = instance
                if (again != null) again else RetrofitHttp().also { instance = it }
            }
        }

        /**
         * 集中配置入口。
         */
        @JvmStatic
        fun configure(configure: Config.() -> Unit) {
            // Copies every field so the block edits a fresh Config; the interceptor list is
            // duplicated, but gson and the provider lambdas are shared references.
            val newConfig = Config(
                baseUrl = config.baseUrl,
                connectTimeoutSeconds = config.connectTimeoutSeconds,
                readTimeoutSeconds = config.readTimeoutSeconds,
                writeTimeoutSeconds = config.writeTimeoutSeconds,
                enableLog = config.enableLog,
                headersProvider = config.headersProvider,
                cookiesProvider = config.cookiesProvider,
                signPackageProvider = config.signPackageProvider,
                signSecretProvider = config.signSecretProvider,
                gson = config.gson,
                // 复制列表，避免共享引用
                interceptors = config.interceptors.toMutableList()
            ).apply(configure)

            // Volatile write publishes the new Config; service objects already handed out keep the
            // client they were built with.
            config = newConfig
            // baseUrl/header/log 等变化都应失效缓存
            clearCache()
        }

        @JvmStatic
        fun clearCache() {
            // 失效策略：直接清空所有缓存
            retrofitCache.clear()
            apiCache.clear()
        }

        /**
         * Built with the same adapters as the Config default but is a separate instance,
         * unaffected by any gson set through configure.
         */
        val defaultGson: Gson = defaultGson()

        private const val DEFAULT_TIMEOUT_SECONDS = 30L

        const val SPECIAL_TIMEOUT_HEADER = "special_timeout"

        @Volatile
        private var instance: RetrofitHttp? = null

        @Volatile
        private var config: Config = Config()

        /**
         * Normalized base URL to its Retrofit.
         */
        private val retrofitCache = ConcurrentHashMap<String, Retrofit>()
        /**
         * "url#interfaceName" to the proxy, stored as Any and cast back in createApiService.
         */
        private val apiCache = ConcurrentHashMap<String, Any>()
    }
}

private fun normalizeBaseUrl(baseUrl: String): String = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

/**
 * Each adapter is registered for both the primitive class (Int::class.java is int) and the boxed
 * one (javaObjectType is Integer), since Gson matches these by exact type.
 */
private fun defaultGson(): Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd HH:mm:ss")
    .registerTypeAdapter(String::class.java, StringTypeAdapter())
    .registerTypeAdapter(Int::class.javaObjectType, IntTypeAdapter())
    .registerTypeAdapter(Int::class.java, IntTypeAdapter())
    .registerTypeAdapter(Long::class.javaObjectType, LongTypeAdapter())
    .registerTypeAdapter(Long::class.java, LongTypeAdapter())
    .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
    .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
    .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
    .create()
