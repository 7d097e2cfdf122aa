/*
 * Logs through Logger with the receiver's simple class name as tag, or "Unknown" when that name is
 * null, as for anonymous objects.
 */
@file:JvmName("LoggerKt")

package com.example.shared.utils

/**
 * 便捷扩展方法
 */
fun Any.logd(message: String) = Logger.d(this::class.simpleName ?: "Unknown", message)
fun Any.logi(message: String) = Logger.i(this::class.simpleName ?: "Unknown", message)
fun Any.logw(message: String) = Logger.w(this::class.simpleName ?: "Unknown", message)
fun Any.loge(message: String, throwable: Throwable? = null) = 
    Logger.e(this::class.simpleName ?: "Unknown", message, throwable)
