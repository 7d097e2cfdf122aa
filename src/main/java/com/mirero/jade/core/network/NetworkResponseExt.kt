/*
 * Returns the response's result, or throws IllegalStateException on failure or a null result.
 */
package com.mirero.jade.core.network

fun <T> YztBaseResponse<T>.requireResult(defaultError: String = "请求失败"): T {
    if (!isSuccess) {
        throw IllegalStateException(errorMsg?.takeIf { it.isNotBlank() } ?: defaultError)
    }
    return result ?: throw IllegalStateException(defaultError)
}
