/*
 * Lets a caller set per-request timeouts in seconds through a special_timeout header, which is
 * stripped before the request goes on.
 */
package com.mirero.jade.http.modern.okhttp

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class SpecialTimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val timeoutHeader: String? = request.header("special_timeout")
        val timeout = timeoutHeader?.toIntOrNull()
        val newRequest: Request = request.newBuilder().removeHeader("special_timeout").build()
        // For example, "30" sets the connect, read and write timeouts to 30 s, while a missing,
        // non-numeric, zero or negative value keeps the chain's timeouts.
        val newChain: Interceptor.Chain = if (timeout != null && timeout > 0) {
            chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
                .withReadTimeout(timeout, TimeUnit.SECONDS)
                .withWriteTimeout(timeout, TimeUnit.SECONDS)
        } else {
            chain
        }
        return newChain.proceed(newRequest)
    }

}
