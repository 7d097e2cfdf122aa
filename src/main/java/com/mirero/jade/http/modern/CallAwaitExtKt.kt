/*
 * Awaits Retrofit call bodies and unwraps BaseBean responses, throwing IllegalStateException when
 * the bean reports failure or holds no data.
 */
package com.mirero.jade.http.modern

import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.modern.request.await
import retrofit2.Call

suspend fun <T : Any> Call<T>.awaitBody(): T {
    return await()
}

suspend fun <T : Any> Call<BaseBean<T>>.awaitBaseData(defaultError: String = "请求失败"): T {
    return awaitBody().requireData(defaultError)
}

fun <T : Any> BaseBean<T>.requireData(defaultError: String = "请求失败"): T {
    if (isSuccess()) {
        return data ?: error(defaultError)
    }
    // A null or blank errorMsg falls back to defaultError.
    error(errorMsg?.takeIf { it.isNotBlank() } ?: defaultError)
}
