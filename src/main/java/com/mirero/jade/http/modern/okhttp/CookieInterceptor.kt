/*
 * OkHttp interceptor that adds one Cookie header for each non-blank string from the provider,
 * which is read fresh on every request.
 */
package com.mirero.jade.http.modern.okhttp

import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(
    private val cookiesProvider: () -> List<String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        cookiesProvider().forEach {
            if (it.isNotBlank()) requestBuilder.addHeader("Cookie", it)
        }
        return chain.proceed(requestBuilder.build())
    }

}
